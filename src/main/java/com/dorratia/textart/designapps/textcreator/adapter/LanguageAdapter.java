/*
 * Shows language names as rows and reports taps by position, which the screen uses as the index
 * into the list it gave to setData.
 */
package com.dorratia.textart.designapps.textcreator.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratia.textart.designapps.textcreator.R;

import java.util.ArrayList;

/**
 * The language picker's grid: one row per language name, the position being the language's index.
 */
public class LanguageAdapter extends ItemAdapter<String, LanguageAdapter.LanguageHolder> {

    private final AppCompatActivity activity;

    public LanguageAdapter(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void setData(ArrayList<String> names) {
        setItems(names);
    }

    public void release() {
        // The listener is dropped first, so no tap reaches the screen while the list empties or
        // after.
        onItemClickListener = null;
        clearItems();
    }

    @NonNull
    @Override
    public LanguageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates through the activity's inflater, so rows take the activity's theme.
        return new LanguageHolder(activity.getLayoutInflater().inflate(R.layout.row_language, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageHolder holder, int position) {
        holder.name.setText(items.get(position));
    }

    class LanguageHolder extends RecyclerView.ViewHolder {
        final TextView name;

        LanguageHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.txt_language);
            reportClicks(this, itemView);
        }
    }
}
