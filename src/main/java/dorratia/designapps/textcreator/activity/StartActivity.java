/*
 * Runs the launch screen. It first clears stale image and app caches. It then either reuses cached
 * app data or fetches it from the server, loads ad settings from that data, asks for consent when
 * needed and initializes the ads SDK. Control moves through the main-thread uiHandler:
 * dataCheckRunnable starts the data check, and adTimeoutRunnable is the only caller of
 * showAppOpenAd, which leads to the dashboard. Every post of either runnable is preceded by
 * removeCallbacks, so at most one copy of each is pending. Tapping the start layout cancels the
 * pending timeout and opens the dashboard at once.
 */
package dorratia.designapps.textcreator.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.android.dialog.AlertDialogManager;
import com.android.objects.ResponseApp;
import com.android.utils.AdUtils;
import com.android.utils.RequestHandler;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.ump.FormError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.dorratia.textart.designapps.textcreator.R;
import com.dorratia.textart.designapps.textcreator.api.ApiRequests;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorratia.textart.designapps.textcreator.common.ActionListener;
import com.dorratia.textart.designapps.textcreator.common.AppConstants;
import com.dorratia.textart.designapps.textcreator.common.AppLog;
import com.dorratia.textart.designapps.textcreator.common.AppUtils;
import com.dorratia.textart.designapps.textcreator.common.BackgroundTask;
import com.dorratia.textart.designapps.textcreator.common.ConsentManager;
import com.dorratia.textart.designapps.textcreator.common.HttpResponseHandler;
import com.dorratia.textart.designapps.textcreator.drawable.SpinnerDrawable;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dorratia.designapps.textcreator.MyApplication;

public class StartActivity extends AppCompatActivity {

    private final String logTag = this.getClass().getSimpleName();
    private FrameLayout startLayout;
    public AlertDialogManager dialogManager = new AlertDialogManager();
    private RequestHandler requestHandler;
    /**
     * Created in onCreate and used by both runnables and the lifecycle overrides, so it is null
     * until onCreate has run.
     */
    public Handler uiHandler;

    /**
     * Chooses between reusing cached app data and fetching it again. It is first posted from
     * onCreate and re-posted by the maintenance dialog's accept and by result code 222.
     */
    Runnable dataCheckRunnable = new Runnable() {
        public void run() {
            // Drops any other pending copy, because several paths re-post this runnable.
            uiHandler.removeCallbacks(dataCheckRunnable);
            if (AdUtils.getAppData(getActivity()).length() != 0) {
                String last_update = AdUtils.getAppDataUpdateTime(getActivity());
                String current_update = System.currentTimeMillis() + "";
                long hour_different = AppUtils.getTimeDifference(last_update, current_update);
                long last_update_data_interval = AdUtils.getAppDataUpdateInterval(getActivity());
                AppLog.logDebug(logTag, "parseResponseAppData last_update:" + last_update);
                AppLog.logDebug(logTag, "parseResponseAppData current_update:" + current_update);
                AppLog.logDebug(logTag, "parseResponseAppData hour_different:" + hour_different);
                AppLog.logDebug(logTag, "parseResponseAppData last_update_data_interval:" + last_update_data_interval);
                // Cached app data is reused while it is still within the refresh interval
                if (hour_different >= last_update_data_interval || hour_different <= 0) {
                    // A difference of zero or less, for example when the device clock is earlier
                    // than the saved time, is handled like an expired cache.
                    if (AppUtils.isNetworkAvailable(getActivity())) {
                        requestAppData();
                    } else {
                        // Expired cached data is not used offline; the user gets the connection
                        // dialog instead.
                        dialogManager.showSettingsDialog(getActivity(), getString(R.string.title_connection), getString(R.string.msg_connection_not_available), true);
                    }
                } else {
                    // Data is still fresh, so the network is skipped and ad settings are read from
                    // the cached data.
                    loadAdSettings();
                }
            } else if (AppUtils.isNetworkAvailable(getActivity())) {
                // No cached data exists at all, so a fetch is the only way forward.
                requestAppData();
            } else {
                dialogManager.showSettingsDialog(getActivity(), getString(R.string.title_connection), getString(R.string.msg_connection_not_available), true);
            }
        }
    };

    /**
     * Delays showing the app-open ad. It is posted with 4000 ms after ad initialization, 5000 ms
     * after any failure in the ad chain and 1000 ms from onNewIntent.
     */
    Runnable adTimeoutRunnable = new Runnable() {
        public void run() {
            uiHandler.removeCallbacks(adTimeoutRunnable);
            showAppOpenAd();
        }
    };

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_start);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        ProgressBar progressBar = findViewById(R.id.custom_progress);
        SpinnerDrawable progressDrawable = new SpinnerDrawable();
        progressDrawable.setColor(getResources().getColor(R.color.clr_white));
        progressBar.setIndeterminateDrawable(progressDrawable);
        startLayout = findViewById(R.id.lay_lets_start);
        // Hidden until showAppOpenAd makes it visible.
        startLayout.setVisibility(View.GONE);
        // A tap cancels the pending ad timeout so the ad path does not also run.
        startLayout.setOnClickListener(view -> onStartClicked(view));
        // Bound to the main looper so both runnables and the dialogs they open run on the UI
        // thread.
        uiHandler = new Handler(Looper.getMainLooper());
        // Runs synchronously, so any cache clearing finishes before the data check is queued.
        checkForUpdate();
        uiHandler.removeCallbacks(dataCheckRunnable);
        // The 100 ms post makes the data check run only after onCreate has returned.
        uiHandler.postDelayed(dataCheckRunnable, 100);
    }

    private void onStartClicked(View view) {
        uiHandler.removeCallbacks(adTimeoutRunnable);
        openDashboard();
    }

    public AppCompatActivity getActivity() {
        return this;
    }

    private void clearGlideMemory() {
        Glide.get(getActivity()).clearMemory();
    }

    /**
     * Glide's memory cache is cleared on the main thread through a posted runnable, while its disk
     * cache is cleared by ClearCacheTask, because Glide needs clearMemory on the main thread and
     * clearDiskCache off it.
     */
    public void clearImageCache() {
        try {
            new Handler(Looper.getMainLooper()).postDelayed(() -> clearGlideMemory(), 0);
            new ClearCacheTask().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * includeAppCache true also clears the app cache through AppUtils. False clears only
     * ImageLoader and Glide. The clear time is saved even if clearing threw, so a failure does not
     * retrigger on every launch.
     */
    private void clearCache(boolean includeAppCache) {
        try {
            AppLog.logDebug(logTag, "checkForClearCache onClickClearCache Call");
            if (includeAppCache) {
                AppUtils.clearAppCache(getActivity());
            }
            ImageLoader imageLoader = ImageLoader.getInstance();
            if (imageLoader != null) {
                imageLoader.clearMemoryCache();
                imageLoader.clearDiskCache();
                imageLoader.clearDiscCache();
            }
            clearImageCache();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdUtils.setCacheClearTime(getActivity(), String.valueOf(System.currentTimeMillis()));
    }

    public void checkForUpdate() {
        // The per-version flag defaults to true, so the first launch of each new version code
        // clears all caches once and stores false. Later launches fall through to the time-based
        // check.
        if (AppUtils.getBooleanPref(getActivity(), AppConstants.UPDATE_VERSION_PREFIX + AppUtils.getVersionCode(getActivity()), true)) {
            AppLog.logDebug(logTag, "checkForClearCache checkForUpdate");
            AppLog.logDebug(logTag, AppConstants.UPDATE_VERSION_PREFIX + AppUtils.getVersionCode(getActivity()) + " checkForUpdate if:" + AppUtils.getBooleanPref(getActivity(), AppConstants.UPDATE_VERSION_PREFIX + AppUtils.getVersionCode(getActivity()), false));
            clearCache(true);
            AppUtils.setBooleanPref(getActivity(), AppConstants.UPDATE_VERSION_PREFIX + AppUtils.getVersionCode(getActivity()), false);
            return;
        }
        AppLog.logDebug(logTag, AppConstants.UPDATE_VERSION_PREFIX + AppUtils.getVersionCode(getActivity()) + " checkForUpdate else:" + AppUtils.getBooleanPref(getActivity(), AppConstants.UPDATE_VERSION_PREFIX + AppUtils.getVersionCode(getActivity()), false));
        String last_update = AdUtils.getCacheClearTime(getActivity());
        String current_update = String.valueOf(System.currentTimeMillis());
        long hour_different = AppUtils.getTimeDifference(last_update, current_update);
        // Converts hours to milliseconds, and the L suffix makes the product a long. For example,
        // 24 hours gives 86,400,000 ms; a last clear 20,000,000 ms ago then clears nothing.
        long clear_data_count = AdUtils.getCacheClearHours(getActivity()) * 3600000L;
        AppLog.logDebug(logTag, "checkForClearCache last_update:" + last_update);
        AppLog.logDebug(logTag, "checkForClearCache current_update:" + current_update);
        AppLog.logDebug(logTag, "checkForClearCache hour_different:" + hour_different);
        AppLog.logDebug(logTag, "checkForClearCache clear_data_count:" + clear_data_count);
        // A zero or negative difference also clears, just as an expired one does.
        if (hour_different >= clear_data_count || hour_different <= 0) {
            clearCache(true);
            AppUtils.setBooleanPref(getActivity(), AppConstants.UPDATE_VERSION_PREFIX + AppUtils.getVersionCode(getActivity()), false);
        }
    }

    /**
     * Only doInBackground does work: it clears Glide's disk cache through the application context.
     * Errors are printed and return null like success.
     */
    public class ClearCacheTask extends BackgroundTask {
        public ClearCacheTask() {
        }

        @Override
        protected void onPostExecute(Object result) {
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Object doInBackground(Object... params) {
            try {
                Glide.get(getActivity().getApplicationContext()).clearDiskCache();
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * POSTs the app-data request. The RequestHandler is created on first use and reused by later
     * retries.
     */
    public void requestAppData() {
        try {
            RequestParams requestParams = ApiRequests.getAppDataParams(getActivity());
            String appDataUrl = ApiRequests.getAppDataUrl();
            if (requestHandler == null) {
                requestHandler = new RequestHandler(getActivity());
            }
            requestHandler.postRequest(appDataUrl, requestParams, new HttpResponseHandler() {
                @Override
                public void onStart() {

                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    try {
                        // The body is decoded with the charset name held in the lbl_utf8 string
                        // resource.
                        String result = new String(responseBody, getString(R.string.lbl_utf8));
                        // An empty body opens the maintenance dialog. Accept reruns the data check
                        // after 100 ms, and dismiss leaves through onBackPressed.
                        if (result.length() > 0) {
                            AppLog.logDebug(logTag, "UpdateAppData length:" + result.length());
                            AppLog.logDebug(logTag, "UpdateAppData response:" + result);
                            Type responseType = new TypeToken<ResponseApp>() {
                            }.getType();
                            Gson gson = new Gson();
                            ResponseApp dataModel = gson.fromJson(result, responseType);
                            // The response is cached with a fresh timestamp only when it parses
                            // and statuscode is 1. Any other result leaves the earlier cached data
                            // and its time untouched.
                            if (!(dataModel == null || dataModel.statuscode != 1)) {
                                AdUtils.setAppData(getActivity(), result);
                                AdUtils.setAppDataUpdateTime(getActivity(), String.valueOf(System.currentTimeMillis()));
                                // Ad settings load before the cache check, so the ad chain starts
                                // from the data just saved.
                                loadAdSettings();
                                String last_update = AdUtils.getCacheClearTime(getActivity());
                                String current_update = String.valueOf(System.currentTimeMillis());
                                long hour_different = AppUtils.getTimeDifference(last_update, current_update);
                                long clear_data_count = AdUtils.getCacheClearHours(getActivity()) * 3600000L;
                                AppLog.logDebug(logTag, "UpdateAppData last_update:" + last_update);
                                AppLog.logDebug(logTag, "UpdateAppData current_update:" + current_update);
                                AppLog.logDebug(logTag, "UpdateAppData hour_different:" + hour_different);
                                AppLog.logDebug(logTag, "UpdateAppData clear_data_count:" + clear_data_count);
                                // Uses the same threshold as checkForUpdate, in milliseconds.
                                if (hour_different >= clear_data_count || hour_different <= 0) {
                                    // After a fresh fetch, only ImageLoader and Glide are
                                    // cleared; the app cache is kept.
                                    clearCache(false);
                                    AppUtils.setBooleanPref(getActivity(), AppConstants.UPDATE_VERSION_PREFIX + AppUtils.getVersionCode(getActivity()), false);
                                }
                            } else {
                                // A parsed response whose statuscode is not 1 shows a server error
                                // and then leaves the activity.
                                dialogManager.showMessage(getActivity(), getString(R.string.server_alert), getString(R.string.msg_server_some_thing_wrong), () -> getActivity().onBackPressed());
                            }
                        } else {
                            dialogManager.showMaintenanceDialog(getActivity(), new ActionListener() {
                                @Override
                                public void onAccept() {
                                    uiHandler.removeCallbacks(dataCheckRunnable);
                                    uiHandler.postDelayed(dataCheckRunnable, 100);
                                }

                                @Override
                                public void onDismiss() {
                                    getActivity().onBackPressed();
                                }
                            });
                        }
                    } catch (Exception e) {
                        // Parsing or other errors while handling the body lead to the same
                        // maintenance dialog as an empty body.
                        e.printStackTrace();
                        dialogManager.showMaintenanceDialog(getActivity(), new ActionListener() {
                            @Override
                            public void onAccept() {
                                uiHandler.removeCallbacks(dataCheckRunnable);
                                uiHandler.postDelayed(dataCheckRunnable, 100);
                            }

                            @Override
                            public void onDismiss() {
                                getActivity().onBackPressed();
                            }
                        });
                    }
                }

                @Override
                public void onRetry() {
                    // A retry callback is treated as a server failure, and the user leaves after
                    // the message.
                    dialogManager.showMessage(getActivity(), getString(R.string.server_alert), getString(R.string.msg_server_some_thing_wrong), () -> getActivity().onBackPressed());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // A failure while building or sending the request shows the connection dialog.
            dialogManager.showSettingsDialog(getActivity(), getString(R.string.title_connection), getString(R.string.msg_connection_not_available), true);
        }
    }

    /**
     * Initialization finishes in onAdInitialized. If the call throws, the timeout still shows the
     * ad or the dashboard after 5000 ms.
     */
    public void initAds() {
        try {
            ((MyApplication) getActivity().getApplicationContext()).initializeMobileAds(initializationStatus -> onAdInitialized(initializationStatus));
        } catch (Exception e) {
            e.printStackTrace();
            uiHandler.removeCallbacks(adTimeoutRunnable);
            uiHandler.postDelayed(adTimeoutRunnable, 5000);
        }
    }

    private void onAdInitialized(InitializationStatus initializationStatus) {
        // The adapter key set is only logged.
        String adapterClassName = initializationStatus.getAdapterStatusMap().keySet().toString();
        AppLog.logDebug(logTag, "initializationStatus:" + adapterClassName);
        if (AdUtils.isAdConfigEnabled(getActivity())) {
            ((MyApplication) getActivity().getApplicationContext()).applyAdConfig();
        }
        // Starts the app-open ad load, then schedules showAppOpenAd 4000 ms later. Whether an ad
        // appears at that point is decided inside MyApplication.
        loadAppOpenAd();
        uiHandler.removeCallbacks(adTimeoutRunnable);
        uiHandler.postDelayed(adTimeoutRunnable, 4000);
    }

    /**
     * Reads the cached app data into AdUtils settings: general, network and counter settings, then
     * ids, status and counter for each of five ad unit kinds. Both callers run it only after app
     * data has been stored.
     */
    private void loadAdSettings() {
        try {
            AdUtils.loadGeneralSettings(getActivity());
            AdUtils.loadAdNetworkSettings(getActivity());
            AdUtils.loadAdCounterSettings(getActivity());
            AdUtils.loadAdUnitIds(getActivity(), "app_open_ad");
            AdUtils.loadAdUnitIds(getActivity(), "banner_ad");
            AdUtils.loadAdUnitIds(getActivity(), "interstitial_ad");
            AdUtils.loadAdUnitIds(getActivity(), "native_advance_ad");
            AdUtils.loadAdUnitIds(getActivity(), "square_banner_ad");
            AdUtils.loadAdUnitStatus(getActivity(), "app_open_ad");
            AdUtils.loadAdUnitStatus(getActivity(), "banner_ad");
            AdUtils.loadAdUnitStatus(getActivity(), "interstitial_ad");
            AdUtils.loadAdUnitStatus(getActivity(), "native_advance_ad");
            AdUtils.loadAdUnitStatus(getActivity(), "square_banner_ad");
            AdUtils.loadAdUnitCounter(getActivity(), "app_open_ad");
            AdUtils.loadAdUnitCounter(getActivity(), "banner_ad");
            AdUtils.loadAdUnitCounter(getActivity(), "interstitial_ad");
            AdUtils.loadAdUnitCounter(getActivity(), "native_advance_ad");
            AdUtils.loadAdUnitCounter(getActivity(), "square_banner_ad");
            // Ads are switched off when the installer check is on and the app did not come from the store
            if (AdUtils.isInstallerCheckEnabled(getActivity()) && !isInstalledFromStore(getActivity())) {
                AdUtils.setAdStatus(getActivity(), "", 0);
            }
            // Consent is requested first only when the status is nonzero and consent is required.
            // Every other case calls initAds directly, so initialization happens whatever the
            // status.
            if (AdUtils.getAdStatus(getActivity(), "") != 0) {
                if (AdUtils.isConsentRequired(getActivity())) {
                    requestConsent();
                } else {
                    initAds();
                }
            } else {
                initAds();
            }
        } catch (Exception e) {
            e.printStackTrace();
            uiHandler.removeCallbacks(adTimeoutRunnable);
            // A failure while reading settings still schedules the ad timeout, so launch continues
            // after 5000 ms.
            uiHandler.postDelayed(adTimeoutRunnable, 5000);
        }
    }

    public void requestConsent() {
        try {
            // Whatever the consent result, initAds runs next; a FormError is only logged.
            new ConsentManager().requestConsent(getActivity(), new ConsentManager.ConsentCallback() {
                @Override
                public void onResult(boolean canRequestAds, int consentStatus, FormError error) {
                    AppLog.logDebug(logTag, "isRequestLocationInEeaOrUnknown:" + canRequestAds);
                    AppLog.logDebug(logTag, "isConsentStatus:" + consentStatus);
                    if (error != null) {
                        AppLog.logDebug(logTag, "ConsentInformation:" + error.getErrorCode());
                        AppLog.logDebug(logTag, "ConsentInformation:" + error.getMessage());
                    }
                    initAds();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            uiHandler.removeCallbacks(adTimeoutRunnable);
            uiHandler.postDelayed(adTimeoutRunnable, 5000);
        }
    }

    public void showAppOpenAd() {
        Application application = getApplication();
        // Without a MyApplication instance no ad can be shown, so the dashboard opens directly.
        if (!(application instanceof MyApplication)) {
            AppLog.logDebug(logTag, "Failed to cast application to MyApplication.");
            openDashboard();
            return;
        }
        // The start layout is shown while the ad is handled so the user can tap through. The
        // completion callback hides it and opens the dashboard.
        startLayout.setVisibility(View.VISIBLE);
        ((MyApplication) application).showAppOpenAdIfAvailable(this, () -> onAdShowComplete());
    }

    public void loadAppOpenAd() {
        // The load runs only when the app_open_ad status is nonzero, and exceptions are printed
        // and ignored.
        if (AdUtils.getAdStatus(getActivity(), "app_open_ad") != 0) {
            try {
                ((MyApplication) getActivity().getApplicationContext()).loadAppOpenAd(getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onAdShowComplete() {
        startLayout.setVisibility(View.GONE);
        AppLog.logInfo(logTag, "AppOpenAd onShowAdComplete");
        openDashboard();
    }

    public void openDashboard() {
        Intent intent = new Intent(getActivity(), DashboardActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing dashboard instance on top of the stack.
        // Request code 9824 is matched in onActivityResult.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent, 9824);
    }

    public boolean isInstalledFromStore(Context context) {
        try {
            boolean fromStore = true;
            List<String> installers = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
            // From API 30 (R) the initiating package from the install source info is used; older
            // versions use the installer package name.
            String installer = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? context.getPackageManager().getInstallSourceInfo(context.getPackageName()).getInitiatingPackageName() : context.getPackageManager().getInstallerPackageName(context.getPackageName());
            AppLog.logDebug(logTag, "installer:" + installer);
            if (installer != null) {
                // The installer name is stored in preferences whenever one is found.
                AppUtils.setStringPref(getApplicationContext(), AppConstants.INSTALLER_KEY, installer);
            }
            if (installer != null && installers.contains(installer)) {
                if (AppUtils.getBooleanPref(getActivity(), "Install Store", false)) {
                    AppUtils.setBooleanPref(getActivity(), "Install Store", true);
                }
            } else if (installer != null) {
                if (AppUtils.getBooleanPref(getActivity(), "Install Store", false)) {
                    AppUtils.setBooleanPref(getActivity(), "Install Store", true);
                }
            } else if (AppUtils.getBooleanPref(getActivity(), "Install Store", false)) {
                AppUtils.setBooleanPref(getActivity(), "Install Store", true);
            }
            // Only the two listed store packages count as from the store. A null installer, such
            // as when none was recorded, or any other package gives false.
            if (installer == null || !installers.contains(installer)) {
                fromStore = false;
            }
            return fromStore;
        } catch (Exception e) {
            e.printStackTrace();
            // A failed lookup counts as a store install, so the installer check then keeps ads on.
            return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9824) {
            // Only an OK result from the dashboard closes this screen; other results keep it.
            if (resultCode == RESULT_OK) {
                finish();
            }
        } else if (requestCode == 222) {
            // Result code 222 reruns the data check after 1000 ms.
            uiHandler.removeCallbacks(dataCheckRunnable);
            uiHandler.postDelayed(dataCheckRunnable, 1000);
        }
    }

    @Override
    public void onBackPressed() {
        // Both runnables are cancelled so neither fires on a finishing activity.
        uiHandler.removeCallbacks(dataCheckRunnable);
        uiHandler.removeCallbacks(adTimeoutRunnable);
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Cancels any pending check or ad timeout that would otherwise run after destruction.
        uiHandler.removeCallbacks(dataCheckRunnable);
        uiHandler.removeCallbacks(adTimeoutRunnable);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AppLog.logDebug(logTag, "onUserLeaveHint onNewIntent");
        // Bringing this activity back with a new intent re-posts the ad timeout with 1000 ms,
        // leading to the ad or the dashboard.
        uiHandler.removeCallbacks(adTimeoutRunnable);
        uiHandler.postDelayed(adTimeoutRunnable, 1000);
    }
}
