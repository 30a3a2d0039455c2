/*
 * Shows the other apps from the app data with icon and name. Each row view carries its MoreAppData
 * as its tag, so the tap listener can read the app from the view it receives.
 */
package com.dorratia.textart.designapps.textcreator.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.objects.MoreAppData;
import com.dorratia.textart.designapps.textcreator.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * The dashboard's more-apps list: icon and name of each app, the row tagged with its MoreAppData.
 */
public class MoreAppsAdapter extends ItemAdapter<MoreAppData, MoreAppsAdapter.AppHolder> {

    private final ImageLoader imageLoader;

    public MoreAppsAdapter(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setData(ArrayList<MoreAppData> data) {
        setItems(data);
    }

    public void release() {
        // The listener is dropped first, so no tap reaches the screen while the list empties or
        // after.
        onItemClickListener = null;
        clearItems();
    }

    @NonNull
    @Override
    public AppHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_more_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AppHolder holder, int position) {
        MoreAppData app = items.get(position);
        // Set on every bind because recycled rows move between apps.
        holder.itemView.setTag(app);
        holder.name.setText(app.app_name);
        // Icons are skipped when there is no loader or it hasn't been initialised, since using an
        // uninitialised ImageLoader throws.
        if (imageLoader != null && imageLoader.isInited()) {
            imageLoader.displayImage(app.app_icon_url, holder.icon);
        }
    }

    class AppHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        AppHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_more_app_icon);
            name = itemView.findViewById(R.id.txt_more_app_name);
            reportClicks(this, itemView);
        }
    }
}
