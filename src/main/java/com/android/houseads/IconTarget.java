/*
 * Shows the ad icon loaded by IconLayoutListener in that listener's ImageView, scaled down to the
 * view size captured at layout time.
 */
package com.android.houseads;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class IconTarget extends SimpleTarget {
    final int width;
    final int height;
    final IconLayoutListener layoutListener;

    public void showBitmap(Bitmap resource, Transition transition) {

        layoutListener.imageView.setImageBitmap(layoutListener.activity.scaleBitmap(resource, width, height));
        // Whenever a header image exists, the header load reports the ad's outcome. The icon
        // therefore sends onAdLoaded here only when app_header_image is null or empty; otherwise
        // the listener would receive two load events.
        if ((HouseAdsInterstitial.getAdData().app_header_image == null || HouseAdsInterstitial.getAdData().app_header_image.isEmpty())) {
            if (HouseAdsInterstitial.getListener() != null) {
                HouseAdsInterstitial.getListener().onAdLoaded();
            }
        }

    }

    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        // Same rule for failure: when a header image is present, an icon failure sends nothing,
        // and a successful header load still reports the ad as loaded.
        if ((HouseAdsInterstitial.getAdData().app_header_image == null || HouseAdsInterstitial.getAdData().app_header_image.isEmpty())) {
            if (HouseAdsInterstitial.getListener() != null) {
                HouseAdsInterstitial.getListener().onAdLoadFailed();
            }
        }
    }

    IconTarget(IconLayoutListener iconLayoutListener, int width, int height) {
        this.layoutListener = iconLayoutListener;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        showBitmap((Bitmap) resource, transition);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {

    }

}
