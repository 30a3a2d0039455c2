/*
 * Lists the editor's shapes as thumbnails in a RecyclerView, one row_shape row per name in items.
 * onBindViewHolder takes the picture from ShapeLoader and the accessible label from items by the
 * same position, so the name list must be in the loader's index order. Taps are reported through
 * the inherited reportClicks, set up once when a holder is made.
 */
package com.dorratia.textart.designapps.textcreator.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratia.textart.designapps.textcreator.R;
import com.dorratia.textart.designapps.textcreator.loader.ShapeLoader;

/**
 * The editor's shape list: one thumbnail per ShapeRegistry name, the position being the shape's
 * index.
 */
public class ShapeAdapter extends ItemAdapter<String, ShapeAdapter.ShapeHolder> {

    /**
     * May be null; onBindViewHolder checks it before each use.
     */
    private final ShapeLoader shapeLoader;

    public ShapeAdapter(ShapeLoader shapeLoader) {
        this.shapeLoader = shapeLoader;
    }

    @NonNull
    @Override
    public ShapeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShapeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_shape, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShapeHolder holder, int position) {
        // Without a loader (its getInstance failed in the editor) the row stays blank but tappable.
        if (shapeLoader != null) {
            // Position 2 shows the loader's thumbnail 2 beside items.get(2), the third name.
            holder.thumbnail.setImageBitmap(shapeLoader.getThumbnail(position));
        }
        holder.thumbnail.setContentDescription(items.get(position));
    }

    class ShapeHolder extends RecyclerView.ViewHolder {

        final ImageView thumbnail;

        ShapeHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.img_shape_thumbnail);
            reportClicks(this, itemView);
        }
    }
}
