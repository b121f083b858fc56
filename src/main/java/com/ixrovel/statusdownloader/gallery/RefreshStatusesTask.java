/*
 * Finishes a pull-to-refresh. It stops the spinner, rescans the status folder into a new
 * MediaGridAdapter on the fragment's RecyclerView, and shows either the grid or the empty layout.
 * It reads the fragment's views directly, so it must only run after onCreateView has set them.
 */
package com.ixrovel.statusdownloader.gallery;

import android.view.View;

import java.io.File;

class RefreshStatusesTask implements Runnable {
    final PhotoFragment fragment;
    RefreshStatusesTask(PhotoFragment photoFragment) {
        fragment = photoFragment;
    }
    public void run()
    {
        fragment.swipeRefresh.setRefreshing(false);
        fragment.adapter = new MediaGridAdapter(fragment.listImages(new File(PhotoFragment.STATUSES_PATH)), fragment.getActivity(), fragment);
        fragment.recyclerView.setAdapter(fragment.adapter);
        fragment.adapter.notifyDataSetChanged();
        if (fragment.listImages(new File(PhotoFragment.STATUSES_PATH)).size() == 0)
        {
            fragment.emptyLayout.setVisibility(View.VISIBLE);
            fragment.recyclerView.setVisibility(View.GONE);
            return;
        }
        fragment.emptyLayout.setVisibility(View.GONE);
        fragment.recyclerView.setVisibility(View.VISIBLE);
    }
}
