/*
 * Lists palettes, filling each row with one swatch per ColorItem, and frames the palette whose
 * position equals the static EditorState.selectedPalleteID. Taps report the palette's position
 * through ItemAdapter.
 */
package com.dorratia.textart.designapps.textcreator.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratia.textart.designapps.textcreator.R;
import com.dorratia.textart.designapps.textcreator.model.EditorState;
import com.dorratia.textart.designapps.textcreator.word.ColorItem;

import java.util.ArrayList;

/**
 * The text palettes, each shown as a strip of its colours; the one at
 * EditorState.selectedPalleteID is framed.
 */
public class PaletteAdapter extends ItemAdapter<ArrayList<ColorItem>, PaletteAdapter.PaletteHolder> {

    private final AppCompatActivity activity;

    public PaletteAdapter(AppCompatActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public PaletteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PaletteHolder(LayoutInflater.from(activity).inflate(R.layout.row_palette, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PaletteHolder holder, int position) {
        // Recycled holders still hold the previous palette's swatches, so they are removed first;
        // without this a strip would grow on every bind.
        holder.colors.removeAllViews();
        for (ColorItem item : items.get(position)) {
            // Inflated without attaching and then added by hand, so the swatch gets the strip's
            // layout params.
            View swatch = LayoutInflater.from(activity).inflate(R.layout.row_palette_color, holder.colors, false);
            swatch.setBackgroundColor(item.color);
            holder.colors.addView(swatch);
        }
        // The selection lives in EditorState, not in the adapter, so changing it moves the frame
        // only on the next rebind.
        holder.itemView.setBackgroundResource(position == EditorState.selectedPalleteID ? R.color.editor_item_selected : R.color.editor_item_unselected);
    }

    class PaletteHolder extends RecyclerView.ViewHolder {

        final LinearLayout colors;

        PaletteHolder(View itemView) {
            super(itemView);
            colors = itemView.findViewById(R.id.lay_palette_colors);
            reportClicks(this, itemView);
        }
    }
}
