// Stand-in for the Google Mobile Ads SDK: a blank native ad whose only asset is the headline "Ad".
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public class NativeAd {
    public String getHeadline() {
        return "Ad";
    }

    public String getBody() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public MediaContent getMediaContent() {
        return null;
    }

    /** A blank ad holds nothing to free. */
    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
