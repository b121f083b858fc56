/*
 * RecyclerView adapter that shows status files as card thumbnails loaded by Glide. It reports each
 * card tap to an ItemClickListener, with the position as a string. Building it also points the
 * static SharedFiles.files at the same list it displays.
 */
package com.ixrovel.statusdownloader.gallery;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrovel.statusdownloader.ItemClickListener;
import com.ixrovel.statusdownloader.R;
import com.ixrovel.statusdownloader.SharedFiles;

import java.io.File;
import java.util.ArrayList;

public class MediaGridAdapter extends RecyclerView.Adapter<MediaGridAdapter.viewholder>
{
    public Activity activity;
    ItemClickListener callback;
    File currentFile;
    public ArrayList<File> files;

    public MediaGridAdapter(ArrayList<File> fileList, Activity hostActivity, ItemClickListener itemClickListener)
    {
        files = fileList;
        activity = hostActivity;
        callback = itemClickListener;
        // Each new adapter replaces this shared static reference with its own list.
        SharedFiles.files = fileList;
    }

    public viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new viewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_media_row_item, parent, false));
    }

    public int getItemCount() {
        return this.files.size();
    }

    public void onBindViewHolder(viewholder holder, int position) {
        try {
            // currentFile is overwritten on each bind, so it only holds the most recently bound
            // file. A failed bind is dropped, leaving that cell's thumbnail and listener as they
            // were.
            currentFile = files.get(position);
            // Glide.with(activity) ties the load to the activity's lifecycle.
            com.bumptech.glide.Glide.with(this.activity).load(new File(this.currentFile.getAbsolutePath())).into(holder.thumbnail);
            // The card gets the position listener, and a new one per bind keeps the position right
            // when holders are reused.
            holder.card.setOnClickListener(new MediaItemClickListener(this, position));
        } catch (Exception e) {

        }
    }

    public static class viewholder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        CardView card;
        ImageView thumbnail;

        public viewholder(View view)
        {
            super(view);
            this.thumbnail = ((ImageView)view.findViewById(R.id.imageViewImageMedia));
            this.card = ((CardView)view.findViewById(R.id.cardViewImageMedia));
            // The row's own listener is the empty onClick below, so only taps on the card report a
            // position.
            view.setOnClickListener(this);
        }

        public void onClick(View view)
        {
        }
    }
}
