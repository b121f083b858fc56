/*
 * Click handler for one thumbnail cell. It starts VideoActivity from the adapter's context, with
 * the cell position as text under sposition (for example, "3") and the tab name Videos under ctab.
 */
package com.ixrovel.statusdownloader.adapter;

import android.content.Intent;
import android.view.View;

import com.ixrovel.statusdownloader.VideoActivity;

class OpenVideoListener implements View.OnClickListener{
    final  ImageGridAdapter adapter;
    final int position;
    OpenVideoListener(ImageGridAdapter imageGridAdapter, int itemPosition) {
        adapter = imageGridAdapter;
        position = itemPosition;
    }

    public void onClick(View view)
    {
        Intent intent = new Intent(adapter.context, VideoActivity.class);
        intent.putExtra("sposition", "" + position);
        intent.putExtra("ctab", "Videos");
        adapter.context.startActivity(intent);
    }
}
