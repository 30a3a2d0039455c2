/*
 * Gathers the backend's address and the fixed header and form-field names in one place. Callers
 * create a new ApiConfig for each use and read values from it, so there is no shared state. Only
 * getApiUrl looks anything up, resolving the base URL through AdUtils with the resource default as
 * the fallback.
 */
package com.dorratia.textart.designapps.textcreator.api;

import android.content.Context;

import com.android.utils.AdUtils;
import com.dorratia.textart.designapps.textcreator.R;

/**
 * Where the backend is and the names of the headers and form fields it reads. The default
 * address is the string resource default_api_url; a base URL stored in AdUtils (an alternate URL
 * or one set for a run) takes its place.
 */
public class ApiConfig {

    public String getDefaultUrl(Context context) {
        return context.getString(R.string.default_api_url);
    }

    /**
     * ApiRequests appends paths to this value with no separator, so the URL is expected to end
     * with a slash.
     */
    public String getApiUrl(Context context) {
        return AdUtils.getBaseUrl(context, getDefaultUrl(context));
    }

    /**
     * Only added to requests once AdUtils holds a non-empty token.
     */
    public String headerToken() {
        return "X-Token";
    }

    public String headerAuthName() {
        return "X-Client";
    }

    public String headerAuthValue() {
        return "android";
    }

    public String headerPackage() {
        return "X-Package-Name";
    }

    public String headerDevice() {
        return "X-Device";
    }

    public String keyAppId() {
        return "app_id";
    }

    public String keyAppName() {
        return "app_name";
    }

    public String keyBuildId() {
        return "build_id";
    }

    public String keyDeviceName() {
        return "device_name";
    }

    public String keyDeviceId() {
        return "device_id";
    }

    public String keyOsVersionName() {
        return "os_version_name";
    }

    public String keyOsVersionCode() {
        return "os_version_code";
    }

    public String keyInstallId() {
        return "install_id";
    }

    public String keyAppVersionName() {
        return "app_version_name";
    }

    public String keyAppVersionCode() {
        return "app_version_code";
    }

    public String keyErrorDetails() {
        return "error_details";
    }
}
