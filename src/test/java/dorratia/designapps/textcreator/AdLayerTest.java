/*
 * Drives the language screen's ad layer under Robolectric. Each test stores app data as JSON the
 * way the splash does, builds the screen and idles the main looper. It then reads the banner slot,
 * the started activities, the per-unit failure counter and the error log kept by AdUtils. The
 * banner tests follow the fallback from the Google banner to a house banner and then to Ad
 * Manager. The interstitial tests check that processDirectAd runs its callback exactly once,
 * whether the ad shows, fails or is absent.
 */
package dorratia.designapps.textcreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;


import com.android.houseads.HouseAdsInterstitial;
import com.android.utils.AdUtils;
import com.dorratia.textart.designapps.textcreator.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import dorratia.designapps.textcreator.activity.LanguageActivity;

@RunWith(RobolectricTestRunner.class)
public class AdLayerTest {
    /**
     * These are the five ad units whose ids, status and counters are loaded after every store.
     */
    private static final String[] UNITS = {"app_open_ad", "banner_ad", "interstitial_ad", "native_advance_ad", "square_banner_ad"};

    /** Stores the app data and loads the ad settings from it, as the splash does. */
    private static void storeAppData(String json) {
        Context context = RuntimeEnvironment.getApplication();
        // The caller's fields are wrapped in one object with statuscode 1, so json must be
        // comma-separated members without braces.
        AdUtils.setAppData(context, "{\"statuscode\":1," + json + "}");
        AdUtils.loadGeneralSettings(context);
        AdUtils.loadAdNetworkSettings(context);
        AdUtils.loadAdCounterSettings(context);
        // Per-unit settings are read from the same stored data, after the general, network and
        // counter settings.
        for (String unit : UNITS) {
            AdUtils.loadAdUnitIds(context, unit);
            AdUtils.loadAdUnitStatus(context, unit);
            AdUtils.loadAdUnitCounter(context, unit);
        }
    }

    /**
     * Builds the house_ads flag and a single enabled custom ad for the given unit. extra is pasted
     * inside that ad object, so it must be empty or start with a comma.
     */
    private static String houseAd(String unit, String extra) {
        return "\"house_ads\":1,\"custom\":[{\"app_title\":\"Poster Studio\",\"app_cta_text\":\"Install\",\"app_url\":\"com.example.posterstudio\","
                + "\"app_ad_type\":\"" + unit + "\",\"app_enable\":\"1\"" + extra + "}]";
    }

    private static LanguageActivity startLanguage() {
        // setup takes the screen through create, start and resume, and idling then runs the work
        // it posted to the main looper.
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View slotContent(Activity activity) {
        ViewGroup container = activity.findViewById(R.id.ad_view_container);
        // Returns null when the slot is empty, otherwise the first view placed in it.
        return container.getChildCount() == 0 ? null : container.getChildAt(0);
    }

    @Test
    public void configuredBannerLoadsIntoTheSlot() {
        storeAppData("\"ad_data\":4,\"google_banner_id\":\"admob-banner-unit\"");
        LanguageActivity activity = startLanguage();

        View banner = slotContent(activity);
        assertTrue(banner instanceof AdView);
        assertEquals("Ad", ((TextView) ((ViewGroup) banner).getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lay_ad_view_display).getVisibility());
        // A successful load leaves the banner failure count at zero.
        assertEquals(0, AdUtils.getFailureCount(activity, "banner_ad"));
    }

    @Test
    public void failingAdmobBannerFallsBackToTheHouseBannerAndTheSeventhFailureSwitchesNetwork() {
        // The empty Google banner id makes the first load fail. That counts one failure and puts
        // the house banner in the slot.
        storeAppData("\"ad_data\":4,\"google_banner_id\":\"\"," + houseAd("banner_ad", ""));
        LanguageActivity activity = startLanguage();

        View houseBanner = slotContent(activity);
        assertEquals("Poster Studio", ((TextView) houseBanner.findViewById(R.id.house_ads_headline)).getText().toString());
        assertEquals("Install", ((TextView) houseBanner.findViewById(R.id.house_ads_call_to_action)).getText().toString());
        assertEquals(1, AdUtils.getFailureCount(activity, "banner_ad"));
        assertTrue(AdUtils.getAdErrorLog(activity).contains("Admob Banner"));

        // With the fallback on, only the 7th failure in a row moves to Ad Manager.
        storeAppData("\"ad_data\":4,\"retry_ad_error\":1,\"ad_manager_banner_id\":\"admanager-banner-unit\"," + houseAd("banner_ad", ""));
        // Four marked failures on top of the first give 5. The load below fails again, making 6,
        // and the house banner stays.
        for (int i = 0; i < 4; i++) {
            AdUtils.markAdmobFailed(activity, "banner_ad");
        }
        activity.loadBannerAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, AdUtils.getFailureCount(activity, "banner_ad"));
        assertNotNull(slotContent(activity).findViewById(R.id.house_ads_headline));

        // This load is the seventh failure in a row, so the slot switches to an Ad Manager banner
        // and the count returns to 0.
        activity.loadBannerAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(slotContent(activity) instanceof AdManagerAdView);
        assertEquals(0, AdUtils.getFailureCount(activity, "banner_ad"));
    }

    @Test
    public void withoutAppDataTheSlotIsHiddenUntilALaterLoadFillsIt() {
        // No app data is stored before this screen starts, so the first load has nothing to show
        // and the slot is hidden.
        LanguageActivity activity = startLanguage();
        assertEquals(View.GONE, activity.findViewById(R.id.lay_ad_view_display).getVisibility());

        storeAppData("\"ad_data\":4,\"google_banner_id\":\"admob-banner-unit\"");
        activity.loadBannerAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(slotContent(activity) instanceof AdView);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lay_ad_view_display).getVisibility());
    }

    @Test
    public void processDirectAdRunsTheCallbackAfterTheHouseInterstitialCloses() throws Exception {
        // The stub image is found relative to the working directory, and the same file serves as
        // both icon and header.
        String image = new File("stubs/images/house_icon_1.png").getAbsolutePath();
        storeAppData("\"ad_data\":-1,\"interstitial_ad_percentage\":1,"
                + houseAd("interstitial_ad", ",\"app_icon\":\"" + image + "\",\"app_header_image\":\"" + image + "\""));
        LanguageActivity activity = startLanguage();
        // The house interstitial is ready once Glide has loaded both of its images.
        for (int i = 0; i < 500 && !new HouseAdsInterstitial(activity).isAdReady(); i++) {
            // Each round sleeps 10 ms and idles the looper, for about 5 s at most. A new
            // HouseAdsInterstitial is made each round only to ask isAdReady.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // A one-element array lets the lambda count its calls.
        int[] done = {0};
        activity.processDirectAd(() -> done[0]++, 0);
        // The callback waits while the house interstitial is on screen.
        assertEquals(0, done[0]);
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(HouseAdsInterstitial.InterstitialActivity.class.getName(), shown.getComponent().getClassName());

        // The started intent is replayed into a real activity so that its views and close button
        // can be used.
        Activity interstitial = Robolectric.buildActivity(HouseAdsInterstitial.InterstitialActivity.class, shown).setup().get();
        assertEquals("Poster Studio", ((TextView) interstitial.findViewById(R.id.house_ads_headline)).getText().toString());
        interstitial.findViewById(R.id.houseAds_interstitial_button_close_card).performClick();
        // Closing the card runs the callback exactly once and finishes the interstitial.
        assertEquals(1, done[0]);
        assertTrue(interstitial.isFinishing());
    }

    @Test
    public void houseInterstitialWithoutItsAdClosesInsteadOfCrashing() {
        // After a process restart the system recreates the screen, but the static ad is gone.
        ReflectionHelpers.setStaticField(HouseAdsInterstitial.class, "adData", null);
        // The activity is built with no intent and must finish itself rather than fail during
        // setup.
        Activity interstitial = Robolectric.buildActivity(HouseAdsInterstitial.InterstitialActivity.class).setup().get();
        assertTrue(interstitial.isFinishing());
    }

    @Test
    public void processDirectAdRunsTheCallbackWhenThePreloadedInterstitialFailsToShow() {
        // The same flow runs with the Google interstitial id under ad_data 4 and with the Ad
        // Manager id under ad_data 5. Each string ends at the id key, so the shared tail below
        // supplies its value.
        String[] networks = {"\"ad_data\":4,\"google_interstitial_id\"", "\"ad_data\":5,\"ad_manager_interstitial_id\""};
        for (String network : networks) {
            storeAppData(network + ":\"interstitial-unit\",\"interstitial_ad_percentage\":1,\"impressions_interval\":0");
            ActivityController<LanguageActivity> controller = Robolectric.buildActivity(LanguageActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
            // The user has left the screen, so the ad cannot show over it.
            controller.pause();
            int[] done = {0};
            controller.get().processDirectAd(() -> done[0]++, 0);
            // The failure to show is delivered through the looper, so right after the call the
            // callback has not yet run.
            assertEquals(network, 0, done[0]);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(network, 1, done[0]);
            // The failed show is written to the error log with code 3.
            assertTrue(AdUtils.getAdErrorLog(controller.get()).contains("Error Code & Message: 3"));
        }
    }

    @Test
    public void directHouseInterstitialIsShownOnceThoughItsOwnImagesReportLoaded() throws Exception {
        String image = new File("stubs/images/house_icon_1.png").getAbsolutePath();
        // direct_add and direct_position make the screen start the house interstitial by itself,
        // with no processDirectAd call.
        storeAppData("\"ad_data\":-1,\"direct_add\":1,\"direct_position\":1,"
                + houseAd("interstitial_ad", ",\"app_icon\":\"" + image + "\",\"app_header_image\":\"" + image + "\""));
        LanguageActivity activity = startLanguage();
        Intent shown = null;
        for (int i = 0; i < 500 && shown == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            shown = shadowOf(activity).getNextStartedActivity();
        }
        Activity interstitial = Robolectric.buildActivity(HouseAdsInterstitial.InterstitialActivity.class, shown).setup().get();
        ImageView header = interstitial.findViewById(R.id.house_ads_media_view);
        // Waits up to about 5 s for the header image to appear inside the interstitial.
        for (int i = 0; i < 500 && header.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(header.getDrawable());
        // Loading that image must not start a second interstitial.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void processDirectAdRunsTheCallbackAtOnceWhenNothingIsLoaded() {
        LanguageActivity activity = startLanguage();
        int[] done = {0};
        // With no app data and nothing loaded, the callback runs inside the call and no activity
        // is started.
        activity.processDirectAd(() -> done[0]++, 1);
        assertEquals(1, done[0]);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void storagePermissionIsAskedOnceThenTheDialogIsShown() {
        LanguageActivity activity = startLanguage();
        // From Android 10 no storage permission is needed.
        assertTrue(activity.hasStoragePermission());

        // The first request asks for write and then read storage with the caller's request code,
        // and shows no dialog.
        activity.requestStoragePermission(7);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(7, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[1]);
        assertNull(ShadowDialog.getLatestDialog());

        // A second request shows a dialog instead and sends no new request: the last request is
        // still the same object.
        activity.requestStoragePermission(7);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(request == shadowOf(activity).getLastRequestedPermission());
    }
}
