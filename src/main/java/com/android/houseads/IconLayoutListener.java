/*
 * Waits for the interstitial's icon ImageView to be laid out. On the first layout pass it
 * unregisters itself, reads the view's width and height, and loads the shared ad's icon through
 * Glide into an IconTarget that scales the icon to that size.
 */
package com.android.houseads;

import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

class IconLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final HouseAdsInterstitial.InterstitialActivity activity;
    final ImageView imageView;

    public void onGlobalLayout() {
        imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int height = imageView.getHeight();
        int width = imageView.getWidth();
        Glide.with(activity.asActivity().getApplicationContext())
                .asBitmap()
                .load(HouseAdsInterstitial.getAdData().app_icon)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(new IconTarget(IconLayoutListener.this, width, height));
    }

    IconLayoutListener(HouseAdsInterstitial.InterstitialActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }
}
