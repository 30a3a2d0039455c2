package com.dorratia.textart.designapps.textcreator.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratia.textart.designapps.textcreator.R;
import com.dorratia.textart.designapps.textcreator.loader.ShapeLoader;

import java.util.ArrayList;

/**
 * The editor's shape list: one thumbnail per ShapeRegistry name, the position being the shape's
 * index.
 */
public class ShapeAdapter extends RecyclerView.Adapter<ShapeAdapter.ShapeHolder> {

    private final ShapeLoader shapeLoader;
    private final ArrayList<String> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public ShapeAdapter(ShapeLoader shapeLoader) {
        this.shapeLoader = shapeLoader;
    }

    public void setItems(ArrayList<String> names) {
        items.clear();
        items.addAll(names);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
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
            holder.thumbnail.setImageBitmap(shapeLoader.getThumbnail(position));
        }
        holder.thumbnail.setContentDescription(items.get(position).trim());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ShapeHolder extends RecyclerView.ViewHolder {

        final ImageView thumbnail;

        ShapeHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.img_shape_thumbnail);
            itemView.setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(position, view);
                }
            });
        }
    }
}
