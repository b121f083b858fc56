/*
 * Shows the image files in the WhatsApp status folder as a two-column grid, newest first, with a
 * placeholder layout when none are found. listImages scans the folder and refills the static
 * savedPaths in the same order, and the MediaGridAdapter it feeds reports taps back to
 * onItemClick. A tap opens ImageShowActivity or, for every fourth position, goes to the host
 * through PhotoPickerCallback. Pull to refresh waits three seconds, then RefreshStatusesTask
 * rebuilds the adapter and the visibility.
 */
package com.ixrovel.statusdownloader.gallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixrovel.statusdownloader.ImageShowActivity;
import com.ixrovel.statusdownloader.ItemClickListener;
import com.ixrovel.statusdownloader.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class PhotoFragment extends androidx.fragment.app.Fragment implements ItemClickListener, SwipeRefreshLayout.OnRefreshListener
{
    /**
     * Delay in milliseconds between starting a pull-to-refresh and reloading the list.
     */
    private static int refreshDelayMs = 3000;
    public static final String STATUSES_PATH = Environment.getExternalStorageDirectory() + "/WhatsApp/Media/.Statuses";
    /**
     * Absolute paths from the last listImages call, kept index-aligned with the list it returned.
     */
    public static ArrayList<String> savedPaths = new ArrayList();
    MediaGridAdapter adapter;
    RecyclerView recyclerView;
    RelativeLayout emptyLayout;
    SwipeRefreshLayout swipeRefresh;
    private PhotoPickerCallback listener;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.photo_fragment, container, false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView = ((RecyclerView)view.findViewById(R.id.recyclerViewMedia));
        swipeRefresh = ((SwipeRefreshLayout)view.findViewById(R.id.swipe_refresh_layout));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        emptyLayout = ((RelativeLayout)view.findViewById(R.id.photolayout));
        // The folder is scanned here and again in the empty check below, and each call clears and
        // refills savedPaths.
        adapter = new MediaGridAdapter(listImages(new File(STATUSES_PATH)), getActivity(), this);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // An empty folder, or a missing one where listFiles returns null, shows the placeholder
        // instead of the grid.
        if(listImages(new File(STATUSES_PATH)).size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {

            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        swipeRefresh.setOnRefreshListener(this);
        return view;
    }

    public ArrayList<File> listImages(File directory) {
        // Cleared first, so savedPaths only ever holds the latest scan, even when that scan then
        // throws.
        savedPaths.clear();
        ArrayList<File> images = new ArrayList<>();
        try
        {
            File[] files = directory.listFiles();
            if (files != null)
            {
                for (File file : files)
                {
                    // Matches lowercase suffixes only, so photo.JPG is left out. The contains
                    // check keeps each file once.
                    if (((file.getName().endsWith(".jpg")) || (file.getName().endsWith(".png")) || (file.getName().endsWith(".png")) || (file.getName().endsWith(".gif")) || (file.getName().endsWith(".jpeg"))) && (!images.contains(file))) {
                        images.add(file);
                    }
                }
            }
            // Newest first
            Collections.sort(images, new ModifiedDateComparator(this));

            for (File image : images)
            {
                Log.e("pppppp", image.getAbsolutePath());
                savedPaths.add(image.getAbsolutePath());
            }
        } catch (Exception e) {

        }
        return images;
    }

    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        try
        {
            // A host that does not implement PhotoPickerCallback leaves listener unset, because
            // the cast failure is swallowed.
            this.listener = ((PhotoPickerCallback)activity);
            return;
        }
        catch (ClassCastException e) {}
    }

    @Override
    public void onItemClick(String position)
    {
        // Positions arrive as strings from MediaItemClickListener, so they are parsed back to int.
        int index = Integer.parseInt(position);
        // Every fourth item is handed to the host activity
        if (index % 4 == 0) {
            // For example, positions 0, 4 and 8 reach onPhotoPicked, while 1, 2, 3 and 5 open the
            // viewer with that index under sposition.
            this.listener.onPhotoPicked(position);
        } else {
            Intent intent = new Intent(this.getActivity(), ImageShowActivity.class);
            intent.putExtra("sposition", "" + index);
            intent.putExtra("ctab", "Pictures");
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        refreshStatuses();
    }

    public void refreshStatuses() {
        this.swipeRefresh.setRefreshing(true);
        // The spinner starts now. After refreshDelayMs (3000 ms), the task runs on this thread's
        // looper, stops the spinner and reloads.
        new Handler().postDelayed(new RefreshStatusesTask(this), refreshDelayMs);
    }

    /**
     * Hosts implement this to receive picked positions as the same string that onItemClick got.
     */
    public static interface PhotoPickerCallback
    {
        public abstract void onPhotoPicked(String position);
    }
}
