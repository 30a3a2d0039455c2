/*
 * Lists colours as swatches and frames the one passed to setSelectedColor; taps report the row's
 * position through ItemAdapter.
 */
package com.dorratia.textart.designapps.textcreator.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratia.textart.designapps.textcreator.R;

/**
 * A row of colour swatches; the selected colour is framed.
 */
public class ColorAdapter extends ItemAdapter<Integer, ColorAdapter.ColorHolder> {

    private Integer selectedColor;

    public void setSelectedColor(Integer color) {
        selectedColor = color;
        // A full rebind clears the old frame as well as drawing the new one.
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
        // equals compares values, so a colour matches even as a different Integer object, and a
        // null selection frames nothing. Items must not be null, because setBackgroundColor
        // unboxes them.
        holder.itemView.setBackgroundResource(color.equals(selectedColor) ? R.color.editor_item_selected : R.color.editor_item_unselected);
    }

    class ColorHolder extends RecyclerView.ViewHolder {

        final View swatch;

        ColorHolder(View itemView) {
            super(itemView);
            swatch = itemView.findViewById(R.id.view_color_swatch);
            reportClicks(this, itemView);
        }
    }
}
