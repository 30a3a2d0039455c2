/*
 * Fills a house-ad layout from a HouseAdsData record and reports to an optional HouseAdsCallback.
 * populate sets each text field through setText, parses the rating, and sends taps on the layout
 * and on the call-to-action view to onAdClicked. It then starts the images through loadImage. Only
 * the header image reports, or the icon when no header load starts. When neither starts,
 * onAdLoaded fires synchronously inside populate, so the listener must already be set to hear it.
 */
package com.dorratia.textart.designapps.textcreator.houseads;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.objects.HouseAdsData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dorratia.textart.designapps.textcreator.R;
import com.dorratia.textart.designapps.textcreator.common.AppShareHelper;

/**
 * A house ad in a banner slot. populate fills the house_ads_* views the template has from the
 * ad's data and hides those whose field is empty. The main image (the header image, else the
 * icon) reports loaded or failed; without images the ad is loaded at once. A tap opens the ad's
 * link.
 */
public class HouseAdsBanner {
    /**
     * Serves as the Glide request context and as the context for opening the ad's link.
     */
    private final AppCompatActivity activity;
    /**
     * May stay null, since every call through it is guarded; the image callbacks read it when they
     * fire, not when populate runs.
     */
    private HouseAdsCallback listener;

    public HouseAdsBanner(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void setListener(HouseAdsCallback listener) {
        this.listener = listener;
    }

    public void populate(final HouseAdsData houseAdsData, LinearLayout adLayout) {
        // Each of these ids must be a TextView when present, because setText casts; a view that is
        // absent from the template is skipped.
        setText(adLayout.findViewById(R.id.house_ads_headline), houseAdsData.app_title);
        setText(adLayout.findViewById(R.id.house_ads_body), houseAdsData.app_desc);
        setText(adLayout.findViewById(R.id.house_ads_advertiser), houseAdsData.app_advertiser);
        setText(adLayout.findViewById(R.id.house_ads_store), houseAdsData.app_store);
        // As in the house interstitial, a price other than "FREE" gets a prefix.
        String price = houseAdsData.app_price;
        // For example "0.99" becomes "Price: 0.99" and "free" stays "free", while null or ""
        // reaches setText unchanged, which hides the price view.
        setText(adLayout.findViewById(R.id.house_ads_price), price == null || price.isEmpty() || price.equalsIgnoreCase("FREE") ? price : String.format("Price: %s", price));
        View ctaView = adLayout.findViewById(R.id.house_ads_call_to_action);
        // The call-to-action may be a view that is not a TextView; it then gets no text, but it
        // still gets the click handler below.
        if (ctaView instanceof TextView) {
            setText(ctaView, houseAdsData.app_cta_text);
        }

        RatingBar ratingBar = adLayout.findViewById(R.id.house_ads_rating_bar);
        if (ratingBar != null) {
            // parseFloat throws NullPointerException for a null rating and NumberFormatException
            // for text such as "n/a", and either one hides the bar; "4.5" sets a rating of 4.5.
            try {
                ratingBar.setRating(Float.parseFloat(houseAdsData.app_rating));
            } catch (NullPointerException | NumberFormatException e) {
                ratingBar.setVisibility(View.GONE);
            }
        }

        // The layout and the call-to-action share one handler, so a tap on either reports a click
        // and opens the same link.
        adLayout.setOnClickListener(v -> onAdClicked(houseAdsData));
        if (ctaView != null) {
            ctaView.setOnClickListener(v -> onAdClicked(houseAdsData));
        }

        // The icon reports only if the header load did not start. For example, with an empty
        // header url and an icon url, the header is hidden, loadImage returns false, and the icon
        // reports instead.
        boolean headerLoading = loadImage(adLayout.findViewById(R.id.house_ads_media_view), houseAdsData.app_header_image, true);
        boolean iconLoading = loadImage(adLayout.findViewById(R.id.house_ads_app_icon), houseAdsData.app_icon, !headerLoading);
        // Neither image load started, so no callback will come later, and the ad counts as loaded
        // at once.
        if (!headerLoading && !iconLoading && listener != null) {
            listener.onAdLoaded();
        }
    }

    /**
     * The listener hears the click before the link opens, and a null app_url still reports the
     * click.
     */
    private void onAdClicked(HouseAdsData houseAdsData) {
        if (listener != null) {
            listener.onAdClicked();
        }
        if (houseAdsData.app_url != null) {
            AppShareHelper.openLink(activity, houseAdsData.app_url);
        }
    }

    /**
     * The text branch leaves visibility unchanged, so a view hidden by an earlier call stays
     * hidden.
     */
    private static void setText(View view, String text) {
        if (view != null) {
            if (text != null && !text.isEmpty()) {
                ((TextView) view).setText(text);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Starts loading the image into the view and returns true, or hides the view and returns false
     * when the view or the address is missing. Only the main image reports to the listener.
     */
    private boolean loadImage(ImageView imageView, String url, final boolean reportsResult) {
        // There is no view to hide, so the method only returns false.
        if (imageView == null) {
            return false;
        }
        if (url == null || url.isEmpty()) {
            imageView.setVisibility(View.GONE);
            return false;
        }
        // Glide.with(activity) ties the request to the activity's lifecycle, and AUTOMATIC lets
        // Glide choose disk caching by data source.
        Glide.with(activity)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (reportsResult && listener != null) {
                            listener.onAdLoadFailed();
                        }
                        // Returning false keeps Glide's own failure handling for the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (reportsResult && listener != null) {
                            listener.onAdLoaded();
                        }
                        // Returning false lets Glide still set the drawable into imageView.
                        return false;
                    }
                })
                .into(imageView);
        // True means a result will arrive later through the callbacks above, not that the image
        // has loaded.
        return true;
    }
}
