/*
 * Builds the parts of the backend calls: their paths and the form fields that describe this
 * installation. getAppDataParams reads the install id from the app preferences, creating and
 * storing one on first use. It then adds device and version facts from Build and AppUtils.
 */
package com.dorratia.textart.designapps.textcreator.api;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.loopj.android.http.RequestParams;
import com.dorratia.textart.designapps.textcreator.R;
import com.dorratia.textart.designapps.textcreator.common.AppConstants;
import com.dorratia.textart.designapps.textcreator.common.AppUtils;

import java.util.UUID;

/**
 * The backend's calls: the app data (relative to the API URL, as RequestHandler posts it) and the
 * ad-error report (absolute, as AdErrorReport posts it).
 */
public abstract class ApiRequests {

    public static String getAppDataUrl() {
        return "app_data";
    }

    public static String getErrorReportUrl(Context context) {
        return new ApiConfig().getApiUrl(context) + "ad_error_report";
    }

    /**
     * The package goes in a header (AppUtils.setupHttpClient); these fields describe the
     * installation. The install id is made once, on the first request.
     */
    public static RequestParams getAppDataParams(Activity activity) {
        String installId = AppUtils.getPrefString(activity, AppConstants.PREF_INSTALL_ID, "");
        // An empty stored value, the default when the key was never set, counts as no id yet; the
        // new UUID is saved so later calls reuse it.
        if (installId.length() == 0) {
            installId = UUID.randomUUID().toString();
            AppUtils.setStringPref(activity, AppConstants.PREF_INSTALL_ID, installId);
        }
        ApiConfig apiConfig = new ApiConfig();
        RequestParams params = new RequestParams();
        params.put(apiConfig.keyAppName(), activity.getString(R.string.app_name));
        // Manufacturer and model joined by a colon, the same value setupHttpClient sends in the
        // device header.
        params.put(apiConfig.keyDeviceName(), Build.MANUFACTURER + ":" + Build.MODEL);
        params.put(apiConfig.keyDeviceId(), AppUtils.getDeviceId(activity));
        params.put(apiConfig.keyOsVersionName(), "Android:" + Build.VERSION.RELEASE);
        // The SDK level as text, for example "33"; the release name goes in the field above.
        params.put(apiConfig.keyOsVersionCode(), String.valueOf(Build.VERSION.SDK_INT));
        params.put(apiConfig.keyInstallId(), installId);
        params.put(apiConfig.keyAppVersionName(), AppUtils.getAppVersionName(activity));
        params.put(apiConfig.keyAppVersionCode(), String.valueOf(AppUtils.getVersionCode(activity)));
        return params;
    }
}
