/*
 * Shows saved pictures as rows, each with a thumbnail and several action buttons. Binding tags
 * every button with the picture's path, and the holder sends their taps through ItemAdapter's
 * listener, so the screen tells which action from the view and which picture from its tag.
 */
package com.dorratia.textart.designapps.textcreator.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratia.textart.designapps.textcreator.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * My Work's list: one row per saved picture. Every button of a row carries the picture's path as
 * its tag, which is what the album acts on.
 */
public class AlbumAdapter extends ItemAdapter<String, AlbumAdapter.AlbumHolder> {

    private final ImageLoader imageLoader;

    public AlbumAdapter(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setOnItemActionListener(OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    public void setPictures(ArrayList<String> paths) {
        setItems(paths);
    }

    /**
     * Same as setPictures: the list is replaced, not merged, and every row rebinds.
     */
    public void updatePictures(ArrayList<String> paths) {
        setItems(paths);
    }

    public void clear() {
        clearItems();
    }

    @NonNull
    @Override
    public AlbumHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AlbumHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_album, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumHolder holder, int position) {
        String path = items.get(position);
        for (View view : holder.actionViews) {
            // Tags are set again on each bind because holders are reused for other pictures.
            view.setTag(path);
        }
        // Without a loader (its getInstance failed in the album) the row has no thumbnail.
        if (imageLoader != null) {
            imageLoader.displayImage("file://" + path, holder.picture);
        }
    }

    class AlbumHolder extends RecyclerView.ViewHolder {

        final ImageView picture;
        final View[] actionViews;

        AlbumHolder(View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.img_album_picture);
            // The row itself and all five buttons report the same position; the listener tells
            // them apart by the view it gets.
            actionViews = new View[]{itemView.findViewById(R.id.lay_album), itemView.findViewById(R.id.img_share),
                    itemView.findViewById(R.id.img_share_whatup), itemView.findViewById(R.id.img_share_instagram),
                    itemView.findViewById(R.id.img_download), itemView.findViewById(R.id.img_setimageas)};
            for (View view : actionViews) {
                reportClicks(this, view);
            }
        }
    }
}
