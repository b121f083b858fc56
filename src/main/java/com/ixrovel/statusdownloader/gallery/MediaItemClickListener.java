/*
 * Click handler that reports its fixed position to the adapter's callback as a decimal string, so
 * 5 becomes "5".
 */
package com.ixrovel.statusdownloader.gallery;

import android.view.View;

class MediaItemClickListener implements View.OnClickListener
{
    final MediaGridAdapter adapter;
    final int position;
    MediaItemClickListener(MediaGridAdapter mediaGridAdapter, int itemPosition) {
        adapter = mediaGridAdapter;
        position = itemPosition;
    }

    public void onClick(View view)
    {
        adapter.callback.onItemClick("" + position);
    }
}
