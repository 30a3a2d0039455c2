/*
 * Sends an ad error report to the server on a background thread and clears the locally stored ad
 * error log once the server confirms receipt. doInBackground hands its arguments to
 * sendErrorReport, which gathers app, device and OS details, posts them with the caller's error
 * text and the stored log as a URL-encoded form, and decodes the reply as ResponseApp. The context
 * is held only weakly, so the task does not keep an activity alive while the request runs.
 */
package com.android.utils;

import android.content.Context;
import android.os.Build;

import com.android.objects.ResponseApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorratia.textart.designapps.textcreator.R;
import com.dorratia.textart.designapps.textcreator.api.ApiConfig;
import com.dorratia.textart.designapps.textcreator.api.ApiRequests;
import com.dorratia.textart.designapps.textcreator.common.AppConstants;
import com.dorratia.textart.designapps.textcreator.common.AppLog;
import com.dorratia.textart.designapps.textcreator.common.AppUtils;
import com.dorratia.textart.designapps.textcreator.common.BackgroundTask;

import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.client.entity.UrlEncodedFormEntity;
import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.message.BasicNameValuePair;
import cz.msebera.android.httpclient.util.EntityUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AdErrorReport extends BackgroundTask {

    /**
     * Every use calls get() again; once the context is collected get() returns null, the next call
     * on it throws, and the surrounding catch swallows it.
     */
    private final WeakReference<Context> contextRef;

    public AdErrorReport(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * Expects params[0] to be the error text; always returns null, and every failure is only
     * printed with printStackTrace, never reported to the caller.
     */
    protected Void sendErrorReport(String... params) {
        AppLog.logDebug("AdErrorReport", "Sending to server...");
        // Each value starts empty so the form can still be sent if gathering details throws
        // part-way; values set before the failure keep them.
        String applicationName = "", buildId = "", deviceName = "", errorDetails = "", androidVersionName = "", androidVersionCode = "";
        try {
            applicationName = this.contextRef.get().getString(R.string.app_name) + "(" + this.contextRef.get().getPackageName() + ")";
            buildId = Build.ID;
            // The stored screen_information preference is appended right after the model, with no
            // separator.
            deviceName = Build.MANUFACTURER + ":" + Build.MODEL + AppUtils.getPrefString(this.contextRef.get(), "screen_information", "");
            // Combines the new error text with the log kept by AdUtils, so the report also carries
            // earlier entries.
            errorDetails = params[0] + "\n" + AdUtils.getAdErrorLog(this.contextRef.get());
            androidVersionName = "Android:" + Build.VERSION.RELEASE;
            androidVersionCode = String.valueOf(Build.VERSION.SDK_INT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // try-with-resources closes the HTTP client after the request, whether it succeeds or
        // throws.
        try (DefaultHttpClient httpclient = new DefaultHttpClient()) {
            ApiConfig apiConfig = new ApiConfig();
            HttpPost httpPost = new HttpPost(ApiRequests.getErrorReportUrl(this.contextRef.get()));
            httpPost.addHeader("Content-Type", "application/x-www-form-urlencoded");
            httpPost.addHeader("User-Agent", AppUtils.getPrefString(this.contextRef.get(), "USER_AGENT", ""));
            // The token header is added only when a non-empty token is stored, so an empty token
            // is never sent as a header.
            if (AdUtils.getToken(this.contextRef.get()).length() > 0) {
                httpPost.addHeader(apiConfig.headerToken(), AdUtils.getToken(this.contextRef.get()));
            }
            httpPost.addHeader(apiConfig.headerAuthName(), apiConfig.headerAuthValue());
            httpPost.addHeader(apiConfig.headerPackage(), this.contextRef.get().getPackageName());
            httpPost.addHeader(apiConfig.headerDevice(), deviceName);

            List<NameValuePair> nameValuePairs = new ArrayList<>();
            // The app id is a fixed literal sent with every report.
            nameValuePairs.add(new BasicNameValuePair(apiConfig.keyAppId(), "14"));
            nameValuePairs.add(new BasicNameValuePair(apiConfig.keyAppName(), applicationName));
            nameValuePairs.add(new BasicNameValuePair(apiConfig.keyBuildId(), buildId));
            nameValuePairs.add(new BasicNameValuePair(apiConfig.keyDeviceName(), deviceName));
            nameValuePairs.add(new BasicNameValuePair(apiConfig.keyDeviceId(), AppUtils.getDeviceId(this.contextRef.get())));
            nameValuePairs.add(new BasicNameValuePair(apiConfig.keyOsVersionName(), androidVersionName));
            nameValuePairs.add(new BasicNameValuePair(apiConfig.keyOsVersionCode(), androidVersionCode));
            nameValuePairs.add(new BasicNameValuePair(apiConfig.keyInstallId(), AppUtils.getPrefString(this.contextRef.get(), AppConstants.PREF_INSTALL_ID, "")));
            nameValuePairs.add(new BasicNameValuePair(apiConfig.keyAppVersionName(), AppUtils.getAppVersionName(this.contextRef.get())));
            nameValuePairs.add(new BasicNameValuePair(apiConfig.keyAppVersionCode(), AppUtils.getVersionCode(this.contextRef.get()) + ""));
            nameValuePairs.add(new BasicNameValuePair(apiConfig.keyErrorDetails(), errorDetails));

            AppLog.logDebug("AdErrorReport", nameValuePairs + "");

            // The form is encoded with the charset named by a string resource; that name must be
            // one the runtime supports, or the entity constructor throws and the report is not
            // sent.
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, this.contextRef.get().getString(R.string.lbl_utf8)));
            HttpResponse response = httpclient.execute(httpPost);
            String responseString = EntityUtils.toString(response.getEntity());
            // An empty body skips decoding, leaving the stored log untouched so it is sent again
            // with the next report.
            if (responseString.length() > 0) {
                AppLog.logDebug("AdErrorReport", "length:" + responseString.length());
                AppLog.logDebug("AdErrorReport", "response:" + responseString);
                Type type = (new TypeToken<ResponseApp>() {
                }).getType();
                Gson gson = new Gson();
                // Gson keeps statuscode at 0 when the reply lacks it, so only an explicit 1 clears
                // the log.
                ResponseApp responseApp = gson.fromJson(responseString, type);
                // The server accepted the report, so the stored error log is cleared
                if (responseApp != null && responseApp.statuscode == 1) {
                    AdUtils.setAdErrorLog(this.contextRef.get(), "");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Casts the argument array to String[], so callers must supply string arguments; the first
        // becomes the error text.
        return sendErrorReport((String[]) params);
    }

}
