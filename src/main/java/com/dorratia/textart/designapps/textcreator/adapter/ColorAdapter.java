package com.dorratia.textart.designapps.textcreator.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratia.textart.designapps.textcreator.R;

import java.util.ArrayList;

/**
 * A row of colour swatches; the selected colour is framed.
 */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorHolder> {

    private final ArrayList<Integer> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private Integer selectedColor;

    public void setItems(ArrayList<Integer> colors) {
        items.clear();
        items.addAll(colors);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setSelectedColor(Integer color) {
        selectedColor = color;
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ColorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ColorHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_color, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ColorHolder holder, int position) {
        Integer color = items.get(position);
        holder.swatch.setBackgroundColor(color);
        holder.itemView.setBackgroundResource(color.equals(selectedColor) ? R.color.editor_item_selected : R.color.editor_item_unselected);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ColorHolder extends RecyclerView.ViewHolder {

        final View swatch;

        ColorHolder(View itemView) {
            super(itemView);
            swatch = itemView.findViewById(R.id.view_color_swatch);
            itemView.setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(position, view);
                }
            });
        }
    }
}
