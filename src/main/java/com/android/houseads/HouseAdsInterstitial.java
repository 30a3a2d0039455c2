/*
 * Preloads a house ad's header and icon images and then shows the ad in a full-screen activity,
 * reporting progress to a HouseAdsCallback. The ready flag, the listener and the ad data are
 * static, so every instance shares them, as do InterstitialActivity and the layout listeners and
 * targets, which read them through the package-private getters. showAd fetches the header and then
 * the icon through Glide, and sets the ready flag once both have loaded. launchInterstitial then
 * starts InterstitialActivity, which binds the ad fields and loads both images again at the size
 * of their views. Close, back and the call to action each clear the ready flag and report the
 * close.
 */
package com.android.houseads;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.objects.HouseAdsData;
import com.dorratia.textart.designapps.textcreator.R;
import com.dorratia.textart.designapps.textcreator.houseads.HouseAdsCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dorratia.textart.designapps.textcreator.common.AppShareHelper;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * The {@link HouseAdsInterstitial} class provides logic to load and display house interstitial ads.This
 * class is meant to be used in conjunction with a {@link HouseAdsCallback} to
 * allow ad-request and ad-show events to be processed.
 * <p/>
 * To load an ad send the ad to load an interstitial ad by calling
 * {@link HouseAdsInterstitial#showAd(HouseAdsData)}
 * <p/>
 * When {@link HouseAdsCallback#onAdLoaded()}
 * is called, the ad is ready to be shown.  Before displaying the ad, you should
 * verify that the {@link HouseAdsInterstitial} instance is ready by calling {@link
 * HouseAdsInterstitial#isAdReady()}. For error handling you can implement
 * {@link HouseAdsCallback#onAdLoadFailed()}.
 * <p/>
 * To trigger display of an ad call {@link HouseAdsInterstitial#launchInterstitial(Activity)}
 * To receive notifications of various ad-related events, use {@link HouseAdsInterstitial#setListener
 * (HouseAdsCallback)}.
 */

public class HouseAdsInterstitial {
    /**
     * True only from a successful icon load, which follows the header load, until the next showAd,
     * close, back press or call-to-action click.
     */
    private static boolean adReady = false;
    /**
     * Static, so setListener on any instance replaces the callback for all instances and for an
     * activity already on screen.
     */
    private static HouseAdsCallback listener;
    /**
     * The last non-null ad passed to showAd; a later null ad does not clear it.
     */
    private static HouseAdsData adData;
    /**
     * Used only for its application context while preloading; showing uses the activity passed to
     * launchInterstitial.
     */
    private final Activity hostActivity;

    public HouseAdsInterstitial(Activity hostActivity) {
        this.hostActivity = hostActivity;
    }

    /**
     * Clears the ready flag before loading, so isAdReady is false while the images are fetched. A
     * null ad reports onAdLoadFailed at once and leaves the previously stored ad in place.
     */
    public void showAd(HouseAdsData adData) {
        adReady = false;
        if (adData != null) {
            this.adData = adData;
            loadHeaderImage();
        } else {
            if (listener != null) {
                listener.onAdLoadFailed();
            }
        }
    }

    /**
     * Second preload step, started only after the header has loaded. Its success marks the ad
     * ready and sends onAdLoaded, and its failure sends onAdLoadFailed. Together with the header
     * step, the listener gets one outcome for each showAd.
     */
    public void loadIconImage() {
        Glide.with(hostActivity.getApplicationContext())
                .asBitmap()
                .load(adData.app_icon)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(new SimpleTarget() {
                    public void onIconReady(Bitmap resource, Transition transition) {
                        adReady = true;
                        if (listener != null) {
                            listener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onResourceReady(Object resource, Transition transition) {
                        onIconReady((Bitmap) resource, transition);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (listener != null) {
                            listener.onAdLoadFailed();
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
    }

    /**
     * First preload step: fetches the header image through the application context with AUTOMATIC
     * disk caching. The bitmap itself is not kept; success only starts the icon step. A header
     * failure ends the chain with onAdLoadFailed, and the icon is not requested.
     */
    public void loadHeaderImage() {
        Glide.with(hostActivity.getApplicationContext())
                .asBitmap()
                .load(adData.app_header_image)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(new SimpleTarget() {
                    public void onHeaderReady(Bitmap resource, Transition transition) {
                        loadIconImage();
                    }

                    @Override
                    public void onResourceReady(Object resource, Transition transition) {
                        onHeaderReady((Bitmap) resource, transition);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (listener != null) {
                            listener.onAdLoadFailed();
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
    }

    /**
     * Does not check isAdReady; the activity reads whatever ad data is stored when it is created.
     */
    public void launchInterstitial(Activity act) {
        Intent i = new Intent(act, InterstitialActivity.class);
        act.startActivity(i);
        // The transition animation is suppressed only for hosts that are instances of AppCompatActivity.
        if (act instanceof AppCompatActivity) {
            act.overridePendingTransition(0, 0);
        }
    }

    static HouseAdsData getAdData() {
        return adData;
    }

    static HouseAdsCallback getListener() {
        return listener;
    }

    static void setAdReady(boolean ready) {
        adReady = ready;
    }

    public boolean isAdReady() {
        return adReady;
    }


    /**
     * Writes the static field through the instance, so the last call on any instance wins.
     */
    public void setListener(HouseAdsCallback listener) {
        this.listener = listener;
    }

    /**
     * Full-screen ad screen driven by the static ad data and listener. It closes itself in
     * onCreate when no ad has been stored.
     */
    public static class InterstitialActivity extends Activity {
        /**
         * Gives the layout listeners an Activity through which they reach the application context.
         */
        public Activity asActivity() {
            return this;
        }

        /**
         * Shared close path for the close button and for a missing ad, in which case v is null. It
         * finishes first, then clears the ready flag and sends onAdClosed.
         */
        private void onCloseClicked(final View v) {

            finish();
            adReady = false;
            if (listener != null) {
                listener.onAdClosed();
            }
        }

        /**
         * Sends onAdClicked and then onAdClosed before opening app_url and finishing, so the
         * listener sees the close while the screen is still up.
         */
        private void onCtaClicked(final View v) {

            adReady = false;
            if (listener != null) {
                listener.onAdClicked();
            }
            if (listener != null) {
                listener.onAdClosed();
            }
            AppShareHelper.openLink(asActivity(), adData.app_url);
            finish();

        }

        /**
         * Never enlarges. It returns the input when the input already matches the wanted size;
         * otherwise it works on a mutable copy and scales it down so that its shorter side equals
         * the smaller wanted dimension, keeping the aspect ratio. For 1200x600 into 300x200,
         * minLength is 200, the ratio is 2.0 and the result is 400x200; 600x1200 into the same box
         * becomes 200x400. If the shorter side is already at or below minLength, the unscaled copy
         * is returned, and any failure returns the bitmap as it stands.
         */
        public Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {
            if (bitmap.getHeight() == wantedHeight && bitmap.getWidth() == wantedWidth)
                return bitmap;
            else {
                int minLength = Math.min(wantedWidth, wantedHeight);
                try {
                    bitmap = bitmap.copy(bitmap.getConfig(), true);
                    if (bitmap.getHeight() <= bitmap.getWidth()) {
                        if (bitmap.getHeight() <= minLength)
                            return bitmap;
                        double aspectRatio = ((double) bitmap.getWidth() / bitmap.getHeight());
                        // The cast truncates: a 1000x600 bitmap at minLength 200 gives 333.33, so
                        // the width is 333.
                        int scaledWidth = (int) (aspectRatio * minLength);
                        try {
                            return Bitmap.createScaledBitmap(bitmap, scaledWidth, minLength, false);
                        } catch (Exception ex) {
                            return bitmap;
                        }
                    } else {
                        if (bitmap.getWidth() <= minLength)
                            return bitmap;
                        double aspectRatio = ((double) bitmap.getHeight() / bitmap.getWidth());
                        int scaledHeight = (int) (aspectRatio * minLength);
                        try {
                            return Bitmap.createScaledBitmap(bitmap, minLength, scaledHeight, false);
                        } catch (Exception ex) {
                            return bitmap;
                        }
                    }
                } catch (Exception ex) {
                    return bitmap;
                }
            }
        }

        @Override
        protected void onCreate(final Bundle bundle) {
            super.onCreate(bundle);
            // Without an ad (the process was restarted, or nothing was loaded) the screen closes
            // as its close button would.
            if (adData == null) {
                onCloseClicked(null);
                return;
            }

            // onAdShown is sent before the layout is inflated or any ad field is read.
            if (listener != null) {
                listener.onAdShown();
            }

            setContentView(R.layout.house_ads_interstitial_template_view);

            CardView closeButton = findViewById(R.id.houseAds_interstitial_button_close_card);
            closeButton.setOnClickListener(v -> {
                onCloseClicked(v);
            });

            TextView headlineView = findViewById(R.id.house_ads_headline);
            TextView bodyView = findViewById(R.id.house_ads_body);
            TextView advertiserView = findViewById(R.id.house_ads_advertiser);
            TextView priceView = findViewById(R.id.house_ads_price);
            TextView storeView = findViewById(R.id.house_ads_store);
            View ctaView = findViewById(R.id.house_ads_call_to_action);
            ImageView iconView = findViewById(R.id.house_ads_app_icon);
            ImageView headerView = findViewById(R.id.house_ads_media_view);
            RatingBar ratingBar = findViewById(R.id.house_ads_rating_bar);

            if (headlineView != null) {
                if (adData.app_title != null && !adData.app_title.isEmpty()) {
                    headlineView.setText(adData.app_title);
                } else {
                    headlineView.setVisibility(View.INVISIBLE);
                }
            }

            if (bodyView != null) {
                if (adData.app_desc != null && !adData.app_desc.isEmpty()) {
                    bodyView.setText(adData.app_desc);
                } else {
                    bodyView.setVisibility(View.INVISIBLE);
                }

            }

            if (advertiserView != null) {
                if (adData.app_advertiser != null && !adData.app_advertiser.isEmpty())
                    advertiserView.setText(adData.app_advertiser);
                else
                    advertiserView.setVisibility(View.INVISIBLE);
            }

            if (storeView != null) {
                if (adData.app_store != null && !adData.app_store.isEmpty())
                    storeView.setText(adData.app_store);
                else
                    storeView.setVisibility(View.INVISIBLE);
            }

            if (priceView != null) {
                if (adData.app_price != null && !adData.app_price.isEmpty()) {
                    // FREE in any letter case is shown as given; any other price gets a prefix, so
                    // 1.99 shows as Price: 1.99.
                    if (adData.app_price.equalsIgnoreCase("FREE")) {
                        priceView.setText(adData.app_price);
                    } else
                        priceView.setText(String.format("Price: %s", adData.app_price));
                } else
                    priceView.setVisibility(View.INVISIBLE);
            }

            if (ratingBar != null) {
                // A rating that is not a float, such as 4,5, hides the bar instead of stopping the
                // screen.
                if (adData.app_rating != null && !adData.app_rating.isEmpty()) {
                    try {
                        ratingBar.setRating(Float.parseFloat(adData.app_rating));
                    } catch (NumberFormatException ex) {
                        ex.printStackTrace();
                        ratingBar.setVisibility(View.INVISIBLE);
                    }
                } else
                    ratingBar.setVisibility(View.INVISIBLE);
            }

            if (iconView != null) {
                // The icon is requested only after layout, through IconLayoutListener, because
                // scaling needs the view's size; the listener removes itself after the first pass.
                if (adData.app_icon != null && !adData.app_icon.isEmpty()) {
                    ViewTreeObserver imgViewTreeObserver = iconView.getViewTreeObserver();
                    imgViewTreeObserver.addOnGlobalLayoutListener(new IconLayoutListener(this, iconView));
                } else
                    iconView.setVisibility(View.INVISIBLE);
            }

            if (headerView != null) {
                // Same deferred load for the header. Its HeaderTarget sends this screen's
                // onAdLoaded or onAdLoadFailed, and IconTarget reports only when there is no
                // header image.
                if (adData.app_header_image != null && !adData.app_header_image.isEmpty()) {
                    ViewTreeObserver imgViewTreeObserver = headerView.getViewTreeObserver();
                    imgViewTreeObserver.addOnGlobalLayoutListener(new HeaderLayoutListener(this, headerView));
                } else
                    headerView.setVisibility(View.INVISIBLE);
            }

            // A Button is itself a TextView, so the first instanceof branch already sets the text;
            // any other view type throws from onCreate. Without a CTA view or CTA text, no click
            // handler is set and onAdLoadFailed is sent. The screen stays open, and only close or
            // back leave it.
            if (ctaView != null && adData.app_cta_text != null && !adData.app_cta_text.isEmpty()) {
                if (ctaView instanceof TextView)
                    ((TextView) ctaView).setText(adData.app_cta_text);
                if (ctaView instanceof Button)
                    ((Button) ctaView).setText(adData.app_cta_text);
                if (!(ctaView instanceof TextView)) {
                    throw new IllegalArgumentException("Call to Action View must be either a Button or a TextView");
                }

                ctaView.setOnClickListener(v -> {
                    onCtaClicked(v);
                });
            } else if (listener != null) {
                listener.onAdLoadFailed();
            }


        }

        @Override
        public void onBackPressed() {
            adReady = false;
            if (listener != null) {
                listener.onAdClosed();
            }
            super.onBackPressed();
        }
    }
}
