// Stand-in for the Google Mobile Ads SDK: a banner view that shows a blank placeholder ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * A loaded ad is a grey box of the ad size with the word "Ad". A view destroyed before the
     * answer arrives reports nothing.
     */
    public void loadAd(AdRequest adRequest) {
        // A null ad size is not checked when loadAd is called, so it fails only later inside the
        // posted answer; the SDK's loadAd throws an IllegalStateException at once when the ad size
        // or ad unit id is unset.
        adRequest.answer(adUnitId, () -> {
            if (destroyed) {
                return;
            }
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Ad");
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setTextColor(Color.DKGRAY);
            placeholder.setBackgroundColor(Color.LTGRAY);
            removeAllViews();
            addView(placeholder, new LayoutParams(toPixels(adSize.getWidth()), toPixels(adSize.getHeight())));
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        }, adError -> {
            if (!destroyed && adListener != null) {
                adListener.onAdFailedToLoad(adError);
            }
        });
    }

    private int toPixels(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /** A blank ad does not refresh, so there is nothing to pause. */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
