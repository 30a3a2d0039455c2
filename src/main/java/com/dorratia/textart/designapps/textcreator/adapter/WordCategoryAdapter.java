/*
 * Shows a list of names in a RecyclerView, one TextView row from row_word_category per string in
 * items, with taps reported through the inherited reportClicks.
 */
package com.dorratia.textart.designapps.textcreator.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorratia.textart.designapps.textcreator.R;

/**
 * One row per category or saved word list name; a tap reports the row's position.
 */
public class WordCategoryAdapter extends ItemAdapter<String, WordCategoryAdapter.ViewHolder> {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_word_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rebinding only swaps the text; the click hookup made in the holder stays with the
        // recycled row.
        holder.nameText.setText(items.get(position));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameText;

        ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.txt_word_category);
            reportClicks(this, itemView);
        }
    }
}
