/*
 * RecyclerView adapter that shows a grid of video thumbnail bitmaps. Each cell binds its bitmap
 * and a click listener that opens the video screen for that position. The list passed in is kept
 * as the same reference, so cells show that list's contents at bind time.
 */
package com.ixrovel.statusdownloader.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrovel.statusdownloader.R;

import java.util.List;

public class ImageGridAdapter extends RecyclerView.Adapter <ImageGridAdapter.ImageViewHolder>{
    int columns;
    Context context;
    List<Bitmap> bitmaps;
    public ImageGridAdapter(Context context, int columns, List<Bitmap> bitmaps)
    {
        this.context = context;
        this.columns = columns;
        this.bitmaps = bitmaps;
    }

    @Override
    public int getItemCount() {
        return this.bitmaps.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id does not stay with an item when the list changes.
        return position;
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position)
    {
        // A null entry clears the image, leaving an empty cell that still opens its video.
        holder.imageView.setImageBitmap(bitmaps.get(position));
        // A new listener is made on each bind, so a reused holder always carries its current
        // position.
        holder.imageView.setOnClickListener(new OpenVideoListener(this, position));
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_image, parent, false));
    }


    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public ImageViewHolder(View view)
        {
            super(view);
            imageView = ((ImageView)view.findViewById(R.id.grid_image));
        }

    }
}
