/*
 * Shows the .mp4 files in the WhatsApp status folder as a two-column grid of square thumbnails.
 * onCreateView measures the screen and starts LoadVideosTask, which fills the static videoPaths
 * and the thumbnails list in the background while a progress dialog shows. onPostExecute then
 * hands the thumbnails to an ImageGridAdapter, or shows the empty text when no videos were found.
 */
package com.ixrovel.statusdownloader.gallery;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrovel.statusdownloader.R;
import com.ixrovel.statusdownloader.adapter.ImageGridAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class VideoFragment
        extends androidx.fragment.app.Fragment {
    /**
     * Static, so the list outlives this fragment. Each load clears it first.
     */
    public static ArrayList<String> videoPaths = new ArrayList();
    RecyclerView recyclerView;
    int columnWidth;
    TextView emptyText;
    /**
     * One bitmap or null for each entry of videoPaths, in the same order.
     */
    public List<Bitmap> thumbnails = new ArrayList();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle args) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getActivity().getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
        // Half the screen width, since the grid has two columns. For example, a 1080 px screen
        // gives 540 px square thumbnails.
        this.columnWidth = (displayMetrics.widthPixels / 2);
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        this.recyclerView = ((RecyclerView) view.findViewById(R.id.gridview));
        this.emptyText = ((TextView) view.findViewById(R.id.tvNodata));
        loadVideos();
        return view;
    }

    public void loadVideos() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Allow sharing file:// URIs on newer Android versions
            try {
                StrictMode.class.getMethod("disableDeathOnFileUriExposure", new Class[0]).invoke(null, new Object[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Creating the task shows the progress dialog at once on the calling thread, before any
        // background work starts.
        new LoadVideosTask().execute(new String[0]);
    }

    class LoadVideosTask
            extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog = new ProgressDialog(VideoFragment.this.getActivity());

        LoadVideosTask() {
            this.progressDialog.setMessage("Please Wait....");
            this.progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Both lists are cleared before scanning, so a failed scan leaves them empty or
                // partly filled.
                videoPaths.clear();
                thumbnails.clear();
                // listFiles returns null for a missing or unreadable folder. The check below then
                // skips sorting, and the grid ends up empty.
                File[] videoFiles = new File(Environment.getExternalStorageDirectory() + "/WhatsApp/Media/.Statuses/").listFiles(new Mp4FileFilter(this));
                if (videoFiles != null) {
                    Arrays.sort(videoFiles, new VideoFileComparator(this));
                    for (File videoFile : videoFiles) {
                        videoPaths.add(videoFile.getAbsolutePath());
                    }
                }
                if (!videoPaths.isEmpty()) {
                    // The order from VideoFileComparator is reversed here, so the grid shows it
                    // back to front.
                    Collections.reverse(videoPaths);
                }
                for (String path : videoPaths) {
                    try {
                        // A video whose thumbnail fails keeps an empty cell, so each cell opens
                        // the video at its own position in videoPaths.
                        Bitmap thumbnail = Bitmap.createScaledBitmap(ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND), columnWidth, columnWidth, false);
                        thumbnails.add(thumbnail);
                    } catch (Exception e) {
                        thumbnails.add(null);
                    }
                }
            } catch (Exception e) {
            }
            return null;
        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // Dismissed first so the dialog closes even when the early return below skips the
                // views.
                this.progressDialog.dismiss();
                // Returns early when the host was destroyed, skipping all view updates.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && VideoFragment.this.getActivity().isDestroyed()) {
                    return;
                }
                if (videoPaths.size() <= 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyText.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyText.setVisibility(View.GONE);

                }
                // The layout manager and adapter are set on every load, even when the list is
                // empty and the grid is hidden.
                GridLayoutManager manager = new GridLayoutManager(VideoFragment.this.getContext(), 2);
                recyclerView.setLayoutManager(manager);
                // The adapter gets the live thumbnails list rather than a copy, so a later load
                // changes what it shows.
                final ImageGridAdapter adapter = new ImageGridAdapter(VideoFragment.this.getActivity(), columnWidth, thumbnails);
                recyclerView.setAdapter(adapter);
            } catch (Exception e) {}
        }
    }
}
