/*
 * Lists FontItems with each name drawn in its own typeface from the app's assets, and records the
 * tapped row so that binding frames it.
 */
package com.dorratia.textart.designapps.textcreator.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratia.textart.designapps.textcreator.R;
import com.dorratia.textart.designapps.textcreator.word.AssetLoader;
import com.dorratia.textart.designapps.textcreator.word.FontItem;

/**
 * The fonts, each name written in its own font; the last one tapped is framed.
 */
public class FontAdapter extends ItemAdapter<FontItem, FontAdapter.FontHolder> {

    private final Activity activity;
    private final AssetLoader assetLoader;
    /**
     * Starts as NO_POSITION, so no row is framed before the first tap.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public FontAdapter(Activity activity) {
        this.activity = activity;
        assetLoader = new AssetLoader(activity.getAssets());
    }

    @NonNull
    @Override
    public FontHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FontHolder(LayoutInflater.from(activity).inflate(R.layout.row_font, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FontHolder holder, int position) {
        FontItem font = items.get(position);
        holder.name.setText(font.getName());
        // The typeface is requested from AssetLoader on every bind, including for recycled rows.
        holder.name.setTypeface(assetLoader.getTypeface(font.getAssetPath()));
        holder.itemView.setBackgroundResource(position == selectedPosition ? R.color.editor_item_selected : R.color.editor_item_unselected);
    }

    class FontHolder extends RecyclerView.ViewHolder {

        final TextView name;

        FontHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.txt_font_name);
            // Uses its own listener rather than reportClicks, because a tap must also record
            // selectedPosition.
            itemView.setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    // Stored before the listener runs, so a rebind the listener starts already
                    // frames the tapped row; the adapter doesn't rebind here itself.
                    selectedPosition = position;
                    onItemClickListener.onItemClick(position, view);
                }
            });
        }
    }
}
