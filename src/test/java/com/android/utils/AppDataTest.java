/*
 * Each test starts BackendServer on a free port, points AdUtils' base URL at it, and stops the
 * server afterwards. Requests finish off the main thread. waitFor therefore polls: each pass
 * drains the Robolectric main looper, where callbacks and dialogs are posted, then sleeps 10 ms.
 * After 1000 passes, about ten seconds, it fails. Dialogs are driven through
 * ShadowDialog.getLatestDialog, and clickLatestDialog drains the looper after the click so its
 * effects are visible to the next assertion.
 */
package com.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.dialog.AlertDialogManager;
import com.android.objects.ResponseApp;
import com.dorratia.backend.BackendServer;
import com.dorratia.textart.designapps.textcreator.R;
import com.dorratia.textart.designapps.textcreator.api.ApiRequests;
import com.dorratia.textart.designapps.textcreator.common.AppUtils;
import com.dorratia.textart.designapps.textcreator.common.ConsentManager;
import com.dorratia.textart.designapps.textcreator.common.HttpResponseHandler;
import com.google.android.ump.FormError;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import cz.msebera.android.httpclient.Header;

/**
 * The app data, error report, consent and update dialog as the app calls them, against the
 * backend stand-in started on a free port, hosted by a plain AppCompatActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDataTest {

    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose the port; getApiUrl and getPort report the one chosen.
        BackendServer.start(0);
        activity = newActivity();
        AdUtils.setBaseUrl(activity, BackendServer.getApiUrl());
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private static AppCompatActivity newActivity() {
        // setup takes the activity through create, start and resume, so it can show dialogs.
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The condition is checked once more after the loop, so one met on the last pass still
        // passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static void clickLatestDialog(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Collects what RequestHandler hands to the caller. */
    private static class Response implements HttpResponseHandler {
        /**
         * Stays null until onSuccess runs, and fetchAppData waits on it, so a request that never
         * succeeds ends in the timeout.
         */
        String body;

        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // Decoded as UTF-8 so Gson receives the JSON text.
            body = new String(responseBody, StandardCharsets.UTF_8);
        }

        @Override
        public void onRetry() {
        }

        @Override
        public void onFinish() {
        }
    }

    private Response fetchAppData() throws InterruptedException {
        Response response = new Response();
        new RequestHandler(activity).postRequest(ApiRequests.getAppDataUrl(), ApiRequests.getAppDataParams(activity), response);
        waitFor(() -> response.body != null);
        return response;
    }

    @Test
    public void fetchReturnsThePackagesDataAndItsAdSources() throws Exception {
        ResponseApp app = new Gson().fromJson(fetchAppData().body, ResponseApp.class);
        assertEquals(1, app.statuscode);
        assertEquals("admob-banner-unit", app.google_banner_id);
        assertEquals(3, app.moreAppDataArrayList.size());
        // Icon URLs are built on the server's chosen port, which shows they come from this
        // BackendServer.
        assertTrue(app.moreAppDataArrayList.get(0).app_icon_url.startsWith("http://localhost:" + BackendServer.getPort() + "/images/"));
        assertEquals(2, app.houseAdsDataArrayList.size());

        // As the splash stores and loads it
        AdUtils.setAppData(activity, new Gson().toJson(app));
        // The order is general, network and counter settings, then ids, status and counter for
        // each of the four unit keys.
        AdUtils.loadGeneralSettings(activity);
        AdUtils.loadAdNetworkSettings(activity);
        AdUtils.loadAdCounterSettings(activity);
        for (String key : new String[]{"banner_ad", "interstitial_ad", "native_advance_ad", "square_banner_ad"}) {
            AdUtils.loadAdUnitIds(activity, key);
            AdUtils.loadAdUnitStatus(activity, key);
            AdUtils.loadAdUnitCounter(activity, key);
        }
        // The network ad_data names, also for units without its id (the load fails and
        // LocalBaseActivity falls back)
        assertEquals(4, AdUtils.getBannerAdType(activity));
        assertEquals(4, AdUtils.getNativeAdType(activity));
        assertEquals(4, AdUtils.getSquareBannerAdType(activity));
        assertEquals(4, AdUtils.getFallbackAdType(activity));
        assertEquals(3600000L, AdUtils.getAppDataUpdateInterval(activity));
        assertEquals(1, AppUtils.toStringList(AdUtils.getAlternateUrls(activity)).size());

        // A loaded interstitial shows from the second attempt on, once
        AdUtils.markAdLoaded(activity, "interstitial_ad");
        // One attempt after a load is not yet enough.
        AdUtils.markAdAttempt(activity);
        assertFalse(AdUtils.isInterstitialPreloaded(activity, "interstitial_ad"));
        AdUtils.markAdAttempt(activity);
        assertTrue(AdUtils.isInterstitialPreloaded(activity, "interstitial_ad"));
        AdUtils.prepareInterstitialShow(activity);
        // Once a show is prepared and its time saved, the same load and two attempts no longer
        // count as preloaded.
        AdUtils.saveAdShownTime(activity, "interstitial_ad", System.currentTimeMillis());
        AdUtils.markAdLoaded(activity, "interstitial_ad");
        AdUtils.markAdAttempt(activity);
        AdUtils.markAdAttempt(activity);
        assertFalse(AdUtils.isInterstitialPreloaded(activity, "interstitial_ad"));
    }

    @Test
    public void ioFailureWalksAlternatesThenMaintenanceTryAgainUsesDefault() throws Exception {
        // Both URLs are unreachable, because closedPortUrl binds a free port and closes it before
        // returning.
        String first = closedPortUrl();
        String second = closedPortUrl();
        // meta_data is JSON inside a JSON string, hence the double escaping.
        AdUtils.setAppData(activity, "{\"statuscode\":1,\"meta_data\":\"{\\\"alternate_data_urls\\\":[\\\"" + first + "\\\",\\\"" + second + "\\\"]}\"}");
        // The base URL fails too, so the request has to walk through both alternates.
        AdUtils.setBaseUrl(activity, closedPortUrl());

        new RequestHandler(activity).postRequest(ApiRequests.getAppDataUrl(), ApiRequests.getAppDataParams(activity), new Response());
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // After the walk the base URL is the last alternate, and the index is 1, its place in
        // alternate_data_urls.
        assertEquals(second, AdUtils.getBaseUrl(activity, ""));
        assertEquals(1, AdUtils.getUrlIndex(activity));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.msg_server_maintenance), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // The negative button sets the base URL to the default_api_url string and the index to -2.
        clickLatestDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(activity.getString(R.string.default_api_url), AdUtils.getBaseUrl(activity, ""));
        assertEquals(-2, AdUtils.getUrlIndex(activity));
    }

    private static String closedPortUrl() throws Exception {
        // try-with-resources closes the socket before the URL is used, so nothing listens on that
        // port.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://localhost:" + socket.getLocalPort() + "/api/";
        }
    }

    @Test
    public void errorLogReachesBackendAtTheErrorCountAndIsCleared() throws Exception {
        // With direct_ad_error_count 2, the second logged error triggers the report.
        AdUtils.setAppData(activity, "{\"statuscode\":1,\"update_ad_error\":1,\"direct_ad_error_count\":2}");
        AdUtils.loadAdCounterSettings(activity);

        AdUtils.logAdError(activity, "<b>Banner</b> 3 (No fill)");
        // The first error is only stored.
        assertEquals("<b>Banner</b> 3 (No fill)", AdUtils.getAdErrorLog(activity));
        AdUtils.logAdError(activity, "<b>Native</b> 1 (Invalid request)");
        // The report is sent off the main thread; the wait also requires the log to be cleared
        // afterwards.
        waitFor(() -> BackendServer.getReports().size() == 1 && AdUtils.getAdErrorLog(activity).isEmpty());

        Map<String, String> report = BackendServer.getReports().get(0);
        assertEquals(activity.getPackageName(), report.get("package"));
        // Logged entries are joined with <br> in the order they were logged.
        assertTrue(report.get("error_details").contains("<b>Banner</b> 3 (No fill)<br><b>Native</b> 1 (Invalid request)"));
    }

    @Test
    public void requiredConsentGoesThroughTheFormToTheCallback() {
        List<Object> results = new ArrayList<>();
        // The results are checked right after this call with no waiting, so the callback must run
        // before requestConsent returns.
        new ConsentManager().requestConsent(activity, new ConsentManager.ConsentCallback() {
            @Override
            public void onResult(boolean canRequestAds, int consentState, FormError error) {
                results.add(canRequestAds);
                results.add(consentState);
                results.add(error);
            }
        });
        // Required (2) before the form, obtained (3) after it
        assertEquals(3, results.size());
        assertEquals(true, results.get(0));
        assertEquals(3, results.get(1));
        assertNull(results.get(2));
    }

    @Test
    public void updateDialogFollowsIsUpdate() {
        // With is_update 2, the positive button starts an activity with update_app_url as its data
        // and finishes this one.
        AdUtils.setAppData(activity, "{\"statuscode\":1,\"is_update\":2,\"update_app_url\":\"https://wordart.example/get\"}");
        new AlertDialogManager().showUpdateDialog(activity);
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://wordart.example/get", store.getDataString());
        assertTrue(activity.isFinishing());

        // Each check uses a new activity because the previous one is finishing. The app data set
        // through the first activity still applies here, where the negative button also finishes.
        AppCompatActivity second = newActivity();
        new AlertDialogManager().showUpdateDialog(second);
        clickLatestDialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(second.isFinishing());

        AppCompatActivity optional = newActivity();
        // With is_update 1, the negative button leaves the activity running.
        AdUtils.setAppData(optional, "{\"statuscode\":1,\"is_update\":1}");
        new AlertDialogManager().showUpdateDialog(optional);
        clickLatestDialog(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(optional.isFinishing());
    }
}
