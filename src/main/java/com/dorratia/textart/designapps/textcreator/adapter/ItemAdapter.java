/*
 * Base for the list adapters: holds the items each subclass binds from, reports their count to
 * RecyclerView and wires row views to one shared tap listener.
 */
package com.dorratia.textart.designapps.textcreator.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * What every list adapter here shares: its items and the (position, view) tap listener.
 */
public abstract class ItemAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected final ArrayList<T> items = new ArrayList<>();
    protected OnItemClickListener onItemClickListener;

    public void setItems(ArrayList<T> newItems) {
        // Items are copied into the adapter's own list, so later changes to the caller's list
        // don't show; a null list throws from addAll.
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // A listener set or replaced later still applies, since the click handlers read this field
        // at tap time.
        onItemClickListener = listener;
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A tap on the view reports the holder's current position, once the row is in the list.
     */
    protected void reportClicks(RecyclerView.ViewHolder holder, View view) {
        view.setOnClickListener(clicked -> {
            // The position is read at tap time, not bind time, so it is still right after rows
            // move; NO_POSITION, during removal or before layout, drops the tap.
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(position, clicked);
            }
        });
    }
}
