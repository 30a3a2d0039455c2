/*
 * Keeps the app's ad and backend settings in the private ad_settings preferences file. The
 * backend's app JSON is stored whole with setAppData, and readAppData parses it again on every
 * read. The load methods copy chosen fields into separate keys, and those copies change only when
 * the load methods run again after new JSON is stored. Getters such as getAdType combine the
 * copied status, network and unit ids with the live house ads list. The attempt, failure, loaded
 * and shown-time keys carry each unit's load and display history between calls.
 */
package com.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.objects.HouseAdsData;
import com.android.objects.MetaDataCategory;
import com.android.objects.MoreAppData;
import com.android.objects.ResponseApp;
import com.google.gson.Gson;
import com.dorratia.textart.designapps.textcreator.common.AppLog;
import com.dorratia.textart.designapps.textcreator.common.AppUtils;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The app's settings: the app data JSON the backend sent (a ResponseApp) and the ad settings the
 * load methods copy out of it. Unit keys are "app_open_ad", "banner_ad", "interstitial_ad",
 * "native_advance_ad" and "square_banner_ad"; the key "" is the global ad status.
 * Ad source types: 5 Ad Manager, 4 AdMob, -1 house ads, 0 none.
 */
public abstract class AdUtils {

    public static String LOG_TAG = "AdUtils";

    private static final String PREFERENCES_NAME = "ad_settings";
    private static final String INTERSTITIAL = "interstitial_ad";

    /**
     * Every accessor opens this one file, so all methods here share one store, and a value written
     * with apply() is seen by later reads in the same process right away.
     */
    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored app data, or a ResponseApp with its defaults when there is none.
     */
    private static ResponseApp readAppData(Context context) {
        try {
            // When parsing gives null or throws, control falls through to a fresh ResponseApp, so
            // callers never receive null.
            ResponseApp responseApp = new Gson().fromJson(getAppData(context), ResponseApp.class);
            if (responseApp != null) {
                // Replacing absent lists lets getHouseAdsData iterate and getMoreApps return
                // without a null check.
                if (responseApp.moreAppDataArrayList == null) {
                    responseApp.moreAppDataArrayList = new ArrayList<>();
                }
                if (responseApp.houseAdsDataArrayList == null) {
                    responseApp.houseAdsDataArrayList = new ArrayList<>();
                }
                return responseApp;
            }
        } catch (Exception e) {
            AppLog.logError(e);
        }
        return new ResponseApp();
    }

    /**
     * meta_data is a JSON object sent as a string.
     */
    private static MetaDataCategory readMetaData(ResponseApp responseApp) {
        try {
            // meta_data holds a JSON object encoded as a string, so it needs a second parse; a
            // null result or a parse error gives a default MetaDataCategory.
            MetaDataCategory metaData = new Gson().fromJson(responseApp.meta_data, MetaDataCategory.class);
            if (metaData != null) {
                return metaData;
            }
        } catch (Exception e) {
            AppLog.logError(e);
        }
        return new MetaDataCategory();
    }

    // ---- app data ----

    public static String getAppData(Context context) {
        return getPreferences(context).getString("app_data", "");
    }

    public static void setAppData(Context context, String json) {
        getPreferences(context).edit().putString("app_data", json).apply();
    }

    public static String getAppDataUpdateTime(Context context) {
        return getPreferences(context).getString("app_data_update_time", "");
    }

    public static void setAppDataUpdateTime(Context context, String time) {
        getPreferences(context).edit().putString("app_data_update_time", time).apply();
    }

    /**
     * last_update_data_interval is in seconds; the callers compare milliseconds.
     */
    public static long getAppDataUpdateInterval(Context context) {
        // Example: an interval of 3600 gives 3,600,000 ms; the long literal keeps the
        // multiplication in long arithmetic.
        return readAppData(context).last_update_data_interval * 1000L;
    }

    public static String getCacheClearTime(Context context) {
        return getPreferences(context).getString("cache_clear_time", "");
    }

    public static void setCacheClearTime(Context context, String time) {
        getPreferences(context).edit().putString("cache_clear_time", time).apply();
    }

    public static int getCacheClearHours(Context context) {
        // Returned as stored, with no conversion, unlike the update interval above.
        return readAppData(context).clear_data_count;
    }

    // ---- loading the ad settings from the app data ----

    public static void loadGeneralSettings(Context context) {
        ResponseApp app = readAppData(context);
        // Any non-zero ad_data, house-only -1 included, turns the global status on: add_data -1
        // stores ad_status 1, while 0 stores 0, and then getAdType returns 0 for every unit. The
        // other flags are on only for the exact value 1, and all values go in one edit so they are
        // applied together.
        getPreferences(context).edit()
                .putInt(statusKey(""), app.add_data != 0 ? 1 : 0)
                .putBoolean("consent_required", app.show_consent == 1)
                .putBoolean("outline_background", app.show_ad_border == 1)
                .putBoolean("attribution_visible", app.show_ad_attribution == 1)
                .putBoolean("show_on_share", app.show_ad_on_share == 1)
                .putBoolean("direct_ad", app.direct_add == 1)
                .putBoolean("progress_dialog", app.direct_add_progress == 1)
                .putBoolean("fallback", app.retry_ad_error == 1)
                .putBoolean("ad_config", app.facebook_ad == 1)
                .putBoolean("installer_check", readMetaData(app).check_for_verify_installer_id == 1)
                .apply();
    }

    /**
     * ad_data names the network tried first (5 or 4), or -1 for house ads only, or 0 for no ads.
     */
    public static void loadAdNetworkSettings(Context context) {
        // getAdType reads this copy, so a network change in new app data takes effect only after
        // this runs again.
        getPreferences(context).edit().putInt("ad_network", readAppData(context).add_data).apply();
    }

    public static void loadAdCounterSettings(Context context) {
        ResponseApp app = readAppData(context);
        // The defaults the readers fall back on (40 seconds, 3, 5) hold only until this runs;
        // after that the app data's values are stored as they are, zero included.
        getPreferences(context).edit()
                .putInt("impressions_interval", app.impressions_interval)
                .putInt("direct_position", app.direct_position)
                .putInt("direct_ad_error_count", app.direct_ad_error_count)
                .putBoolean("update_ad_error", app.update_ad_error == 1)
                .apply();
    }

    public static void loadAdUnitIds(Context context, String key) {
        ResponseApp app = readAppData(context);
        getPreferences(context).edit()
                .putString(key + "_admob_id", unitId(app, key, 4))
                .putString(key + "_ad_manager_id", unitId(app, key, 5))
                .apply();
    }

    /**
     * A unit is on when either network has an id for it or a house ad serves it.
     */
    public static void loadAdUnitStatus(Context context, String key) {
        ResponseApp app = readAppData(context);
        // Reads the ids from the app data, not from the stored copies, so it doesn't depend on
        // loadAdUnitIds having run. Example: banner_ad with both ids empty, house_ads 1 and an
        // enabled house ad of type banner_ad stores status 1.
        boolean hasSource = unitId(app, key, 4).length() != 0 || unitId(app, key, 5).length() != 0 || getHouseAdsData(context, key) != null;
        setAdStatus(context, key, hasSource ? 1 : 0);
    }

    /**
     * The unit's *_ad_percentage: how many attempts pass before a full-screen ad of it is shown.
     */
    public static void loadAdUnitCounter(Context context, String key) {
        // Keys that unitCounter doesn't list get the square banner value.
        getPreferences(context).edit().putInt(key + "_counter", unitCounter(readAppData(context), key)).apply();
    }

    /**
     * The AdMob (4) or Ad Manager (5) id of a unit.
     */
    private static String unitId(ResponseApp app, String key, int network) {
        // Null ids become empty, so callers can test length() directly; the default branch covers
        // keys not listed.
        String id;
        switch (key) {
            case "app_open_ad":
                // Any network value other than 4 selects the Ad Manager id.
                id = network == 4 ? app.google_app_open_id : app.ad_manager_app_open_id;
                break;
            case "banner_ad":
                id = network == 4 ? app.google_banner_id : app.ad_manager_banner_id;
                break;
            case INTERSTITIAL:
                id = network == 4 ? app.google_interstitial_id : app.ad_manager_interstitial_id;
                break;
            case "native_advance_ad":
                id = network == 4 ? app.google_native_advance_id : app.ad_manager_native_advance_id;
                break;
            case "square_banner_ad":
                id = network == 4 ? app.google_square_banner_id : app.ad_manager_square_banner_id;
                break;
            default:
                id = null;
        }
        return id == null ? "" : id;
    }

    private static int unitCounter(ResponseApp app, String key) {
        switch (key) {
            case "app_open_ad":
                return app.app_open_ad_percentage;
            case "banner_ad":
                return app.banner_ad_percentage;
            case INTERSTITIAL:
                return app.interstitial_ad_percentage;
            case "native_advance_ad":
                return app.native_advance_ad_percentage;
            default:
                // Every key not listed above, not only square_banner_ad, returns the square banner
                // percentage.
                return app.square_banner_ad_percentage;
        }
    }

    // ---- status and flags ----

    private static String statusKey(String key) {
        // Example: banner_ad becomes banner_ad_status, and the global key of length 0 becomes
        // ad_status.
        return key.length() == 0 ? "ad_status" : key + "_status";
    }

    public static int getAdStatus(Context context, String key) {
        // An unset status reads as 0, so ads stay off until loadGeneralSettings and
        // loadAdUnitStatus have run.
        return getPreferences(context).getInt(statusKey(key), 0);
    }

    public static void setAdStatus(Context context, String key, int status) {
        getPreferences(context).edit().putInt(statusKey(key), status).apply();
    }

    public static boolean isInstallerCheckEnabled(Context context) {
        // Unlike the other flags this one defaults to true, so the check is on before
        // loadGeneralSettings first stores a value.
        return getPreferences(context).getBoolean("installer_check", true);
    }

    public static boolean isConsentRequired(Context context) {
        return getPreferences(context).getBoolean("consent_required", false);
    }

    public static boolean isAdConfigEnabled(Context context) {
        return getPreferences(context).getBoolean("ad_config", false);
    }

    public static boolean isShowOnShareEnabled(Context context) {
        return getPreferences(context).getBoolean("show_on_share", false);
    }

    public static boolean isProgressDialogEnabled(Context context) {
        return getPreferences(context).getBoolean("progress_dialog", false);
    }

    public static boolean isDirectAdEnabled(Context context) {
        return getPreferences(context).getBoolean("direct_ad", false);
    }

    public static boolean isFallbackEnabled(Context context) {
        return getPreferences(context).getBoolean("fallback", false);
    }

    public static boolean isAttributionVisible(Context context) {
        return getPreferences(context).getBoolean("attribution_visible", false);
    }

    public static boolean isOutlineBackgroundEnabled(Context context) {
        return getPreferences(context).getBoolean("outline_background", false);
    }

    /**
     * An update is pending when the app data asks for one (is_update 1, or 2 for a forced one)
     * and names a newer version than the one installed.
     */
    public static boolean isDialogPending(Context context) {
        ResponseApp app = readAppData(context);
        // Any non-zero update_app counts. Example: update_app 2 with current_version_code 12 and
        // installed version 11 gives true; with 12 installed it gives false.
        return app.update_app != 0 && app.current_version_code > AppUtils.getVersionCode(context);
    }

    // ---- ad sources ----

    public static String getAdmobUnitId(Context context, String key) {
        return getPreferences(context).getString(key + "_admob_id", "");
    }

    public static String getAdManagerUnitId(Context context, String key) {
        return getPreferences(context).getString(key + "_ad_manager_id", "");
    }

    /**
     * With ads on globally and for the unit: the network ad_data names (5 or 4), else house ads
     * when one serves the unit, else 0. The unit id is not checked here: a load that fails (an
     * empty id fails at once) goes through LocalBaseActivity's fallback, which logs the error,
     * counts it and moves to house ads or, at the 7th failure in a row, to the other network.
     */
    private static int getAdType(Context context, String key) {
        // The global status is checked before the unit's, and either one being 0 means no ad.
        if (getAdStatus(context, "") == 0 || getAdStatus(context, key) == 0) {
            return 0;
        }
        // ad_network comes from the copy that loadAdNetworkSettings stored, while house ads below
        // are read live from the app data. Example: ad_network -1, house_ads 1 and an enabled ad
        // of type banner_ad give -1 for banner_ad.
        int network = getPreferences(context).getInt("ad_network", 0);
        if (network == 5 || network == 4) {
            return network;
        }
        return getHouseAdsData(context, key) != null ? -1 : 0;
    }

    public static int getAppOpenAdType(Context context) {
        return getAdType(context, "app_open_ad");
    }

    public static int getBannerAdType(Context context) {
        return getAdType(context, "banner_ad");
    }

    public static int getNativeAdType(Context context) {
        return getAdType(context, "native_advance_ad");
    }

    public static int getSquareBannerAdType(Context context) {
        return getAdType(context, "square_banner_ad");
    }

    /**
     * With direct ads the interstitial is loaded (and shown at once) only at the direct_position-th
     * attempt since the last one shown, and not within impressions_interval seconds of it.
     */
    public static int getWhichAdLoad(Context context) {
        // direct_position reads as 3 attempts until loadAdCounterSettings stores it; when nothing
        // is due, 0 means no ad loads.
        return isInterstitialDue(context, getPreferences(context).getInt("direct_position", 3)) ? getAdType(context, INTERSTITIAL) : 0;
    }

    /**
     * Without direct ads the interstitial is always preloaded; processDirectAd decides on showing.
     */
    public static int getFallbackAdType(Context context) {
        return getAdType(context, INTERSTITIAL);
    }

    /**
     * An enabled house ad of the custom list that serves the unit (app_ad_type is the unit key, or
     * empty for every unit), picked at random; null when house ads are off or none serves it.
     */
    public static HouseAdsData getHouseAdsData(Context context, String key) {
        ResponseApp app = readAppData(context);
        if (app.house_ads != 1) {
            return null;
        }
        ArrayList<HouseAdsData> matches = new ArrayList<>();
        for (HouseAdsData houseAdsData : app.houseAdsDataArrayList) {
            // A null or empty app_ad_type matches every unit.
            boolean servesUnit = houseAdsData.app_ad_type == null || houseAdsData.app_ad_type.length() == 0 || houseAdsData.app_ad_type.equals(key);
            // app_enable is compared with the string "1", so null or any other value leaves the ad
            // out.
            if ("1".equals(houseAdsData.app_enable) && servesUnit) {
                matches.add(houseAdsData);
            }
        }
        // null, not an arbitrary pick, signals no match, which getAdType and loadAdUnitStatus read
        // as no house ad.
        return matches.isEmpty() ? null : matches.get(AppUtils.randomInt(matches.size() - 1));
    }

    // ---- load results, attempts and shows ----

    /**
     * Failed loads of the unit in a row, on either network, since it last loaded.
     */
    public static int getFailureCount(Context context, String key) {
        return getPreferences(context).getInt(key + "_failures", 0);
    }

    public static void markAdManagerFailed(Context context, String key) {
        markFailed(context, key);
    }

    public static void markAdmobFailed(Context context, String key) {
        markFailed(context, key);
    }

    /**
     * Both networks add to this one per-unit counter, so the count runs on across network
     * switches.
     */
    private static void markFailed(Context context, String key) {
        // Also clears the loaded flag, so isInterstitialPreloaded stays false after a failure
        // until markAdLoaded runs. Example: three failures store 3, and markAdLoaded puts it back
        // to 0.
        getPreferences(context).edit()
                .putInt(key + "_failures", getFailureCount(context, key) + 1)
                .putBoolean(key + "_loaded", false)
                .apply();
    }

    public static void markAdLoaded(Context context, String key) {
        getPreferences(context).edit().putInt(key + "_failures", 0).putBoolean(key + "_loaded", true).apply();
    }

    /**
     * Counts a screen change or action that could show an interstitial.
     */
    public static void markAdAttempt(Context context) {
        // One counter shared by every unit; prepareInterstitialShow resets it to 0.
        getPreferences(context).edit().putInt("ad_attempts", getPreferences(context).getInt("ad_attempts", 0) + 1).apply();
    }

    private static boolean isInterstitialDue(Context context, int attempts) {
        SharedPreferences preferences = getPreferences(context);
        // With no shown time stored the reference is 0, so sinceShown is the whole current time
        // and the interval test passes.
        long sinceShown = System.currentTimeMillis() - preferences.getLong(INTERSTITIAL + "_shown_time", 0);
        // The attempt test is at-least, not equal. Example: impressions_interval 40 and 3 attempts
        // against a threshold of 3 are due after 45,000 ms but not after 30,000 ms.
        return preferences.getInt("ad_attempts", 0) >= attempts && sinceShown >= preferences.getInt("impressions_interval", 40) * 1000L;
    }

    /**
     * The unit has loaded an ad that has not been shown, and it is due: its counter of attempts
     * has passed and impressions_interval seconds have gone by since the last interstitial.
     */
    public static boolean isInterstitialPreloaded(Context context, String key) {
        SharedPreferences preferences = getPreferences(context);
        // The counter reads as 2 until loadAdUnitCounter stores the unit's value; the shown time
        // checked is always the interstitial's, whatever key is passed.
        return preferences.getBoolean(key + "_loaded", false) && isInterstitialDue(context, preferences.getInt(key + "_counter", 2));
    }

    /**
     * The interstitial about to show is used up and the attempts start again from 0.
     */
    public static void prepareInterstitialShow(Context context) {
        // Clears the interstitial unit's loaded flag, so a new load must finish before
        // isInterstitialPreloaded is true again; the shown time is saved separately through
        // saveAdShownTime.
        getPreferences(context).edit().putInt("ad_attempts", 0).putBoolean(INTERSTITIAL + "_loaded", false).apply();
    }

    public static void saveAdShownTime(Context context, String key, long time) {
        // Only the key interstitial_ad feeds the interval check in isInterstitialDue.
        getPreferences(context).edit().putLong(key + "_shown_time", time).apply();
    }

    // ---- ad error log ----

    public static String getAdErrorLog(Context context) {
        return getPreferences(context).getString("ad_error_log", "");
    }

    public static void setAdErrorLog(Context context, String log) {
        getPreferences(context).edit().putString("ad_error_log", log).apply();
    }

    /**
     * Appends the error to the log. When update_ad_error is on, every direct_ad_error_count-th
     * error sends the log to the backend (AdErrorReport clears it once the backend has it).
     */
    public static void logAdError(Context context, String html) {
        String log = getAdErrorLog(context);
        // Entries are joined with <br>, so the log reads as HTML.
        setAdErrorLog(context, log.length() == 0 ? html : log + "<br>" + html);
        SharedPreferences preferences = getPreferences(context);
        // Example, with direct_ad_error_count 5 and reporting on: errors 1 to 4 store 1 to 4, and
        // the 5th starts a report and stores 0. With reporting off the count keeps rising and no
        // report is sent.
        int errorCount = preferences.getInt("ad_error_count", 0) + 1;
        if (preferences.getBoolean("update_ad_error", false) && errorCount >= preferences.getInt("direct_ad_error_count", 5)) {
            errorCount = 0;
            // The application context is passed so the report doesn't hold the calling screen, and
            // the screen's simple class name goes as the argument.
            new AdErrorReport(context.getApplicationContext()).execute(new String[]{context.getClass().getSimpleName()});
        }
        preferences.edit().putInt("ad_error_count", errorCount).apply();
    }

    // ---- developer, sharing and more apps (read from the app data) ----

    public static String getDeveloperEmail(Context context) {
        return readAppData(context).account_email;
    }

    public static String getDeveloperName(Context context) {
        return readAppData(context).account_name;
    }

    public static String getPrivacyPolicyUrl(Context context) {
        return readAppData(context).account_privacy_policy;
    }

    public static String getAppShareLink(Context context) {
        return readAppData(context).account_short_url;
    }

    public static String getToken(Context context) {
        String token = readAppData(context).token;
        // A missing token becomes empty so callers get no null.
        return token == null ? "" : token;
    }

    public static Collection<MoreAppData> getMoreApps(Context context) {
        return readAppData(context).moreAppDataArrayList;
    }

    // ---- backend addresses ----

    /**
     * meta_data.alternate_data_urls as a JSON array (AppUtils.toStringList reads it).
     */
    public static String getAlternateUrls(Context context) {
        return new Gson().toJson(readMetaData(readAppData(context)).alternate_data_urls);
    }

    /**
     * -1 before any alternate URL was used, 0..4 the alternate in use, -2/-3 the default URL.
     */
    public static int getUrlIndex(Context context) {
        // -1 is also what the value reads as before anything is stored.
        return getPreferences(context).getInt("url_index", -1);
    }

    public static void setUrlIndex(Context context, int index) {
        getPreferences(context).edit().putInt("url_index", index).apply();
    }

    public static String getBaseUrl(Context context, String defaultUrl) {
        // defaultUrl is returned until setBaseUrl stores a value.
        return getPreferences(context).getString("base_url", defaultUrl);
    }

    public static void setBaseUrl(Context context, String url) {
        getPreferences(context).edit().putString("base_url", url).apply();
    }
}
