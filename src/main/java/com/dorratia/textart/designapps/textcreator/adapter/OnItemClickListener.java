/*
 * Callback through which every adapter here hands a tapped row's position and view to its screen.
 */
package com.dorratia.textart.designapps.textcreator.adapter;

import android.view.View;

/**
 * A tap on a list row: its position and the row's view.
 */
public interface OnItemClickListener {
    void onItemClick(int position, View view);
}
