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

    private final WeakReference contextRef;

    public AdErrorReport(Context context) {
        this.contextRef = new WeakReference(context);
    }

    protected Void sendErrorReport(String... params) {
        AppLog.logDebug("AdErrorReport", "Sending to server...");
        String applicationName = "", applicationVersion = "", deviceManufacturName = "", screenDetails = "", androidVersionName = "", androidVersionCode = "";
        try {
            applicationName = ((Context) this.contextRef.get()).getString(R.string.app_name) + "(" + ((Context) this.contextRef.get()).getPackageName() + ")";
            applicationVersion = applicationVersion + Build.ID;
            deviceManufacturName = Build.MANUFACTURER + ":" + Build.MODEL + AppUtils.getPrefString((Context) this.contextRef.get(), "screen_information", "");
            screenDetails = params[0] + "\n" + AdUtils.getAdErrorLog((Context) this.contextRef.get());
            androidVersionName = "Android:" + Build.VERSION.RELEASE;
            androidVersionCode = androidVersionCode + Build.VERSION.SDK_INT;
        } catch (Exception packageManagerNameNotFound) {
            packageManagerNameNotFound.printStackTrace();
        }

        try (DefaultHttpClient httpclient = new DefaultHttpClient()) {
            ApiConfig apiConfig = new ApiConfig();
            HttpPost httpPost = new HttpPost(ApiRequests.getErrorReportUrl((Context) this.contextRef.get()));
            httpPost.addHeader("Content-Type", "application/x-www-form-urlencoded");
            httpPost.addHeader("User-Agent", AppUtils.getPrefString((Context) this.contextRef.get(), "USER_AGENT", ""));
            if (AdUtils.getToken((Context) this.contextRef.get()).length() > 0) {
                httpPost.addHeader(apiConfig.headerToken(), AdUtils.getToken((Context) this.contextRef.get()));
            }
            httpPost.addHeader(apiConfig.headerAuthName(), apiConfig.headerAuthValue());
            httpPost.addHeader(apiConfig.headerPackage(), ((Context) this.contextRef.get()).getPackageName());
            httpPost.addHeader(apiConfig.headerDevice(), deviceManufacturName);

            List<NameValuePair> nameValuePairs = new ArrayList<>();
            nameValuePairs.add(new BasicNameValuePair(apiConfig.keyAppId(), "14"));
            nameValuePairs.add(new BasicNameValuePair(apiConfig.keyAppName(), applicationName));
            nameValuePairs.add(new BasicNameValuePair(apiConfig.keyBuildId(), applicationVersion));
            nameValuePairs.add(new BasicNameValuePair(apiConfig.keyDeviceName(), deviceManufacturName + ""));
            nameValuePairs.add(new BasicNameValuePair(apiConfig.keyDeviceId(), AppUtils.getDeviceId((Context) this.contextRef.get())));
            nameValuePairs.add(new BasicNameValuePair(apiConfig.keyOsVersionName(), androidVersionName));
            nameValuePairs.add(new BasicNameValuePair(apiConfig.keyOsVersionCode(), androidVersionCode));
            nameValuePairs.add(new BasicNameValuePair(apiConfig.keyInstallId(), AppUtils.getPrefString((Context) this.contextRef.get(), AppConstants.PREF_INSTALL_ID, "")));
            nameValuePairs.add(new BasicNameValuePair(apiConfig.keyAppVersionName(), AppUtils.getAppVersionName((Context) this.contextRef.get())));
            nameValuePairs.add(new BasicNameValuePair(apiConfig.keyAppVersionCode(), AppUtils.getVersionCode((Context) this.contextRef.get()) + ""));
            nameValuePairs.add(new BasicNameValuePair(apiConfig.keyErrorDetails(), screenDetails));

            AppLog.logDebug("AdErrorReport", nameValuePairs + "");

            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, ((Context) this.contextRef.get()).getString(R.string.lbl_utf8)));
            HttpResponse response = httpclient.execute(httpPost);
            String responseString = EntityUtils.toString(response.getEntity());
            if (responseString.length() > 0) {
                AppLog.logDebug("AdErrorReport", "length:" + responseString.length());
                AppLog.logDebug("AdErrorReport", "response:" + responseString);
                Type type = (new TypeToken<ResponseApp>() {
                }).getType();
                Gson gson = new Gson();
                ResponseApp responseApp = (ResponseApp) gson.fromJson(responseString, type);
                // The server accepted the report, so the stored error log is cleared
                if (responseApp != null && responseApp.statuscode == 1) {
                    AdUtils.setAdErrorLog((Context) this.contextRef.get(), "");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected Object doInBackground(Object[] params1) {
        return sendErrorReport((String[]) params1);
    }

}
