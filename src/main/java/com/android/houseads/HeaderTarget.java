/*
 * Receives the header bitmap requested by HeaderLayoutListener and shows it in that listener's
 * ImageView, scaled to the view size captured at layout time. It then reports the ad as loaded or
 * failed to the shared HouseAdsInterstitial listener.
 */
package com.android.houseads;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class HeaderTarget extends SimpleTarget {
    final int width;
    final int height;
    final HeaderLayoutListener layoutListener;

    /**
     * The width and height fields are used only for scaleBitmap, not as the Glide request size.
     * The bitmap is shrunk so that its shorter side matches the smaller of the view's two
     * dimensions.
     */
    public void showBitmap(Bitmap resource, Transition transition) {
        layoutListener.imageView.setImageBitmap(layoutListener.activity.scaleBitmap(resource, width, height));
        // This runs inside the open interstitial, so the listener can receive onAdLoaded after
        // onAdShown.
        if (HouseAdsInterstitial.getListener() != null) {
            HouseAdsInterstitial.getListener().onAdLoaded();
        }
    }

    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        if (HouseAdsInterstitial.getListener() != null) {
            HouseAdsInterstitial.getListener().onAdLoadFailed();
        }
    }

    HeaderTarget(HeaderLayoutListener headerLayoutListener, int width, int height) {
        this.layoutListener = headerLayoutListener;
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
