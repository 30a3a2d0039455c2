/*
 * Sets up the image loader when the process starts and manages one app-open ad through the
 * appOpenAd field and two flags: loadAppOpenAd fills the field, showAppOpenAdIfAvailable uses it
 * up, and the flags stop a second load or show from overlapping the first. Loading has to come
 * before showing; a show call with no loaded ad reports completion at once, and every end of a
 * show clears the field so the next load can fetch a new ad.
 */
package dorratia.designapps.textcreator;

import android.app.Activity;
import android.app.Application;

import com.android.utils.AdUtils;
import com.dorratia.textart.designapps.textcreator.common.AppLog;
import com.dorratia.textart.designapps.textcreator.common.OnFinishedListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The application sets up the image loader, starts the Mobile Ads SDK and keeps the app-open ad
 * that the splash loads and then shows before opening the dashboard.
 */
public class MyApplication extends Application {
    private final String logTag = "MyApplication";
    /**
     * Non-null only between a successful load and the end of its show.
     */
    private AppOpenAd appOpenAd;
    /**
     * True while a load request is in flight; both load callbacks clear it.
     */
    private boolean isLoadingAd;
    private boolean isShowingAd;

    /**
     * The image loader behind the album and more-apps thumbnails and the cache clearing.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // The ImageLoader singleton has to be initialised before first use, and
        // Application.onCreate runs before any activity.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public void initializeMobileAds(OnInitializationCompleteListener listener) {
        // MobileAds calls the listener once initialization completes.
        MobileAds.initialize(this, listener);
    }

    /**
     * Applied when the app data enables the ad config: video ads play muted across the app, as
     * native ads already start muted.
     */
    public void applyAdConfig() {
        MobileAds.setAppMuted(true);
    }

    /**
     * Loads the app-open ad from the network the app data names (5 Ad Manager, 4 AdMob). There are
     * no house app-open ads. Nothing happens while a load is running or an ad is waiting.
     */
    public void loadAppOpenAd(final Activity activity) {
        // Only 5 and 4 are handled; any other value returns at the guard below without loading.
        int adType = AdUtils.getAppOpenAdType(activity);
        // A load in flight, an ad already waiting or an unsupported network each return early, so
        // at most one ad is held.
        if (isLoadingAd || appOpenAd != null || (adType != 5 && adType != 4)) {
            return;
        }
        // Set before the asynchronous load, so a second call during it stops at the guard.
        isLoadingAd = true;
        // Both networks look up the same "app_open_ad" key; only the id source differs.
        String adUnitId = adType == 5 ? AdUtils.getAdManagerUnitId(activity, "app_open_ad") : AdUtils.getAdmobUnitId(activity, "app_open_ad");
        // AdManagerAdRequest extends AdRequest, so the one load call accepts either request.
        AdRequest adRequest = adType == 5 ? new AdManagerAdRequest.Builder().build() : new AdRequest.Builder().build();
        AppOpenAd.load(activity, adUnitId, adRequest, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                // Cleared first so later calls are not blocked; the ad then waits in appOpenAd
                // until shown.
                isLoadingAd = false;
                appOpenAd = ad;
                AdUtils.markAdLoaded(activity, "app_open_ad");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Cleared on failure too, otherwise no later load could ever start.
                isLoadingAd = false;
                AppLog.logInfo(logTag, "loadAppOpenAd AdError Code:" + adError.getCode());
                AdUtils.logAdError(activity, "<b><< App Open >> </b>Error Code & Message: " + adError.getCode() + " (" + adError.getMessage() + ")");
                // The failure is recorded against the network that was actually tried.
                if (adType == 5) {
                    AdUtils.markAdManagerFailed(activity, "app_open_ad");
                } else {
                    AdUtils.markAdmobFailed(activity, "app_open_ad");
                }
            }
        });
    }

    /**
     * Shows the loaded app-open ad and reports completion once it is closed or fails to show.
     * Without a loaded ad completion is reported at once.
     */
    public void showAppOpenAdIfAvailable(final Activity activity, final OnFinishedListener listener) {
        // A call during a show returns without calling listener.onFinished, so that caller gets no
        // completion.
        if (isShowingAd) {
            return;
        }
        if (appOpenAd == null) {
            // No ad yet, for example because the load is still running or failed: the caller goes
            // on at once.
            listener.onFinished();
            return;
        }
        // Set before show() so both dismissal and a show failure reach the listener.
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Cleared first: a shown app-open ad is not reused, and an empty field lets
                // loadAppOpenAd fetch a fresh one.
                appOpenAd = null;
                isShowingAd = false;
                listener.onFinished();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                appOpenAd = null;
                isShowingAd = false;
                AdUtils.logAdError(activity, "<b><< App Open >> </b>Error Code & Message: " + adError.getCode() + " (" + adError.getMessage() + ")");
                listener.onFinished();
            }
        });
        // Set before show() so a call made while the ad is up returns at the guard above.
        isShowingAd = true;
        // Recorded when the show starts, in epoch milliseconds.
        AdUtils.saveAdShownTime(activity, "app_open_ad", System.currentTimeMillis());
        appOpenAd.show(activity);
    }
}
