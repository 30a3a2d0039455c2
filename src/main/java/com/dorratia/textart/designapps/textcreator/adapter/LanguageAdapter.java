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
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageHolder> {

    private final AppCompatActivity activity;
    private final ArrayList<String> languages = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public LanguageAdapter(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void setData(ArrayList<String> names) {
        languages.clear();
        languages.addAll(names);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void release() {
        languages.clear();
        onItemClickListener = null;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LanguageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LanguageHolder(activity.getLayoutInflater().inflate(R.layout.row_language, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageHolder holder, int position) {
        holder.name.setText(languages.get(position));
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    class LanguageHolder extends RecyclerView.ViewHolder {
        final TextView name;

        LanguageHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.txt_language);
            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(getAdapterPosition(), v);
                }
            });
        }
    }
}
