/*
 * Fills one ad slot in the screen's layout and shows full-screen interstitials, using the Google
 * Mobile Ads classes (through both their AdMob and Ad Manager request types) and house ads
 * described by AdUtils. The public entry points read a type value from AdUtils and pass control to
 * a private loader. Each loader's failure listener records the failure, then either retries once
 * on the other network or falls back to a house ad, and hides the slot when nothing is left. The
 * slot loaders share the three views cached by initAdViews, and removeAds, run from onDestroy,
 * destroys or drops the banner, native and network interstitial objects held in fields.
 * setHostActivity must run before any of this, because every SDK and AdUtils call takes its
 * context from getHostActivity; interstitials are kept in fields until processDirectAd shows one
 * and runs the caller's callback when it closes.
 */
package dorratia.designapps.textcreator;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.dialog.AlertDialogManager;
import com.android.houseads.HouseAdsInterstitial;
import com.android.objects.HouseAdsData;
import com.android.utils.AdUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dorratia.textart.designapps.textcreator.R;
import com.dorratia.textart.designapps.textcreator.common.AppLog;
import com.dorratia.textart.designapps.textcreator.common.AppUtils;
import com.dorratia.textart.designapps.textcreator.common.Callback;
import androidx.core.content.ContextCompat;
import com.dorratia.textart.designapps.textcreator.houseads.HouseAdsBanner;
import com.dorratia.textart.designapps.textcreator.houseads.HouseAdsCallback;
import com.dorratia.textart.designapps.textcreator.houseads.HouseAdsNative;
import androidx.core.app.ActivityCompat;
import com.dorratia.textart.designapps.textcreator.drawable.SpinnerDrawable;

import java.lang.ref.WeakReference;

/**
 * Screens extend this class and include lay_ad_view_display, txt_advertisement_attribution and
 * ad_view_container in their layout. If any of the three is missing, initAdViews caches nothing,
 * and the slot loaders that check the cached fields return without requesting an ad. The
 * interstitial paths do not use these views, so they work either way.
 */
public class LocalBaseActivity extends AppCompatActivity {
    /**
     * Tag for the slot logs and the interstitial error logs. The interstitial progress messages
     * use AdUtils.LOG_TAG instead.
     */
    private final String logTag = "LocalBaseActivity";
    /**
     * A weak reference does not keep the host reachable, so get() can return null once the host is
     * gone. The field itself stays null until setHostActivity runs, so getHostActivity cannot be
     * called before then.
     */
    private WeakReference<AppCompatActivity> hostActivityRef;

    /**
     * Public so subclasses can reach it; within this class, only requestStoragePermission uses it,
     * for its last-resort permission dialog.
     */
    public AlertDialogManager alertDialogManager = new AlertDialogManager();

    /**
     * Outer slot layout. The loaders set its size to MATCH_PARENT for banner and native slots and
     * to WRAP_CONTENT for square slots, and give it either the outline drawable or the plain
     * background colour.
     */
    private LinearLayout adDisplayLayout;
    /**
     * Slot label. Every slot loader shows or hides it according to AdUtils.isAttributionVisible,
     * and hideAdViews hides it.
     */
    private TextView attributionText;
    /**
     * Holds the one ad view that is currently shown. Each loader calls removeAllViews before
     * addView, so views from different networks never stack. Its width also feeds
     * getAdaptiveBannerSize.
     */
    private FrameLayout adViewContainer;

    /**
     * Set by processDirectAd just before an interstitial is shown. The close or failed-show
     * handler of whichever interstitial is showing runs it; it is not reset after it runs.
     */
    private Callback interstitialCallback;
    /**
     * Created once on first use by setProgressDialogVisible and reused after that, so showing and
     * hiding it never builds a second dialog.
     */
    private Dialog progressDialog;
	/**
	 * Non-null from the start of a house interstitial load until that load fails or the ad closes.
	 * processDirectAd treats a non-null value as ready to show.
	 */
	private HouseAdsInterstitial houseAdsInterstitial;

    //Admob
    private AdView admobBanner, admobSquareBanner;
    /**
     * nativeAd is owned by the Admob native path (showNativeAd) and nativeAdSecond by the Ad
     * Manager native path (showNativeAdSecond). Each show destroys the earlier ad in its own field
     * before it stores the new one.
     */
    private NativeAd nativeAd, nativeAdSecond;
    /**
     * Non-null only after a successful load. It is set back to null on dismissal, on a failed
     * show, on a later failed load and by removeAds, so non-null means ready to show.
     */
    private InterstitialAd admobInterstitial;

    //Ad Manager
    private AdManagerAdView adManagerBanner, adManagerSquareBanner;
    /**
     * Follows the same rules as admobInterstitial, for the Ad Manager load path.
     */
    private AdManagerInterstitialAd adManagerInterstitial;

    /**
     * Turns the container's width into dp and asks the SDK for an anchored adaptive banner of that
     * width. Example: a container 1080 px wide at density 2.75 gives (int) 392.7 = 392 dp.
     */
    private AdSize getAdaptiveBannerSize() {
        // Takes the density from the system resources, not from the activity's resources.
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Reads the container directly, so adViewContainer must already have been cached by
        // initAdViews before this is called.
        float containerWidthPx = adViewContainer.getWidth();
        // A width of 0 means the container has not been laid out yet, so the full screen width is
        // used instead. The WhenLaidOut loaders wait for layout mainly to avoid this case.
        if (containerWidthPx == 0) {
            containerWidthPx = Resources.getSystem().getDisplayMetrics().widthPixels;
        }
        // The cast truncates toward zero, so a width of 392.9 dp becomes 392 dp.
        int adWidthDp = (int) (containerWidthPx / density);
        return AdSize.getPortraitAnchoredAdaptiveBannerAdSize(this, adWidthDp);
    }

    /**
     * Receives each native ad that the Ad Manager AdLoader delivers. It works like showNativeAd
     * except that it keeps the ad in nativeAdSecond, so ads from the two networks are tracked and
     * destroyed separately.
     */
    private void showNativeAdSecond(int templateType, NativeAd ad) {
        // An ad that arrives while the activity is being destroyed, finishing or recreated is
        // destroyed right away and never attached, so it is not left with no owner to release it.
        if (isDestroyed() || isFinishing() || isChangingConfigurations()) {
            ad.destroy();
            return;
        }

        // The earlier ad from this path is destroyed before being replaced. Without this, each
        // reload would leak the ad it replaces.
        if (nativeAdSecond != null) {
            nativeAdSecond.destroy();
        }
        nativeAdSecond = ad;
        NativeAdView adView = null;

        LinearLayout nativeAdTemplate;
        // Template choice: 3 picks the large layout, 2 picks the medium layout, and any other
        // value, including 0 or negatives, picks the small layout. The same mapping sets the
        // minimum heights in the loaders.
        if (templateType == 3) {
            nativeAdTemplate = (LinearLayout) getLayoutInflater().inflate(R.layout.ad_unified_large_template_view, null);
        } else if (templateType == 2) {
            nativeAdTemplate = (LinearLayout) getLayoutInflater().inflate(R.layout.ad_unified_medium_template_view, null);
        } else {
            nativeAdTemplate = (LinearLayout) getLayoutInflater().inflate(R.layout.ad_unified_small_template_view, null);
        }

        // The template must contain a NativeAdView with id native_ad_view. If it does not, the ad
        // is still stored in the field but never shown, and the slot is cleared and hidden.
        if (nativeAdTemplate.findViewById(R.id.native_ad_view) != null) {
            adView = nativeAdTemplate.findViewById(R.id.native_ad_view);
        }

        // The ad is bound into the template first, and the template replaces whatever the
        // container held. The container is made visible again in case an earlier failure hid it.
        if (adView != null) {
            populateNativeAdView(ad, adView);
            adViewContainer.removeAllViews();
            adViewContainer.addView(nativeAdTemplate);
            if (adViewContainer.getVisibility() == View.GONE) {
                adViewContainer.setVisibility(View.VISIBLE);
            }
        } else {
            adViewContainer.removeAllViews();
            if (adViewContainer.getVisibility() == View.VISIBLE) {
                adViewContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Receives each native ad from the Admob AdLoader and stores it in nativeAd. The steps are the
     * same as showNativeAdSecond: guard the lifecycle, destroy the old ad, inflate a template by
     * templateType, then bind and attach or hide.
     */
    private void showNativeAd(int templateType, NativeAd ad) {
        // The same lifecycle guard as the Ad Manager path: the ad is released at once if the
        // activity cannot show it.
        if (isDestroyed() || isFinishing() || isChangingConfigurations()) {
            ad.destroy();
            return;
        }

        if (nativeAd != null) {
            nativeAd.destroy();
        }
        nativeAd = ad;
        NativeAdView adView = null;

        LinearLayout nativeAdTemplate;
        if (templateType == 3) {
            nativeAdTemplate = (LinearLayout) getLayoutInflater().inflate(R.layout.ad_unified_large_template_view, null);
        } else if (templateType == 2) {
            nativeAdTemplate = (LinearLayout) getLayoutInflater().inflate(R.layout.ad_unified_medium_template_view, null);
        } else {
            nativeAdTemplate = (LinearLayout) getLayoutInflater().inflate(R.layout.ad_unified_small_template_view, null);
        }

        if (nativeAdTemplate.findViewById(R.id.native_ad_view) != null) {
            adView = nativeAdTemplate.findViewById(R.id.native_ad_view);
        }

        if (adView != null) {
            populateNativeAdView(ad, adView);
            adViewContainer.removeAllViews();
            adViewContainer.addView(nativeAdTemplate);
            if (adViewContainer.getVisibility() == View.GONE) {
                adViewContainer.setVisibility(View.VISIBLE);
            }
        } else {
            adViewContainer.removeAllViews();
            if (adViewContainer.getVisibility() == View.VISIBLE) {
                adViewContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Requests one Ad Manager native ad for the slot. On failure, if this call is not already a
     * retry and fallback is enabled, and AdUtils.getFailureCount for native_advance_ad returns
     * exactly 7, it retries once through loadAdmobNativeAdvance with isRetry true, provided an
     * Admob unit id is set. Every other failure falls back to a house native ad, or hides the slot
     * when no house data exists.
     */
    private void loadAdManagerNativeAdvance(final boolean isRetry, final int templateType) {
        // Caches the slot views and empties the container. If any of the three views is missing,
        // the fields stay null and the check below skips the whole request.
        initAdViews();
        if (adViewContainer != null && adDisplayLayout != null && attributionText != null) {
            // The layout params are changed in place, so the slot stretches to the parent's width
            // while its height follows the template.
            adDisplayLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            adDisplayLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            adViewContainer.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            adViewContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

            // Reserves space before the ad arrives so the screen does not jump when it loads. For
            // example, at density 2.0, templates 3 and 2 reserve 360 dp = 720 px and the small
            // template reserves 220 dp = 440 px.
            if (templateType == 3) {
                adViewContainer.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 360.0F, getResources().getDisplayMetrics()));
            } else if (templateType == 2) {
                adViewContainer.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 360.0F, getResources().getDisplayMetrics()));
            } else {
                adViewContainer.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 220.0F, getResources().getDisplayMetrics()));
            }
            // Attribution visibility and background style come from AdUtils settings that are read
            // on every load, so a change to those settings applies to the next load.
            if (AdUtils.isAttributionVisible(getHostActivity())) {
                attributionText.setVisibility(View.VISIBLE);
            } else {
                attributionText.setVisibility(View.GONE);
            }
            if (AdUtils.isOutlineBackgroundEnabled(getHostActivity())) {
                adDisplayLayout.setBackgroundResource(R.drawable.ad_unified_background_outline_shape);
            } else {
                adDisplayLayout.setBackgroundColor(getResources().getColor(R.color.ad_unified_background_color));
            }

            // The unit id comes from AdUtils under the key native_advance_ad, the same key used
            // for failure counts, loaded marks and house data in this path.
            AdLoader.Builder builder = new AdLoader.Builder(getHostActivity(), AdUtils.getAdManagerUnitId(getHostActivity(), "native_advance_ad"));
            // The AdLoader calls back with the ad object, and showNativeAdSecond attaches it. The
            // listener below only handles load status.
            builder.forNativeAd(ad -> showNativeAdSecond(templateType, ad));

            // Video in native ads starts muted.
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
            builder.withNativeAdOptions(adOptions);

            AdLoader adLoader = builder.withAdListener(new AdListener() {
                // Runs in this order: log, record the failure with markAdManagerFailed, destroy
                // any native ad kept from this path, clear the container, then choose the
                // fallback. The destroy happens before the next attempt, so a retry never finds an
                // old ad in nativeAdSecond.
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    AppLog.logInfo(logTag, "loadAdManagerNativeAdvanceAdd AdError isRetry:" + isRetry);
                    AppLog.logInfo(logTag, "loadAdManagerNativeAdvanceAdd AdError Code:" + adError.getCode());
                    AppLog.logInfo(logTag, "loadAdManagerNativeAdvanceAdd AdError Message:" + adError.getMessage());
                    AdUtils.logAdError(getHostActivity(), "<b><< AdManager Native Advance >> </b>Error Code & Message: " + adError.getCode() + " (" + adError.getMessage() + ")");
                    AdUtils.markAdManagerFailed(getHostActivity(), "native_advance_ad");
                    if (nativeAdSecond != null) {
                        nativeAdSecond.destroy();
                        nativeAdSecond = null;
                    }
                    adViewContainer.removeAllViews();
                    // isRetry true means this load was already a retry from the other network, so
                    // it goes straight to the house ad and never sends control back. This stops
                    // two failing networks from calling each other in a loop.
                    if (isRetry || !AdUtils.isFallbackEnabled(getHostActivity())) {
                        HouseAdsData houseAdsData = AdUtils.getHouseAdsData(getHostActivity(), "native_advance_ad");
                        if (houseAdsData != null) {
                            showHouseAdsNativeAd(houseAdsData, templateType);
                        } else {
                            hideAdViews();
                        }
                    } else {
                        // Example: isRetry false, fallback enabled, failure count 7 and a
                        // non-empty Admob unit id leads to loadAdmobNativeAdvance(true,
                        // templateType). A count of 6 or 8 skips the retry and goes to the house
                        // ad.
                        if (AdUtils.getFailureCount(getHostActivity(), "native_advance_ad") == 7) {
                            // An empty Admob unit id means there is nothing to retry with, so the
                            // house-ad branch is used.
                            if (AdUtils.getAdmobUnitId(getHostActivity(), "native_advance_ad").length() != 0) {
                                loadAdmobNativeAdvance(true, templateType);
                            } else {
                                HouseAdsData houseAdsData = AdUtils.getHouseAdsData(getHostActivity(), "native_advance_ad");
                                if (houseAdsData != null) {
                                    showHouseAdsNativeAd(houseAdsData, templateType);
                                } else {
                                    hideAdViews();
                                }
                            }
                        } else {
                            HouseAdsData houseAdsData = AdUtils.getHouseAdsData(getHostActivity(), "native_advance_ad");
                            if (houseAdsData != null) {
                                showHouseAdsNativeAd(houseAdsData, templateType);
                            } else {
                                hideAdViews();
                            }
                        }
                    }
                }

                // A successful load is recorded with AdUtils.markAdLoaded under the same key that
                // a failure would record.
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    AppLog.logInfo(logTag, "NativeAd loadAdManagerNativeAdvanceAdd:onAdLoaded");
                    AdUtils.markAdLoaded(getHostActivity(), "native_advance_ad");
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    AppLog.logInfo(logTag, "NativeAd loadAdManagerNativeAdvanceAdd:onAdClicked");
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    AppLog.logInfo(logTag, "NativeAd loadAdManagerNativeAdvanceAdd:onAdClosed");
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    AppLog.logInfo(logTag, "NativeAd loadAdManagerNativeAdvanceAdd:onAdImpression");
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    AppLog.logInfo(logTag, "NativeAd loadAdManagerNativeAdvanceAdd:onAdOpened");
                }
            }).build();

            // Ad Manager loads use AdManagerAdRequest, while the Admob loaders use a plain
            // AdRequest.
            AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
            adLoader.loadAd(adRequest);
        }
    }

    /**
     * Creates and loads the Ad Manager adaptive banner. It does not call initAdViews or check the
     * cached views itself; its only caller is the layout listener or post set up by
     * loadAdManagerBannerWhenLaidOut, which has already cached them.
     */
    private void loadAdManagerBanner(final boolean isRetry) {
        // A new AdManagerAdView is made on each call, and the old reference in the field is
        // overwritten. removeAds and the failure handler destroy only the view currently in the
        // field.
        adManagerBanner = new AdManagerAdView(getHostActivity());
        adManagerBanner.setAdUnitId(AdUtils.getAdManagerUnitId(getHostActivity(), "banner_ad"));
        adViewContainer.removeAllViews();
        adViewContainer.addView(adManagerBanner);
        if (adViewContainer.getVisibility() == View.GONE) {
            adViewContainer.setVisibility(View.VISIBLE);
        }
        // The size is computed after the view has been added and after layout has run, so
        // getAdaptiveBannerSize reads the container's real width.
        AdSize adSize = getAdaptiveBannerSize();
        adManagerBanner.setAdSize(adSize);
        // The failure steps mirror the native path, but the house fallback is
        // showHouseAdsSquareBanner with isFixedSize false, so a house banner with no stored size
        // takes the adaptive banner size.
        adManagerBanner.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                // Any exception thrown while handling the failure is printed and swallowed, which
                // can leave the slot empty but still visible.
                try {
                    AppLog.logInfo(logTag, "loadAdManagerBanner AdError isRetry:" + isRetry);
                    AppLog.logInfo(logTag, "loadAdManagerBanner AdError Code:" + adError.getCode());
                    AppLog.logInfo(logTag, "loadAdManagerBanner AdError Message:" + adError.getMessage());
                    AdUtils.logAdError(getHostActivity(), "<b><< AdManager Banner >> </b>Error Code & Message: " + adError.getCode() + " (" + adError.getMessage() + ")");
                    AdUtils.markAdManagerFailed(getHostActivity(), "banner_ad");
                    if (adManagerBanner != null) {
                        adManagerBanner.destroy();
                        adManagerBanner = null;
                    }
                    adViewContainer.removeAllViews();
                    if (isRetry || !AdUtils.isFallbackEnabled(getHostActivity())) {
                        HouseAdsData houseAdsData = AdUtils.getHouseAdsData(getHostActivity(), "banner_ad");
                        if (houseAdsData != null) {
                            showHouseAdsSquareBanner(houseAdsData, false);
                        } else {
                            hideAdViews();
                        }
                    } else {
                        if (AdUtils.getFailureCount(getHostActivity(), "banner_ad") == 7) {
                            if (AdUtils.getAdmobUnitId(getHostActivity(), "banner_ad").length() != 0) {
                                // The retry goes through loadAdmobBannerWhenLaidOut, not
                                // loadAdmobBanner. That call runs initAdViews again and waits for
                                // a new layout pass before measuring.
                                loadAdmobBannerWhenLaidOut(true);
                            } else {
                                HouseAdsData houseAdsData = AdUtils.getHouseAdsData(getHostActivity(), "banner_ad");
                                if (houseAdsData != null) {
                                    showHouseAdsSquareBanner(houseAdsData, false);
                                } else {
                                    hideAdViews();
                                }
                            }
                        } else {
                            HouseAdsData houseAdsData = AdUtils.getHouseAdsData(getHostActivity(), "banner_ad");
                            if (houseAdsData != null) {
                                showHouseAdsSquareBanner(houseAdsData, false);
                            } else {
                                hideAdViews();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // On load, only the status is logged and recorded. The banner is already in the
            // container, so there is nothing to attach.
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                AppLog.logInfo(logTag, "loadAdManagerBanner:onAdLoaded");
                AdUtils.markAdLoaded(getHostActivity(), "banner_ad");
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                AppLog.logInfo(logTag, "loadAdManagerBanner:onAdClicked");
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                AppLog.logInfo(logTag, "loadAdManagerBanner:onAdClosed");
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                AppLog.logInfo(logTag, "loadAdManagerBanner:onAdImpression");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                AppLog.logInfo(logTag, "loadAdManagerBanner:onAdOpened");
            }
        });
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        adManagerBanner.loadAd(adRequest);
    }

    /**
     * Loads an Ad Manager banner of fixed size MEDIUM_RECTANGLE into a slot that wraps its
     * content. Its failure handling matches the banner path, except that the retry goes to
     * loadAdmobSquareBanner and the house fallback uses the fixed size.
     */
    private void loadAdManagerSquareBanner(final boolean isRetry) {
        initAdViews();
        if (adViewContainer != null && adDisplayLayout != null && attributionText != null) {
            // Errors while sizing and styling the slot are printed, and the ad request still goes
            // ahead below.
            try {
                adDisplayLayout.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                adDisplayLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                adViewContainer.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                adViewContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // Reserves the 300 x 250 dp rectangle in pixels; at density 3.0 this comes to 900
                // x 750 px.
                adViewContainer.setMinimumWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300.0F, getResources().getDisplayMetrics()));
                adViewContainer.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250.0F, getResources().getDisplayMetrics()));
                if (AdUtils.isAttributionVisible(getHostActivity())) {
                    attributionText.setVisibility(View.VISIBLE);
                } else {
                    attributionText.setVisibility(View.GONE);
                }
                if (AdUtils.isOutlineBackgroundEnabled(getHostActivity())) {
                    adDisplayLayout.setBackgroundResource(R.drawable.ad_unified_background_outline_shape);
                } else {
                    adDisplayLayout.setBackgroundColor(getResources().getColor(R.color.ad_unified_background_color));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            adManagerSquareBanner = new AdManagerAdView(getHostActivity());
            adManagerSquareBanner.setAdUnitId(AdUtils.getAdManagerUnitId(getHostActivity(), "square_banner_ad"));
            // A fixed size needs no layout pass, so this path loads at once without the
            // WhenLaidOut wait.
            adManagerSquareBanner.setAdSize(AdSize.MEDIUM_RECTANGLE);
            adViewContainer.removeAllViews();
            adViewContainer.addView(adManagerSquareBanner);
            if (adViewContainer.getVisibility() == View.GONE) {
                adViewContainer.setVisibility(View.VISIBLE);
            }
            // The failure handler destroys adManagerSquareBanner and clears the container before
            // choosing between an Admob retry, a house banner with isFixedSize true, or hiding the
            // slot.
            adManagerSquareBanner.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    try {
                        AppLog.logInfo(logTag, "loadAdManagerSquareBannerAdd AdError isRetry:" + isRetry);
                        AppLog.logInfo(logTag, "loadAdManagerSquareBannerAdd AdError Code:" + adError.getCode());
                        AppLog.logInfo(logTag, "loadAdManagerSquareBannerAdd AdError Message:" + adError.getMessage());
                        AdUtils.logAdError(getHostActivity(), "<b><< AdManager Square Banner >> </b>Error Code & Message: " + adError.getCode() + " (" + adError.getMessage() + ")");
                        AdUtils.markAdManagerFailed(getHostActivity(), "square_banner_ad");
                        if (adManagerSquareBanner != null) {
                            adManagerSquareBanner.destroy();
                            adManagerSquareBanner = null;
                        }
                        adViewContainer.removeAllViews();
                        if (isRetry || !AdUtils.isFallbackEnabled(getHostActivity())) {
                            HouseAdsData houseAdsData = AdUtils.getHouseAdsData(getHostActivity(), "square_banner_ad");
                            if (houseAdsData != null) {
                                showHouseAdsSquareBanner(houseAdsData, true);
                            } else {
                                hideAdViews();
                            }
                        } else {
                            if (AdUtils.getFailureCount(getHostActivity(), "square_banner_ad") == 7) {
                                if (AdUtils.getAdmobUnitId(getHostActivity(), "square_banner_ad").length() != 0) {
                                    // The Admob square loader is called directly with isRetry
                                    // true. It runs initAdViews again and replaces the container's
                                    // contents.
                                    loadAdmobSquareBanner(true);
                                } else {
                                    HouseAdsData houseAdsData = AdUtils.getHouseAdsData(getHostActivity(), "square_banner_ad");
                                    if (houseAdsData != null) {
                                        showHouseAdsSquareBanner(houseAdsData, true);
                                    } else {
                                        hideAdViews();
                                    }
                                }
                            } else {
                                HouseAdsData houseAdsData = AdUtils.getHouseAdsData(getHostActivity(), "square_banner_ad");
                                if (houseAdsData != null) {
                                    showHouseAdsSquareBanner(houseAdsData, true);
                                } else {
                                    hideAdViews();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    AppLog.logInfo(logTag, "loadAdManagerSquareBannerAdd:onAdLoaded");
                    AdUtils.markAdLoaded(getHostActivity(), "square_banner_ad");
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    AppLog.logInfo(logTag, "loadAdManagerSquareBannerAdd:onAdClicked");
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    AppLog.logInfo(logTag, "loadAdManagerSquareBannerAdd:onAdClosed");
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    AppLog.logInfo(logTag, "loadAdManagerSquareBannerAdd:onAdImpression");
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    AppLog.logInfo(logTag, "loadAdManagerSquareBannerAdd:onAdOpened");
                }
            });
            AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
            adManagerSquareBanner.loadAd(adRequest);
        }
    }

    /**
     * Requests one Admob native ad; it is the mirror of loadAdManagerNativeAdvance. A qualifying
     * failure retries through loadAdManagerNativeAdvance with isRetry true when an Ad Manager unit
     * id is set; otherwise the house native ad is shown or the slot is hidden.
     */
    private void loadAdmobNativeAdvance(final boolean isRetry, final int templateType) {
        initAdViews();
        if (adViewContainer != null && adDisplayLayout != null && attributionText != null) {
            adDisplayLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            adDisplayLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            adViewContainer.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            adViewContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

            if (templateType == 3) {
                adViewContainer.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 360.0F, getResources().getDisplayMetrics()));
            } else if (templateType == 2) {
                adViewContainer.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 360.0F, getResources().getDisplayMetrics()));
            } else {
                adViewContainer.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 220.0F, getResources().getDisplayMetrics()));
            }
            if (AdUtils.isAttributionVisible(getHostActivity())) {
                attributionText.setVisibility(View.VISIBLE);
            } else {
                attributionText.setVisibility(View.GONE);
            }
            if (AdUtils.isOutlineBackgroundEnabled(getHostActivity())) {
                adDisplayLayout.setBackgroundResource(R.drawable.ad_unified_background_outline_shape);
            } else {
                adDisplayLayout.setBackgroundColor(getResources().getColor(R.color.ad_unified_background_color));
            }

            // The Admob unit id is read under the same native_advance_ad key that the Ad Manager
            // path uses, so failure counts for the two networks share one key name.
            AdLoader.Builder builder = new AdLoader.Builder(getHostActivity(), AdUtils.getAdmobUnitId(getHostActivity(), "native_advance_ad"));
            // Ads from this loader go to showNativeAd and are kept in nativeAd.
            builder.forNativeAd(ad -> showNativeAd(templateType, ad));

            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
            builder.withNativeAdOptions(adOptions);

            // On failure, markAdmobFailed is used here instead of markAdManagerFailed, and the ad
            // destroyed is the one in nativeAd.
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    AppLog.logInfo(logTag, "loadAdmobNativeAdvanceAdd AdError isRetry:" + isRetry);
                    AppLog.logInfo(logTag, "loadAdmobNativeAdvanceAdd AdError Code:" + adError.getCode());
                    AppLog.logInfo(logTag, "loadAdmobNativeAdvanceAdd AdError Message:" + adError.getMessage());
                    AdUtils.logAdError(getHostActivity(), "<b><< Admob Native Advance >> </b>Error Code & Message: " + adError.getCode() + " (" + adError.getMessage() + ")");
                    AdUtils.markAdmobFailed(getHostActivity(), "native_advance_ad");
                    if (nativeAd != null) {
                        nativeAd.destroy();
                        nativeAd = null;
                    }
                    adViewContainer.removeAllViews();
                    if (isRetry || !AdUtils.isFallbackEnabled(getHostActivity())) {
                        HouseAdsData houseAdsData = AdUtils.getHouseAdsData(getHostActivity(), "native_advance_ad");
                        if (houseAdsData != null) {
                            showHouseAdsNativeAd(houseAdsData, templateType);
                        } else {
                            hideAdViews();
                        }
                    } else {
                        if (AdUtils.getFailureCount(getHostActivity(), "native_advance_ad") == 7) {
                            // The retry is allowed only when an Ad Manager unit id exists. An
                            // empty id falls through to the house ad.
                            if (AdUtils.getAdManagerUnitId(getHostActivity(), "native_advance_ad").length() != 0) {
                                loadAdManagerNativeAdvance(true, templateType);
                            } else {
                                HouseAdsData houseAdsData = AdUtils.getHouseAdsData(getHostActivity(), "native_advance_ad");
                                if (houseAdsData != null) {
                                    showHouseAdsNativeAd(houseAdsData, templateType);
                                } else {
                                    hideAdViews();
                                }
                            }
                        } else {
                            HouseAdsData houseAdsData = AdUtils.getHouseAdsData(getHostActivity(), "native_advance_ad");
                            if (houseAdsData != null) {
                                showHouseAdsNativeAd(houseAdsData, templateType);
                            } else {
                                hideAdViews();
                            }
                        }
                    }
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    AppLog.logInfo(logTag, "NativeAd loadAdmobNativeAdvanceAdd:onAdLoaded");
                    AdUtils.markAdLoaded(getHostActivity(), "native_advance_ad");
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    AppLog.logInfo(logTag, "NativeAd loadAdmobNativeAdvanceAdd:onAdClicked");
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    AppLog.logInfo(logTag, "NativeAd loadAdmobNativeAdvanceAdd:onAdClosed");
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    AppLog.logInfo(logTag, "NativeAd loadAdmobNativeAdvanceAdd:onAdImpression");
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    AppLog.logInfo(logTag, "NativeAd loadAdmobNativeAdvanceAdd:onAdOpened");
                }
            }).build();

            // A plain AdRequest, matching the Admob unit id.
            AdRequest adRequest = new AdRequest.Builder().build();
            adLoader.loadAd(adRequest);
        }
    }

    /**
     * Creates and loads the Admob adaptive banner. Like loadAdManagerBanner, it relies on
     * loadAdmobBannerWhenLaidOut having cached the slot views and waited for layout.
     */
    private void loadAdmobBanner(final boolean isRetry) {
        admobBanner = new AdView(getHostActivity());
        admobBanner.setAdUnitId(AdUtils.getAdmobUnitId(getHostActivity(), "banner_ad"));
        // The size is set before the view is added, while the Ad Manager path sets it after; both
        // read the container width after layout, so the result is the same.
        AdSize adSize = getAdaptiveBannerSize();
        admobBanner.setAdSize(adSize);
        // Replaces any earlier content, including a house banner or a native template, with the
        // new AdView.
        adViewContainer.removeAllViews();
        adViewContainer.addView(admobBanner);
        if (adViewContainer.getVisibility() == View.GONE) {
            adViewContainer.setVisibility(View.VISIBLE);
        }
        // Handles failure like the Ad Manager banner: destroy admobBanner, clear the container,
        // then retry Ad Manager once, show a house banner with adaptive size, or hide the slot.
        admobBanner.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                try {
                    AppLog.logInfo(logTag, "loadAdmobBanner AdError isRetry:" + isRetry);
                    AppLog.logInfo(logTag, "loadAdmobBanner AdError Code:" + adError.getCode());
                    AppLog.logInfo(logTag, "loadAdmobBanner AdError Message:" + adError.getMessage());
                    AdUtils.logAdError(getHostActivity(), "<b><< Admob Banner >> </b>Error Code & Message: " + adError.getCode() + " (" + adError.getMessage() + ")");
                    AdUtils.markAdmobFailed(getHostActivity(), "banner_ad");
                    if (admobBanner != null) {
                        admobBanner.destroy();
                        admobBanner = null;
                    }
                    adViewContainer.removeAllViews();
                    if (isRetry || !AdUtils.isFallbackEnabled(getHostActivity())) {
                        HouseAdsData houseAdsData = AdUtils.getHouseAdsData(getHostActivity(), "banner_ad");
                        if (houseAdsData != null) {
                            showHouseAdsSquareBanner(houseAdsData, false);
                        } else {
                            hideAdViews();
                        }
                    } else {
                        if (AdUtils.getFailureCount(getHostActivity(), "banner_ad") == 7) {
                            if (AdUtils.getAdManagerUnitId(getHostActivity(), "banner_ad").length() != 0) {
                                // The retry is deferred to the next layout pass through
                                // loadAdManagerBannerWhenLaidOut with isRetry true, so a second
                                // failure there ends at the house ad.
                                loadAdManagerBannerWhenLaidOut(true);
                            } else {
                                HouseAdsData houseAdsData = AdUtils.getHouseAdsData(getHostActivity(), "banner_ad");
                                if (houseAdsData != null) {
                                    showHouseAdsSquareBanner(houseAdsData, false);
                                } else {
                                    hideAdViews();
                                }
                            }
                        } else {
                            HouseAdsData houseAdsData = AdUtils.getHouseAdsData(getHostActivity(), "banner_ad");
                            if (houseAdsData != null) {
                                showHouseAdsSquareBanner(houseAdsData, false);
                            } else {
                                hideAdViews();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                AppLog.logInfo(logTag, "loadAdmobBanner:onAdLoaded");
                AdUtils.markAdLoaded(getHostActivity(), "banner_ad");
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                AppLog.logInfo(logTag, "loadAdmobBanner:onAdClicked");
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                AppLog.logInfo(logTag, "loadAdmobBanner:onAdClosed");
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                AppLog.logInfo(logTag, "loadAdmobBanner:onAdImpression");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                AppLog.logInfo(logTag, "loadAdmobBanner:onAdOpened");
            }
        });
        // The request is sent only after the listener is attached, so a fast failure still reaches
        // the handler.
        AdRequest adRequest = new AdRequest.Builder().build();
        admobBanner.loadAd(adRequest);
    }

    /**
     * The Admob version of the fixed medium-rectangle slot. Its setup and failure handling mirror
     * loadAdManagerSquareBanner, and the retry goes to loadAdManagerSquareBanner.
     */
    private void loadAdmobSquareBanner(final boolean isRetry) {
        initAdViews();
        if (adViewContainer != null && adDisplayLayout != null && attributionText != null) {
            try {
                adDisplayLayout.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                adDisplayLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                adViewContainer.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                adViewContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                adViewContainer.setMinimumWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300.0F, getResources().getDisplayMetrics()));
                adViewContainer.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250.0F, getResources().getDisplayMetrics()));
                if (AdUtils.isAttributionVisible(getHostActivity())) {
                    attributionText.setVisibility(View.VISIBLE);
                } else {
                    attributionText.setVisibility(View.GONE);
                }
                if (AdUtils.isOutlineBackgroundEnabled(getHostActivity())) {
                    adDisplayLayout.setBackgroundResource(R.drawable.ad_unified_background_outline_shape);
                } else {
                    adDisplayLayout.setBackgroundColor(getResources().getColor(R.color.ad_unified_background_color));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Each call builds a new AdView and overwrites admobSquareBanner.
            admobSquareBanner = new AdView(getHostActivity());
            admobSquareBanner.setAdUnitId(AdUtils.getAdmobUnitId(getHostActivity(), "square_banner_ad"));
            // A fixed size means no layout wait is needed before loading.
            admobSquareBanner.setAdSize(AdSize.MEDIUM_RECTANGLE);
            adViewContainer.removeAllViews();
            adViewContainer.addView(admobSquareBanner);
            if (adViewContainer.getVisibility() == View.GONE) {
                adViewContainer.setVisibility(View.VISIBLE);
            }
            admobSquareBanner.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    try {
                        AppLog.logInfo(logTag, "loadAdmobSquareBannerAdd AdError isRetry:" + isRetry);
                        AppLog.logInfo(logTag, "loadAdmobSquareBannerAdd AdError Code:" + adError.getCode());
                        AppLog.logInfo(logTag, "loadAdmobSquareBannerAdd AdError Message:" + adError.getMessage());
                        AdUtils.logAdError(getHostActivity(), "<b><< Admob Square Banner >> </b>Error Code & Message: " + adError.getCode() + " (" + adError.getMessage() + ")");
                        AdUtils.markAdmobFailed(getHostActivity(), "square_banner_ad");
                        if (admobSquareBanner != null) {
                            admobSquareBanner.destroy();
                            admobSquareBanner = null;
                        }
                        adViewContainer.removeAllViews();
                        // The same rule as the other paths: a retry or disabled fallback goes
                        // straight to the house square banner or to hiding.
                        if (isRetry || !AdUtils.isFallbackEnabled(getHostActivity())) {
                            HouseAdsData houseAdsData = AdUtils.getHouseAdsData(getHostActivity(), "square_banner_ad");
                            if (houseAdsData != null) {
                                showHouseAdsSquareBanner(houseAdsData, true);
                            } else {
                                hideAdViews();
                            }
                        } else {
                            if (AdUtils.getFailureCount(getHostActivity(), "square_banner_ad") == 7) {
                                if (AdUtils.getAdManagerUnitId(getHostActivity(), "square_banner_ad").length() != 0) {
                                    // A retry into Ad Manager, marked isRetry so that it cannot
                                    // come back here.
                                    loadAdManagerSquareBanner(true);
                                } else {
                                    HouseAdsData houseAdsData = AdUtils.getHouseAdsData(getHostActivity(), "square_banner_ad");
                                    if (houseAdsData != null) {
                                        showHouseAdsSquareBanner(houseAdsData, true);
                                    } else {
                                        hideAdViews();
                                    }
                                }
                            } else {
                                HouseAdsData houseAdsData = AdUtils.getHouseAdsData(getHostActivity(), "square_banner_ad");
                                if (houseAdsData != null) {
                                    showHouseAdsSquareBanner(houseAdsData, true);
                                } else {
                                    hideAdViews();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    AppLog.logInfo(logTag, "loadAdmobSquareBannerAdd:onAdLoaded");
                    AdUtils.markAdLoaded(getHostActivity(), "square_banner_ad");
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    AppLog.logInfo(logTag, "loadAdmobSquareBannerAdd:onAdClicked");
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    AppLog.logInfo(logTag, "loadAdmobSquareBannerAdd:onAdClosed");
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    AppLog.logInfo(logTag, "loadAdmobSquareBannerAdd:onAdImpression");
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    AppLog.logInfo(logTag, "loadAdmobSquareBannerAdd:onAdOpened");
                }
            });
            AdRequest adRequest = new AdRequest.Builder().build();
            admobSquareBanner.loadAd(adRequest);
        }
    }

    /**
     * Shows a house banner built from houseAdsData, sizing the slot from the header image size
     * stored in that object. The size fields of the passed object are overwritten here, so a later
     * use of the same object sees the adjusted values.
     */
    private void showHouseAdsSquareBanner(final HouseAdsData houseAdsData, final boolean isFixedSize) {
        // Runs before the null check, so even the null case has its views cached and hideAdViews
        // can act on them.
        initAdViews();
        if (houseAdsData == null) {
            AppLog.logInfo(logTag, "SquareBanner loadHouseAdsSquareBannerAdd:No houseAdsData found");
            hideAdViews();
            return;
        }

        // Both square and adaptive house banners use WRAP_CONTENT, so the slot shrinks to the
        // minimum size set below.
        if (adViewContainer != null && adDisplayLayout != null && attributionText != null) {
            adDisplayLayout.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            adDisplayLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            adViewContainer.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            adViewContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

            // A stored size with both values above zero is kept, but it is scaled down to fit the
            // screen width if it is wider.
            if (houseAdsData.header_image_width > 0 && houseAdsData.header_image_height > 0) {
                DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                // The screen width in dp, rounded. Example: 1080 px at density 3.0 gives 360 dp.
                int adWidth = Math.round(displayMetrics.widthPixels / displayMetrics.density);
                AppLog.logInfo(logTag, "SquareBanner houseAdsData.adWidth:" + adWidth);
                if (houseAdsData.header_image_width > adWidth) {
                    // The width is scaled down and the height keeps the aspect ratio. Example: 600
                    // x 500 on a 360 dp screen gives height round(500 * 360 / 600) = 300 and width
                    // 360. The height must be computed before the width is overwritten, because
                    // the formula reads the old width.
                    houseAdsData.header_image_height = Math.round((float) (houseAdsData.header_image_height * adWidth) / houseAdsData.header_image_width);
                    houseAdsData.header_image_width = adWidth;
                }
            } else {
                // With no usable stored size, square slots get 300 x 250 dp and banner slots get
                // the adaptive banner size. A zero or negative value in either field counts as no
                // size.
                if (isFixedSize) {
                    houseAdsData.header_image_width = 300;
                    houseAdsData.header_image_height = 250;
                } else {
                    AdSize adSize = getAdaptiveBannerSize();
                    houseAdsData.header_image_width = adSize.getWidth();
                    houseAdsData.header_image_height = adSize.getHeight();
                }
            }

            // The stored values are treated as dp and turned into pixels using the activity's
            // density. Example: 360 x 300 dp at density 3.0 gives a minimum of 1080 x 900 px.
            adViewContainer.setMinimumWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, houseAdsData.header_image_width, getResources().getDisplayMetrics()));
            adViewContainer.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, houseAdsData.header_image_height, getResources().getDisplayMetrics()));

            AppLog.logInfo(logTag, "SquareBanner houseAdsData.header_image_width:" + houseAdsData.header_image_width);
            AppLog.logInfo(logTag, "SquareBanner houseAdsData.header_image_height:" + houseAdsData.header_image_height);

            if (AdUtils.isAttributionVisible(getHostActivity())) {
                attributionText.setVisibility(View.VISIBLE);
            } else {
                attributionText.setVisibility(View.GONE);
            }
            if (AdUtils.isOutlineBackgroundEnabled(getHostActivity())) {
                adDisplayLayout.setBackgroundResource(R.drawable.ad_unified_background_outline_shape);
            } else {
                adDisplayLayout.setBackgroundColor(getResources().getColor(R.color.ad_unified_background_color));
            }

            // The template is inflated with no parent; HouseAdsBanner fills it before it is added
            // to the container.
            LinearLayout houseAdsBannerTemplate = (LinearLayout) getLayoutInflater().inflate(R.layout.house_ads_banner_template_view, null);
            HouseAdsBanner houseAdsBanner = new HouseAdsBanner(getHostActivity());
            // Of the listener events, only onAdLoadFailed changes the screen: it hides the slot.
            // The others only log.
            houseAdsBanner.setListener(new HouseAdsCallback() {
                @Override
                public void onAdShown() {
                    AppLog.logInfo(logTag, "SquareBanner loadHouseAdsSquareBannerAdd:onAdShown");
                }

                @Override
                public void onAdLoadFailed() {
                    AppLog.logInfo(logTag, "SquareBanner loadHouseAdsSquareBannerAdd:onAdLoadFailed");
                    hideAdViews();
                }

                @Override
                public void onAdClicked() {
                    AppLog.logInfo(logTag, "SquareBanner loadHouseAdsSquareBannerAdd:onAdClicked");
                }

                @Override
                public void onAdClosed() {
                    AppLog.logInfo(logTag, "SquareBanner loadHouseAdsSquareBannerAdd:onAdClosed");
                }

                @Override
                public void onAdLoaded() {
                    AppLog.logInfo(logTag, "SquareBanner loadHouseAdsSquareBannerAdd:onAdLoaded");
                }
            });
            AppLog.logInfo(logTag, "SquareBanner loadHouseAdsSquareBannerAdd: found");
            // The template is filled before it replaces the container's contents, so the container
            // never shows an empty template.
            houseAdsBanner.populate(houseAdsData, houseAdsBannerTemplate);
            adViewContainer.removeAllViews();
            adViewContainer.addView(houseAdsBannerTemplate);
            if (adViewContainer.getVisibility() == View.GONE) {
                adViewContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Starts or reuses a house interstitial. A ready one is shown at once only in direct-ad mode;
     * otherwise it waits in houseAdsInterstitial for processDirectAd. A new one is created with
     * its listener and started by showAd; the listener clears the progress dialog, records the
     * load, and shows the ad once when direct-ad mode is on.
     */
    private void loadHouseAdsInterstitial(final HouseAdsData houseAdsData) {
        // Reuse needs both a non-null object and isAdReady. An object that is still loading leads
        // to a new load that replaces the field.
        if (houseAdsInterstitial != null && houseAdsInterstitial.isAdReady()) {
            AppLog.logInfo(AdUtils.LOG_TAG, "loadHouseAdsInterstitialAdd Already Loaded");
            if (AdUtils.isDirectAdEnabled(getHostActivity())) {
                showHouseAdsInterstitial();
            }
        } else {
            // The progress dialog is shown only when AdUtils enables it. Load success and load
            // failure both hide it again.
            AppLog.logInfo(AdUtils.LOG_TAG, "loadHouseAdsInterstitialAdd New Load");
            if (AdUtils.isProgressDialogEnabled(getHostActivity())) {
                setProgressDialogVisible(true);
            }
            houseAdsInterstitial = new HouseAdsInterstitial(getHostActivity());
            // This listener keeps its isShown flag per load, because each new HouseAdsInterstitial
            // gets a new listener object.
            houseAdsInterstitial.setListener(new HouseAdsCallback() {
                // The open interstitial reports onAdLoaded again when its own images load.
                private boolean isShown;

                @Override
                public void onAdShown() {
                    AppLog.logInfo(AdUtils.LOG_TAG, "loadHouseAdsInterstitialAdd: onAdShown");
                    isShown = true;
                }

                // On failure, the dialog is hidden and the reference dropped. No callback runs,
                // because a failed load is not the close that interstitialCallback waits for.
                @Override
                public void onAdLoadFailed() {
                    setProgressDialogVisible(false);
                    if (houseAdsInterstitial != null) {
                        houseAdsInterstitial = null;
                    }
                }

                @Override
                public void onAdClicked() {
                    AppLog.logInfo(AdUtils.LOG_TAG, "loadHouseAdsInterstitialAdd: onAdClicked");
                }

                // Closing drops the object, so the next checkProcessAd starts a new load, and then
                // hands control back to the caller through interstitialCallback.
                @Override
                public void onAdClosed() {
                    AppLog.logInfo(AdUtils.LOG_TAG, "loadHouseAdsInterstitialAdd: onAdClosed");
                    if (houseAdsInterstitial != null) {
                        houseAdsInterstitial = null;
                    }
                    if (interstitialCallback != null) {
                        interstitialCallback.onDone();
                    }
                }

                // Records the load under interstitial_ad, the key AdUtils.isInterstitialPreloaded
                // is asked about in processDirectAd.
                @Override
                public void onAdLoaded() {
                    AppLog.logInfo(AdUtils.LOG_TAG, "loadHouseAdsInterstitialAdd: New onAdLoaded");
                    setProgressDialogVisible(false);
                    AdUtils.markAdLoaded(getHostActivity(), "interstitial_ad");
                    if (!isShown && AdUtils.isDirectAdEnabled(getHostActivity())) {
                        showHouseAdsInterstitial();
                    }
                }
            });
            houseAdsInterstitial.showAd(houseAdsData);
        }
    }

    /**
     * Loads an Admob interstitial into admobInterstitial, or reuses the one already there. On
     * load, it attaches close and failed-show handlers that run interstitialCallback, then shows
     * the ad at once only in direct-ad mode. On failure, it applies the same retry rules as the
     * slot loaders, but the final fallback is a house interstitial, and nothing happens when no
     * house data exists.
     */
    private void preloadAdmobInterstitial(final boolean isRetry) {
        // A loaded ad is reused instead of loading again; outside direct-ad mode it simply stays
        // ready for processDirectAd.
        if (admobInterstitial != null) {
            AppLog.logInfo(AdUtils.LOG_TAG, "preloadAdmobInterstitialAd Already Loaded");
            if (AdUtils.isDirectAdEnabled(getHostActivity())) {
                showAdmobInterstitial();
            }
        } else {
            AppLog.logInfo(AdUtils.LOG_TAG, "preloadAdmobInterstitialAd New Load");
            if (AdUtils.isProgressDialogEnabled(getHostActivity())) {
                setProgressDialogVisible(true);
            }
            AdRequest adRequest = new AdRequest.Builder().build();
            // The unit id is read under the interstitial_ad key, which the failure counts and
            // loaded marks also use.
            InterstitialAd.load(getHostActivity(), AdUtils.getAdmobUnitId(getHostActivity(), "interstitial_ad"), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    // The ad is stored before the callbacks are attached, so processDirectAd can
                    // find it as soon as the load is reported.
                    admobInterstitial = interstitialAd;
                    AppLog.logInfo(AdUtils.LOG_TAG, "preloadAdmobInterstitialAd: New onAdLoaded");
                    admobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        // Dismissal drops the ad, because a shown interstitial cannot be shown
                        // again, and then returns control to the waiting caller.
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            AppLog.logInfo(AdUtils.LOG_TAG, "preloadAdmobInterstitialAd: onAdClosed");
                            if (admobInterstitial != null) {
                                admobInterstitial = null;
                            }
                            if (interstitialCallback != null) {
                                interstitialCallback.onDone();
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // A failed show drops the ad and runs the waiting callback, as a
                            // dismissal does.
                            if (admobInterstitial != null) {
                                admobInterstitial = null;
                            }
                            AppLog.logInfo(logTag, "preloadAdmobInterstitialAd AdError Code:" + adError.getCode());
                            AppLog.logInfo(logTag, "preloadAdmobInterstitialAd AdError Message:" + adError.getMessage());
                            AdUtils.logAdError(getHostActivity(), "<b><< Admob Interstitial >> </b>Error Code & Message: " + adError.getCode() + " (" + adError.getMessage() + ")");
                            if (interstitialCallback != null) {
                                interstitialCallback.onDone();
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            AppLog.logInfo(AdUtils.LOG_TAG, "preloadAdmobInterstitialAd: onAdClicked");
                        }
                    });
                    // The dialog is hidden before any show, so it is not left over the
                    // interstitial.
                    setProgressDialogVisible(false);
                    AdUtils.markAdLoaded(getHostActivity(), "interstitial_ad");
                    if (AdUtils.isDirectAdEnabled(getHostActivity())) {
                        showAdmobInterstitial();
                    }
                }

                // On failure the dialog is hidden, any old ad is dropped, and the failure is
                // recorded before the fallback is chosen. When the fallback has no house data,
                // nothing more happens and any waiting caller is not called.
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    setProgressDialogVisible(false);
                    if (admobInterstitial != null) {
                        admobInterstitial = null;
                    }
                    AppLog.logInfo(logTag, "preloadAdmobInterstitialAd AdError isRetry:" + isRetry);
                    AppLog.logInfo(logTag, "preloadAdmobInterstitialAd AdError Code:" + adError.getCode());
                    AppLog.logInfo(logTag, "preloadAdmobInterstitialAd AdError Message:" + adError.getMessage());
                    AdUtils.logAdError(getHostActivity(), "<b><< Admob Interstitial >> </b>Error Code & Message: " + adError.getCode() + " (" + adError.getMessage() + ")");
                    AdUtils.markAdmobFailed(getHostActivity(), "interstitial_ad");
                    if (isRetry || !AdUtils.isFallbackEnabled(getHostActivity())) {
                        HouseAdsData houseAdsData = AdUtils.getHouseAdsData(getHostActivity(), "interstitial_ad");
                        if (houseAdsData != null) {
                            loadHouseAdsInterstitial(houseAdsData);
                        }
                    } else {
                        // Example: isRetry false, fallback enabled, a failure count of 7 and a
                        // non-empty Ad Manager unit id lead to preloadAdManagerInterstitial(true).
                        // Any other count goes to the house interstitial.
                        if (AdUtils.getFailureCount(getHostActivity(), "interstitial_ad") == 7) {
                            if (AdUtils.getAdManagerUnitId(getHostActivity(), "interstitial_ad").length() != 0) {
                                preloadAdManagerInterstitial(true);
                            } else {
                                HouseAdsData houseAdsData = AdUtils.getHouseAdsData(getHostActivity(), "interstitial_ad");
                                if (houseAdsData != null) {
                                    loadHouseAdsInterstitial(houseAdsData);
                                }
                            }
                        } else {
                            HouseAdsData houseAdsData = AdUtils.getHouseAdsData(getHostActivity(), "interstitial_ad");
                            if (houseAdsData != null) {
                                loadHouseAdsInterstitial(houseAdsData);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * The Ad Manager mirror of preloadAdmobInterstitial. It keeps the loaded ad in
     * adManagerInterstitial, retries once through preloadAdmobInterstitial when allowed, and
     * otherwise falls back to a house interstitial.
     */
    private void preloadAdManagerInterstitial(final boolean isRetry) {
        // An Ad Manager ad that is already loaded is shown in direct-ad mode or kept for
        // processDirectAd.
        if (adManagerInterstitial != null) {
            AppLog.logInfo(AdUtils.LOG_TAG, "preloadAdManagerInterstitialAd Already Loaded");
            if (AdUtils.isDirectAdEnabled(getHostActivity())) {
                showAdManagerInterstitial();
            }
        } else {
            if (AdUtils.isProgressDialogEnabled(getHostActivity())) {
                setProgressDialogVisible(true);
            }
            AppLog.logInfo(AdUtils.LOG_TAG, "preloadAdManagerInterstitialAd New Load");
            AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
            // The load result arrives through this callback, and the ad is stored in the field
            // before anything is shown.
            AdManagerInterstitialAd.load(getHostActivity(), AdUtils.getAdManagerUnitId(getHostActivity(), "interstitial_ad"), adRequest, new AdManagerInterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
                    adManagerInterstitial = interstitialAd;
                    AppLog.logInfo(AdUtils.LOG_TAG, "preloadAdManagerInterstitialAd: New onAdLoaded");
                    AppLog.logInfo(AdUtils.LOG_TAG, "preloadAdManagerInterstitialAd: onAdImpression");
                    adManagerInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            AppLog.logInfo(AdUtils.LOG_TAG, "preloadAdManagerInterstitialAd: onAdClosed");
                            if (adManagerInterstitial != null) {
                                adManagerInterstitial = null;
                            }
                            if (interstitialCallback != null) {
                                interstitialCallback.onDone();
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            if (adManagerInterstitial != null) {
                                adManagerInterstitial = null;
                            }
                            AppLog.logInfo(logTag, "preloadAdManagerInterstitialAd AdError Code:" + adError.getCode());
                            AppLog.logInfo(logTag, "preloadAdManagerInterstitialAd AdError Message:" + adError.getMessage());
                            AdUtils.logAdError(getHostActivity(), "<b><< AdManager Interstitial >> </b>Error Code & Message: " + adError.getCode() + " (" + adError.getMessage() + ")");
                            if (interstitialCallback != null) {
                                interstitialCallback.onDone();
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            AppLog.logInfo(AdUtils.LOG_TAG, "preloadAdManagerInterstitialAd: onAdClicked");
                        }
                    });
                    // Runs the same closing steps as the Admob path: hide the dialog, record the
                    // load, and show at once only in direct-ad mode.
                    setProgressDialogVisible(false);
                    AdUtils.markAdLoaded(getHostActivity(), "interstitial_ad");
                    if (AdUtils.isDirectAdEnabled(getHostActivity())) {
                        showAdManagerInterstitial();
                    }
                }

                // The failure is recorded through markAdManagerFailed, so the count checked below
                // reflects this network's failure.
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    setProgressDialogVisible(false);
                    if (adManagerInterstitial != null) {
                        adManagerInterstitial = null;
                    }
                    AppLog.logInfo(logTag, "preloadAdManagerInterstitialAd AdError isRetry:" + isRetry);
                    AppLog.logInfo(logTag, "preloadAdManagerInterstitialAd AdError Code:" + adError.getCode());
                    AppLog.logInfo(logTag, "preloadAdManagerInterstitialAd AdError Message:" + adError.getMessage());
                    AdUtils.logAdError(getHostActivity(), "<b><< AdManager Interstitial >> </b>Error Code & Message: " + adError.getCode() + " (" + adError.getMessage() + ")");
                    AdUtils.markAdManagerFailed(getHostActivity(), "interstitial_ad");
                    if (isRetry || !AdUtils.isFallbackEnabled(getHostActivity())) {
                        HouseAdsData houseAdsData = AdUtils.getHouseAdsData(getHostActivity(), "interstitial_ad");
                        if (houseAdsData != null) {
                            loadHouseAdsInterstitial(houseAdsData);
                        }
                    } else {
                        if (AdUtils.getFailureCount(getHostActivity(), "interstitial_ad") == 7) {
                            if (AdUtils.getAdmobUnitId(getHostActivity(), "interstitial_ad").length() != 0) {
                                // The retry goes to the Admob loader with isRetry true, which ends
                                // at the house interstitial if Admob also fails.
                                preloadAdmobInterstitial(true);
                            } else {
                                HouseAdsData houseAdsData = AdUtils.getHouseAdsData(getHostActivity(), "interstitial_ad");
                                if (houseAdsData != null) {
                                    loadHouseAdsInterstitial(houseAdsData);
                                }
                            }
                        } else {
                            HouseAdsData houseAdsData = AdUtils.getHouseAdsData(getHostActivity(), "interstitial_ad");
                            if (houseAdsData != null) {
                                loadHouseAdsInterstitial(houseAdsData);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Expects admobInterstitial to be non-null. Its callers check the field, or have just set it,
     * before calling.
     */
    private void showAdmobInterstitial() {
        // Runs AdUtils.prepareInterstitialShow before show and before the timestamps are saved.
        AdUtils.prepareInterstitialShow(getHostActivity());
        // Stamps the show time under both app_open_ad and interstitial_ad, so one interstitial
        // updates both records.
        AdUtils.saveAdShownTime(getHostActivity(), "app_open_ad", System.currentTimeMillis());
        AdUtils.saveAdShownTime(getHostActivity(), "interstitial_ad", System.currentTimeMillis());
        admobInterstitial.show(getHostActivity());
    }

    /**
     * The Ad Manager version; it expects adManagerInterstitial to be non-null and stamps the same
     * two keys.
     */
    private void showAdManagerInterstitial() {
        AdUtils.prepareInterstitialShow(getHostActivity());
        AdUtils.saveAdShownTime(getHostActivity(), "app_open_ad", System.currentTimeMillis());
        AdUtils.saveAdShownTime(getHostActivity(), "interstitial_ad", System.currentTimeMillis());
        adManagerInterstitial.show(getHostActivity());
    }

    /**
     * The house version; it expects houseAdsInterstitial to be non-null and starts it with
     * launchInterstitial from the host activity.
     */
    private void showHouseAdsInterstitial() {
        AdUtils.prepareInterstitialShow(getHostActivity());
        AdUtils.saveAdShownTime(getHostActivity(), "app_open_ad", System.currentTimeMillis());
        AdUtils.saveAdShownTime(getHostActivity(), "interstitial_ad", System.currentTimeMillis());
        houseAdsInterstitial.launchInterstitial(getHostActivity());
    }

    /**
     * Shows a house native ad in the slot, using a large, medium or small house template chosen by
     * templateType. The sizing and styling match the network native loaders, so the slot looks the
     * same whichever source fills it.
     */
    private void showHouseAdsNativeAd(final HouseAdsData houseAdsData, int templateType) {
        initAdViews();
        // Missing house data hides the slot. initAdViews has already run, so hideAdViews can act.
        if (houseAdsData == null) {
            AppLog.logInfo(logTag, "NativeAd loadHouseAdsNativeAdvanceAdd:No houseAdsData found");
            hideAdViews();
            return;
        }

        if (adViewContainer != null && adDisplayLayout != null && attributionText != null) {
            adDisplayLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            adDisplayLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            adViewContainer.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            adViewContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

            // Uses the same minimum heights as the network native paths: 360 dp for templates 3
            // and 2, and 220 dp for the rest.
            if (templateType == 3) {
                adViewContainer.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 360.0F, getResources().getDisplayMetrics()));
            } else if (templateType == 2) {
                adViewContainer.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 360.0F, getResources().getDisplayMetrics()));
            } else {
                adViewContainer.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 220.0F, getResources().getDisplayMetrics()));
            }
            if (AdUtils.isAttributionVisible(getHostActivity())) {
                attributionText.setVisibility(View.VISIBLE);
            } else {
                attributionText.setVisibility(View.GONE);
            }
            if (AdUtils.isOutlineBackgroundEnabled(getHostActivity())) {
                adDisplayLayout.setBackgroundResource(R.drawable.ad_unified_background_outline_shape);
            } else {
                adDisplayLayout.setBackgroundColor(getResources().getColor(R.color.ad_unified_background_color));
            }

            LinearLayout houseAdsNativeTemplate;
            if (templateType == 3) {
                houseAdsNativeTemplate = (LinearLayout) getLayoutInflater().inflate(R.layout.house_ads_native_large_template_view, null);
            } else if (templateType == 2) {
                houseAdsNativeTemplate = (LinearLayout) getLayoutInflater().inflate(R.layout.house_ads_native_medium_template_view, null);
            } else {
                houseAdsNativeTemplate = (LinearLayout) getLayoutInflater().inflate(R.layout.house_ads_native_small_template_view, null);
            }

            // Only onAdLoadFailed on this listener changes the screen, by hiding the slot. The
            // other events only log.
            HouseAdsNative houseAdsNative = new HouseAdsNative(getHostActivity());
            houseAdsNative.setListener(new HouseAdsCallback() {
                @Override
                public void onAdShown() {
                    AppLog.logInfo(logTag, "NativeAd loadHouseAdsNativeAdvanceAdd:onAdShown");
                }

                @Override
                public void onAdLoadFailed() {
                    AppLog.logInfo(logTag, "NativeAd loadHouseAdsNativeAdvanceAdd:onAdLoadFailed");
                    hideAdViews();
                }

                @Override
                public void onAdClicked() {
                    AppLog.logInfo(logTag, "NativeAd loadHouseAdsNativeAdvanceAdd:onAdClicked");
                }

                @Override
                public void onAdClosed() {
                    AppLog.logInfo(logTag, "NativeAd loadHouseAdsNativeAdvanceAdd:onAdClosed");
                }

                @Override
                public void onAdLoaded() {
                    AppLog.logInfo(logTag, "NativeAd loadHouseAdsNativeAdvanceAdd:onAdLoaded");
                }
            });
            AppLog.logInfo(logTag, "NativeAd loadHouseAdsNativeAdvanceAdd: found");
            // The template is filled before it is attached, which matches the order used for the
            // house banner.
            houseAdsNative.populate(houseAdsData, houseAdsNativeTemplate);
            adViewContainer.removeAllViews();
            adViewContainer.addView(houseAdsNativeTemplate);
            if (adViewContainer.getVisibility() == View.GONE) {
                adViewContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Registers each asset view that the template contains and fills it from the ad, hiding any
     * view whose asset is missing. Templates may leave out any asset id; a view that is absent is
     * simply skipped.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        if (adView.findViewById(R.id.txt_ad_attribution) != null) {
            if (AdUtils.isAttributionVisible(getHostActivity())) {
                adView.findViewById(R.id.txt_ad_attribution).setVisibility(View.GONE);
            } else {
                adView.findViewById(R.id.txt_ad_attribution).setVisibility(View.VISIBLE);
            }
        }

        // Binding the view first lets getMediaView return it below. A template without
        // ad_media_view leaves getMediaView null, and the media block does nothing.
        if (adView.findViewById(R.id.ad_media_view) != null) {
            adView.setMediaView(adView.findViewById(R.id.ad_media_view));
        }
        // With no media content, the media view is hidden so it does not take up empty space.
        if (adView.getMediaView() != null && nativeAd.getMediaContent() != null) {
            adView.getMediaView().setVisibility(View.VISIBLE);
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        } else if (adView.getMediaView() != null) {
            adView.getMediaView().setVisibility(View.GONE);
        }

        if (adView.findViewById(R.id.ad_headline) != null) {
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        }
        // The cast assumes ad_headline is a TextView in every template; the same holds for the
        // other text assets below.
        if (adView.getHeadlineView() != null && nativeAd.getHeadline() != null) {
            adView.getHeadlineView().setVisibility(View.VISIBLE);
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        } else if (adView.getHeadlineView() != null) {
            adView.getHeadlineView().setVisibility(View.GONE);
        }

        if (adView.findViewById(R.id.ad_body) != null) {
            adView.setBodyView(adView.findViewById(R.id.ad_body));
        }
        if (adView.getBodyView() != null && nativeAd.getBody() != null) {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        } else if (adView.getBodyView() != null) {
            adView.getBodyView().setVisibility(View.GONE);
        }

        if (adView.findViewById(R.id.ad_store) != null) {
            adView.setStoreView(adView.findViewById(R.id.ad_store));
        }
        if (adView.getStoreView() != null && nativeAd.getStore() != null) {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        } else if (adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.GONE);
        }

        if (adView.findViewById(R.id.ad_price) != null) {
            adView.setPriceView(adView.findViewById(R.id.ad_price));
        }
        // A price is shown only if it is FREE in any case, or a whole number above zero. Examples:
        // "Free" is shown, "3" is shown, "0" is hidden, and "0.99" makes parseInt throw, so it is
        // hidden by the catch. A null or empty price is hidden by the else branch.
        if (adView.getPriceView() != null && nativeAd.getPrice() != null && nativeAd.getPrice().length() > 0) {
            try {
                if ((nativeAd.getPrice()).equalsIgnoreCase("FREE")) {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
                } else {
                    if (Integer.parseInt(nativeAd.getPrice()) > 0) {
                        adView.getPriceView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
                    } else {
                        adView.getPriceView().setVisibility(View.GONE);
                    }
                }
            } catch (NumberFormatException e) {
                // A price that cannot be parsed is logged and hidden, not treated as an error in
                // the binding.
                e.printStackTrace();
                adView.getPriceView().setVisibility(View.GONE);
            }
        } else if (adView.getPriceView() != null) {
            adView.getPriceView().setVisibility(View.GONE);
        }

        if (adView.findViewById(R.id.ad_advertiser) != null) {
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        }
        if (adView.getAdvertiserView() != null && nativeAd.getAdvertiser() != null) {
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        } else if (adView.getAdvertiserView() != null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        }

        if (adView.findViewById(R.id.ad_rating_bar) != null) {
            adView.setStarRatingView(adView.findViewById(R.id.ad_rating_bar));
        }
        // The rating arrives as a Double and is narrowed to float for RatingBar.
        if (adView.getStarRatingView() != null && nativeAd.getStarRating() != null) {
            adView.getStarRatingView().setVisibility(View.VISIBLE);
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
        } else if (adView.getStarRatingView() != null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        }

        if (adView.findViewById(R.id.ad_app_icon) != null) {
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        }
        // The icon view gets the drawable the SDK has already loaded; no image fetch happens here.
        if (adView.getIconView() != null && nativeAd.getIcon() != null) {
            adView.getIconView().setVisibility(View.VISIBLE);
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
        } else if (adView.getIconView() != null) {
            adView.getIconView().setVisibility(View.GONE);
        }

        if (adView.findViewById(R.id.ad_call_to_action) != null) {
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        }
        if (adView.getCallToActionView() != null && nativeAd.getCallToAction() != null) {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        } else if (adView.getCallToActionView() != null) {
            adView.getCallToActionView().setVisibility(View.GONE);
        }
        // Called after every asset view is registered, so the SDK receives the full set of views
        // along with the ad.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Shows or hides the interstitial wait dialog. It is built once and kept in progressDialog,
     * and every exception is printed and swallowed, so a failure here never interrupts an ad load.
     */
    private void setProgressDialogVisible(boolean isVisible) {
        try {
            if (isVisible) {
                // The dialog is built with the host activity as its context, while its strings and
                // colours come from this activity's resources.
                if (progressDialog == null) {
                    progressDialog = new Dialog(getHostActivity());
                    progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    progressDialog.setContentView(R.layout.dialog_custom_progress);
                    // Back presses do not close it; only the load handlers close it.
                    progressDialog.setCancelable(false);
                    // The transparent window background and the text and spinner colours are
                    // applied only when the dialog has a window. When getWindow returns null, the
                    // dialog keeps its default look.
                    Window progressWindow = progressDialog.getWindow();
                    if (progressWindow != null) {
                        progressWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        TextView txtProgress = progressWindow.findViewById(R.id.txt_message);
                        txtProgress.setText(getString(R.string.ad_break_please_wait));
                        txtProgress.setTextColor(getResources().getColor(R.color.clr_progress_loader));
                        ProgressBar pbrProgress = progressWindow.findViewById(R.id.custom_progress);
                        SpinnerDrawable progressDrawable = new SpinnerDrawable();
                        progressDrawable.setColor(getResources().getColor(R.color.clr_progress_loader));
                        pbrProgress.setIndeterminateDrawable(progressDrawable);
                    }
                }
                // A second show request while the dialog is up does nothing, so overlapping loads
                // do not stack dialogs.
                if(!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            } else {
                // Hiding before the dialog exists does nothing, so load handlers can call this
                // without checking whether it was ever shown.
                if (progressDialog != null) {
                    progressDialog.cancel();
                    progressDialog.hide();
                }
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    // Waits until the container is laid out so the adaptive banner size can use its width.
    private void loadAdManagerBannerWhenLaidOut(final boolean isRetry) {
        initAdViews();
        // The slot is prepared for a full-width banner now; the banner itself is created only
        // after the next layout pass.
        if (adViewContainer != null && adDisplayLayout != null && attributionText != null) {
            adDisplayLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            adDisplayLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            adViewContainer.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            adViewContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Reserves 60 dp of height, for example 180 px at density 3.0, while the banner is
            // loading.
            adViewContainer.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60.0F, getResources().getDisplayMetrics()));
            if (AdUtils.isAttributionVisible(getHostActivity())) {
                attributionText.setVisibility(View.VISIBLE);
            } else {
                attributionText.setVisibility(View.GONE);
            }
            if (AdUtils.isOutlineBackgroundEnabled(getHostActivity())) {
                adDisplayLayout.setBackgroundResource(R.drawable.ad_unified_background_outline_shape);
            } else {
                adDisplayLayout.setBackgroundColor(getResources().getColor(R.color.ad_unified_background_color));
            }
            try {
                adViewContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself first, so the banner loads once, not on
                        // every later layout pass.
                        adViewContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        loadAdManagerBanner(isRetry);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                // If the listener cannot be registered, the load is queued behind the container's
                // pending work. That usually runs after layout, but nothing here guarantees it.
                adViewContainer.post(() -> loadAdManagerBanner(isRetry));
            }
        }
    }

    // Waits until the container is laid out so the adaptive banner size can use its width.
    private void loadAdmobBannerWhenLaidOut(final boolean isRetry) {
        // The Admob counterpart: the same slot setup and wait for layout, then loadAdmobBanner.
        initAdViews();
        if (adViewContainer != null && adDisplayLayout != null && attributionText != null) {
            adDisplayLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            adDisplayLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            adViewContainer.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            adViewContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            adViewContainer.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60.0F, getResources().getDisplayMetrics()));
            if (AdUtils.isAttributionVisible(getHostActivity())) {
                attributionText.setVisibility(View.VISIBLE);
            } else {
                attributionText.setVisibility(View.GONE);
            }
            if (AdUtils.isOutlineBackgroundEnabled(getHostActivity())) {
                adDisplayLayout.setBackgroundResource(R.drawable.ad_unified_background_outline_shape);
            } else {
                adDisplayLayout.setBackgroundColor(getResources().getColor(R.color.ad_unified_background_color));
            }
            try {
                // Removed on its first call so that later layout changes do not create new
                // banners.
                adViewContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        adViewContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        loadAdmobBanner(isRetry);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                // The same queued fallback as the Ad Manager version.
                adViewContainer.post(() -> loadAdmobBanner(isRetry));
            }
        }
    }

    /**
     * Caches the three slot views on first success and resets the slot on every call. Calling it
     * removes whatever ad view is in the container, so it must run only when a new ad is about to
     * replace it.
     */
    public void initAdViews() {
        // All three ids must resolve in the current layout. If any is missing, nothing is cached
        // or changed, and later null checks in the loaders skip their work.
        if (findViewById(R.id.lay_ad_view_display) != null && findViewById(R.id.txt_advertisement_attribution) != null && findViewById(R.id.ad_view_container) != null) {
            // Each field is looked up only once. If setContentView later swaps the layout, the
            // cached views still point to the old ones.
            if (adDisplayLayout == null) {
                adDisplayLayout = findViewById(R.id.lay_ad_view_display);
            }
            if (attributionText == null) {
                attributionText = findViewById(R.id.txt_advertisement_attribution);
            }
            if (adViewContainer == null) {
                adViewContainer = findViewById(R.id.ad_view_container);
            }
            // Clearing here is what lets every loader start from an empty container. It also
            // undoes the GONE state that hideAdViews may have left.
            adViewContainer.removeAllViews();
            if (adViewContainer.getVisibility() == View.GONE) {
                adViewContainer.setVisibility(View.VISIBLE);
            }
            if (adDisplayLayout.getVisibility() == View.GONE) {
                adDisplayLayout.setVisibility(View.VISIBLE);
            }
            try {
                // The container is switched to software rendering on API level LOLLIPOP, or on any
                // device whose model name contains nexus in any case. Errors while reading the
                // build fields are printed and ignored.
                boolean isLollipop = Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP;
                boolean isNexusModel = Build.MODEL.toLowerCase().contains("nexus");
                if (isLollipop || isNexusModel) {
                    adViewContainer.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Routes the banner slot by AdUtils.getBannerAdType: 5 goes to Ad Manager, 4 goes to Admob, -1
     * goes to the house banner, and any other value hides the slot. Each network path waits for
     * layout before it measures.
     */
    public void loadBannerAd() {
        int which_ad_load = AdUtils.getBannerAdType(getHostActivity());
        AppLog.logDebug(logTag, "loadBannerAdd::which_ad_load>>" + which_ad_load);
        // These are the same values that loadNativeAdvanceAd, loadSquareBannerAd and
        // checkProcessAd test, each read from its own AdUtils getter.
        if (which_ad_load == 5) {
            loadAdManagerBannerWhenLaidOut(false);
        } else if (which_ad_load == 4) {
            loadAdmobBannerWhenLaidOut(false);
        } else if (which_ad_load == -1) {
            HouseAdsData houseAdsData = AdUtils.getHouseAdsData(getHostActivity(), "banner_ad");
            if (houseAdsData != null) {
                showHouseAdsSquareBanner(houseAdsData, false);
            } else {
                // hideAdViews acts only on cached views, so initAdViews runs first to cache them;
                // otherwise the slot could stay visible and empty.
                initAdViews();
                hideAdViews();
            }
        } else {
            initAdViews();
            hideAdViews();
        }
    }

    /**
     * Routes the native slot by AdUtils.getNativeAdType. When the type is -1 and there is no house
     * native data, it falls back to loadBannerAd, which then applies the banner's own type value.
     */
    public void loadNativeAdvanceAd(final int templateType) {
        int which_ad_load = AdUtils.getNativeAdType(getHostActivity());
        AppLog.logDebug(logTag, "loadNativeAdvanceAdd::which_ad_load>>" + which_ad_load);
        if (which_ad_load == 5) {
            loadAdManagerNativeAdvance(false, templateType);
        } else if (which_ad_load == 4) {
            loadAdmobNativeAdvance(false, templateType);
        } else if (which_ad_load == -1) {
            HouseAdsData houseAdsData = AdUtils.getHouseAdsData(getHostActivity(), "native_advance_ad");
            if (houseAdsData != null) {
                showHouseAdsNativeAd(houseAdsData, templateType);
            } else {
                // The fallback reads a new type from getBannerAdType, so a native slot can end up
                // showing a network banner.
                loadBannerAd();
            }
        } else {
            initAdViews();
            hideAdViews();
        }
    }

    /**
     * Routes the square slot by AdUtils.getSquareBannerAdType. When the type is -1 and there is no
     * house square data, it falls to loadNativeAdvanceAd(templateType), which can fall again to
     * loadBannerAd. A square slot can therefore end up holding a native ad or a banner.
     */
    public void loadSquareBannerAd(final int templateType) {
        int which_ad_load = AdUtils.getSquareBannerAdType(getHostActivity());
        AppLog.logDebug(logTag, "loadSquareBannerAdd::which_ad_load>>" + which_ad_load);
        if (which_ad_load == 5) {
            loadAdManagerSquareBanner(false);
        } else if (which_ad_load == 4) {
            loadAdmobSquareBanner(false);
        } else if (which_ad_load == -1) {
            HouseAdsData houseAdsData = AdUtils.getHouseAdsData(getHostActivity(), "square_banner_ad");
            if (houseAdsData != null) {
                showHouseAdsSquareBanner(houseAdsData, true);
            } else {
                // templateType is used only here, to pass on to the native fallback; the square
                // loaders themselves ignore it.
                loadNativeAdvanceAd(templateType);
            }
        } else {
            initAdViews();
            hideAdViews();
        }
    }

    /**
     * Starts an interstitial load when the current mode calls for one, and swallows any exception.
     * In direct-ad mode it loads only when isOnAttempt is true and uses getWhichAdLoad; otherwise
     * it always loads and uses getFallbackAdType. Values other than 5, 4 and -1 start nothing.
     */
    public void checkProcessAd(boolean isOnAttempt) {
        try {
            // An attempt is counted only when the caller asks for it. processDirectAd counts its
            // own attempt first and then calls this with false, so that attempt is not counted
            // twice.
            if (isOnAttempt) {
                AdUtils.markAdAttempt(getHostActivity());
            }
            // In direct-ad mode the loaders show the ad as soon as it loads, so a load without a
            // counted attempt is skipped.
            if (AdUtils.isDirectAdEnabled(getHostActivity())) {
                AppLog.logDebug(logTag, "Interstitial CheckProcessAd DIRECT_ADD_PROGRESS >> Enable");
                if (isOnAttempt) {
                    int which_ad_load = AdUtils.getWhichAdLoad(getHostActivity());
                    AppLog.logDebug(logTag, "CheckProcessAd::which_ad_load>>" + which_ad_load);
                    if (which_ad_load == 5) {
                        preloadAdManagerInterstitial(false);
                    } else if (which_ad_load == 4) {
                        preloadAdmobInterstitial(false);
                    } else if (which_ad_load == -1) {
                        HouseAdsData houseAdsData = AdUtils.getHouseAdsData(getHostActivity(), "interstitial_ad");
                        if (houseAdsData != null) {
                            loadHouseAdsInterstitial(houseAdsData);
                        }
                    }
                }
            } else {
                AppLog.logDebug(logTag, "Interstitial CheckProcessAd DIRECT_ADD_PROGRESS >> Disable");
                // Outside direct-ad mode the loaded ad is only kept in its field, and
                // processDirectAd shows it later.
                int which_ad_load = AdUtils.getFallbackAdType(getHostActivity());
                AppLog.logDebug(logTag, "CheckProcessAd::which_ad_load>>" + which_ad_load);
                if (which_ad_load == 5) {
                    preloadAdManagerInterstitial(false);
                } else if (which_ad_load == 4) {
                    preloadAdmobInterstitial(false);
                } else if (which_ad_load == -1) {
                    HouseAdsData houseAdsData = AdUtils.getHouseAdsData(getHostActivity(), "interstitial_ad");
                    if (houseAdsData != null) {
                        loadHouseAdsInterstitial(houseAdsData);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The usual end of a screen's onCreate: the banner in the ad slot, then an interstitial
     * attempt.
     */
    public void setupScreen() {
        // The banner load runs first so the slot starts filling before any interstitial dialog
        // appears.
        loadBannerAd();
        checkProcessAd(true);
    }

    /**
     * Does nothing when the activity has no support action bar.
     */
    public void showHomeButton(boolean show) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(show);
            getSupportActionBar().setDisplayShowHomeEnabled(show);
        }
    }

    /**
     * Runs callback at once, or after an interstitial closes. checkMode values 1 and 2 have their
     * own handling below. Any other value only affects what happens when nothing is preloaded.
     */
    public void processDirectAd(final Callback callback, int checkMode) {
        try {
            AppLog.logDebug(logTag, "Interstitial processDirectAd : Call checkMode >> " + checkMode);
            // In direct-ad mode any interstitial was already shown when it loaded, so the callback
            // runs at once and nothing is queued.
            if (AdUtils.isDirectAdEnabled(getHostActivity())) {
                AppLog.logDebug(logTag, "Interstitial processDirectAd DIRECT_ADD_PROGRESS >> Enable");
                callback.onDone();
            } else {
                // With checkMode 2 and show-on-share disabled, no ad is shown, but an attempt is
                // still counted.
                if (checkMode == 2 && !AdUtils.isShowOnShareEnabled(getHostActivity())) {
                    AppLog.logDebug(logTag, "Interstitial processDirectAd Show On Share >> Enable");
                    callback.onDone();
                    AdUtils.markAdAttempt(getHostActivity());
                } else {
                    // AdUtils decides whether a show is allowed; the fields then decide which ad
                    // is shown, checked in the order Ad Manager, Admob, house.
                    if (AdUtils.isInterstitialPreloaded(getHostActivity(), "interstitial_ad")) {
                        if (adManagerInterstitial != null) {
                            AppLog.logDebug(logTag, "Interstitial processDirectAd interstitialAdManagerPreLoadAd  Already Loaded");
                            // The callback is stored before show, so the close or failed-show
                            // handler of that ad finds it. A failed show also runs it, so the
                            // caller does not wait forever.
                            interstitialCallback = callback;
                            showAdManagerInterstitial();
                        } else if (admobInterstitial != null) {
                            AppLog.logDebug(logTag, "Interstitial processDirectAd interstitialAdmobPreLoadAd  Already Loaded");
                            interstitialCallback = callback;
                            showAdmobInterstitial();
                        } else if (houseAdsInterstitial != null) {
                            AppLog.logDebug(logTag, "Interstitial processDirectAd houseAdsInterstitialPreLoadAd  Already Loaded");
                            interstitialCallback = callback;
                            showHouseAdsInterstitial();
                        } else {
                            AppLog.logDebug(logTag, "Interstitial processDirectAd interstitialAdmobPreLoadAd >> Not Loaded");
                            // Nothing is ready, so the callback runs at once. checkMode 1 counts an
                            // attempt and starts a new load that does not count it again. checkMode
                            // 2 only counts the attempt. Other values do neither.
                            callback.onDone();
                            if (checkMode == 1) {
                                AdUtils.markAdAttempt(getHostActivity());
                                checkProcessAd(false);
                            } else if (checkMode == 2) {
                                AdUtils.markAdAttempt(getHostActivity());
                            }
                        }
                    } else {
                        // When AdUtils reports no preload, the same follow-up as the empty-fields
                        // case runs: the callback first, then checkMode 1 counts an attempt and
                        // reloads, and checkMode 2 only counts it.
                        AppLog.logDebug(logTag, "Interstitial processDirectAd isPreLoadInterstitialAd ** Not Loaded");
                        callback.onDone();
                        if (checkMode == 1) {
                            AdUtils.markAdAttempt(getHostActivity());
                            checkProcessAd(false);
                        } else if (checkMode == 2) {
                            AdUtils.markAdAttempt(getHostActivity());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception still runs the caller's callback, so the action the ad was placed
            // before goes ahead.
            callback.onDone();
        }
    }

    /**
     * Does nothing unless initAdViews found all three views. The next initAdViews, at the start
     * of every load, shows adDisplayLayout again.
     */
    public void hideAdViews() {
        // Clears the container and sets all three views to GONE.
        if (adViewContainer != null && adDisplayLayout != null && attributionText != null) {
            adViewContainer.removeAllViews();
            if (adDisplayLayout.getVisibility() == View.VISIBLE) {
                adDisplayLayout.setVisibility(View.GONE);
            }
            if (attributionText.getVisibility() == View.VISIBLE) {
                attributionText.setVisibility(View.GONE);
            }
            if (adViewContainer.getVisibility() == View.VISIBLE) {
                adViewContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the slot, then destroys every banner view and native ad held in a field and drops the
     * network interstitial references, so the lifecycle overrides find nothing left to pause or
     * resume. Exceptions are printed and swallowed.
     */
    public void removeAds() {
        try {
            AppLog.logDebug(logTag, "removeAdd");
            hideAdViews();
            // Each destroy is followed by clearing the field, so a second call does not destroy
            // the same object twice.
            if (admobBanner != null) {
                admobBanner.destroy();
                admobBanner = null;
            }
            if (adManagerBanner != null) {
                adManagerBanner.destroy();
                adManagerBanner = null;
            }
            if (admobSquareBanner != null) {
                admobSquareBanner.destroy();
                admobSquareBanner = null;
            }
            if (adManagerSquareBanner != null) {
                adManagerSquareBanner.destroy();
                adManagerSquareBanner = null;
            }
            if (nativeAd != null) {
                nativeAd.destroy();
                nativeAd = null;
            }
            if (nativeAdSecond != null) {
                nativeAdSecond.destroy();
                nativeAdSecond = null;
            }
            // The interstitial objects are only dereferenced here; no destroy call is made on
            // them.
            if (admobInterstitial != null) {
                admobInterstitial = null;
            }
            if (adManagerInterstitial != null) {
                adManagerInterstitial = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns whether the storage permissions needed on this API level are held.
     */
    public boolean hasStoragePermission() {
        // Below API level M, permissions are granted at install time, so there is nothing to
        // check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        } else {
            // On API levels M through P, both WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE
            // must be granted; either one alone returns false.
            return ContextCompat.checkSelfPermission(getHostActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(getHostActivity(), android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Asks for storage permission, using the first case that applies. If a rationale is due for
     * write, it requests write only. If one is due for read, it requests read only. On the first
     * call ever, it requests both. Otherwise it shows the app's permission dialog. The result
     * arrives at the host's permission callback with requestCode.
     */
    public void requestStoragePermission(int requestCode) {
        // The pref defaults to TRUE, so the first call on a fresh install counts as the first
        // time.
        boolean isFirstTime = AppUtils.getBooleanPref(getHostActivity(), "firstTimePermission", Boolean.TRUE);
        if (ActivityCompat.shouldShowRequestPermissionRationale(getHostActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(getHostActivity(), new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(getHostActivity(), android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(getHostActivity(), new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
        } else if (isFirstTime) {
            // The flag is cleared before the request, so a denial followed by a later call with no
            // rationale due reaches the dialog branch instead of asking again.
            AppUtils.setBooleanPref(getHostActivity(), "firstTimePermission", Boolean.FALSE);
            ActivityCompat.requestPermissions(getHostActivity(), new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
        } else {
            // This is reached once the first request has been made and the system reports no
            // rationale for either permission.
            alertDialogManager.showPermissionDialog(getHostActivity());
        }
    }

    /**
     * Pauses every banner view held in a field before the activity itself pauses. Native ads and
     * interstitials are not paused here.
     */
    @Override
    protected void onPause() {
        try {
            if (adManagerBanner != null) {
                adManagerBanner.pause();
            }
            if (adManagerSquareBanner != null) {
                adManagerSquareBanner.pause();
            }
            if (admobBanner != null) {
                admobBanner.pause();
            }
            if (admobSquareBanner != null) {
                admobSquareBanner.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // super.onPause is called after the ad views are paused, even when pausing throws, because
        // the catch block ends before it.
        super.onPause();
    }

    /**
     * Calls super.onResume first, then resumes the same four banner views that onPause paused.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (adManagerBanner != null) {
                adManagerBanner.resume();
            }
            if (adManagerSquareBanner != null) {
                adManagerSquareBanner.resume();
            }
            if (admobBanner != null) {
                admobBanner.resume();
            }
            if (admobSquareBanner != null) {
                admobSquareBanner.resume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases all ads through removeAds before super.onDestroy, while the views still belong to a
     * live activity.
     */
    @Override
    public void onDestroy() {
        try {
            AppLog.logDebug(logTag, "onDestroy");
            removeAds();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
        try {
            // Asks the runtime for a garbage collection; the runtime is free to ignore the
            // request.
            Runtime.getRuntime().gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null once the host has been collected. Every SDK load, AdUtils call and dialog in
     * this class goes through here, so the host must outlive any ad work it starts.
     */
    public AppCompatActivity getHostActivity() {
        return hostActivityRef.get();
    }

    /**
     * A new weak reference replaces the old one, so calling this again moves all later ad work to
     * the new host.
     */
    public void setHostActivity(AppCompatActivity hostActivity) {
        this.hostActivityRef = new WeakReference<>(hostActivity);
    }
}
