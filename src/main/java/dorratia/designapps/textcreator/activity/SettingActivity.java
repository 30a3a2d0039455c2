/*
 * Runs the settings screen: five rows open the privacy policy or the developer page, share, send
 * feedback, or clear caches, and the ad area picks a format after layout by the same height rules
 * as the dashboard. Rows that need the network show a connection settings dialog when offline.
 * Clearing caches empties the ImageLoader caches, queues a Glide memory clear on the main thread,
 * starts CacheClearTask for Glide's disk cache, shows a toast and stores the current time through
 * AdUtils.
 */
package dorratia.designapps.textcreator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.android.utils.AdUtils;
import com.bumptech.glide.Glide;
import com.dorratia.textart.designapps.textcreator.R;
import com.dorratia.textart.designapps.textcreator.common.AppLog;
import com.dorratia.textart.designapps.textcreator.common.AppShareHelper;
import com.dorratia.textart.designapps.textcreator.common.AppUtils;
import com.dorratia.textart.designapps.textcreator.common.BackgroundTask;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Random;

import dorratia.designapps.textcreator.LocalBaseActivity;
import dorratia.designapps.textcreator.WebViewActivity;

/**
 * SettingActivity - Settings activity
 *
 * Displays:
 * - Privacy Policy
 * - More from us
 * - Tell a friend
 * - Feedback
 * - Clear Cache
 */
public class SettingActivity extends LocalBaseActivity {

    /**
     * Log tag for the ad-area height message.
     */
    private final String tag = this.getClass().getSimpleName();

    /**
     * CacheClearTask for background cache clearing
     */
    public class CacheClearTask extends BackgroundTask {

        /**
         * Nothing is needed before the task starts.
         */
        @Override
        protected void onPreExecute() {
        }

        /**
         * Clear Glide disk cache in background
         */
        protected Void clearGlideDiskCache(Void... params) {
            // Glide requires clearDiskCache off the main thread, so it runs from doInBackground,
            // and Glide is looked up through the application context. Failures are printed and the
            // method still returns null.
            try {
                Glide.get(SettingActivity.this.getHostActivity().getApplicationContext())
                        .clearDiskCache();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // Delegates to clearGlideDiskCache, whose result is null on every path.
            return clearGlideDiskCache((Void[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            // Passes the null result to onTaskComplete, which is empty, so nothing happens on
            // screen after the disk cache is cleared.
            onTaskComplete((Void) result);
        }

        protected void onTaskComplete(Void result) {
        }
    }

    /**
     * Clear cache data
     */
    private void clearCacheData() {
        try {
            // ImageLoader caches are cleared only when an instance is returned. Glide caches are
            // cleared either way.
            final ImageLoader imageLoader = ImageLoader.getInstance();
            if (imageLoader != null) {
                imageLoader.clearMemoryCache();
                imageLoader.clearDiskCache();
                imageLoader.clearDiscCache();
            }

            // The Glide memory clear is only queued at this point, so the toast appears before it
            // runs.
            clearCacheFiles();
            alertDialogManager.showToast(getHostActivity(),
                    getString(R.string.message_cache_cleared));

            // Records the clear time as a millisecond timestamp string via AdUtils; skipped if any
            // step above throws.
            AdUtils.setCacheClearTime(getHostActivity(), String.valueOf(System.currentTimeMillis()));
        } catch (Exception e) {
            try {
                AppLog.logError(e);
            } catch (Exception e2) {
                AppLog.logError(e2);
            }
        }
    }

    /**
     * Open more from us
     */
    private void openMoreFromUs() {
        try {
            if (!AppUtils.isNetworkAvailable(getHostActivity())) {
                alertDialogManager.showSettingsDialog(getHostActivity(),
                        getString(R.string.title_connection),
                        getString(R.string.msg_connection_not_available),
                        false);
            } else {
                // Opened only when a network is available.
                AppShareHelper.openDeveloperPage(getHostActivity());
            }
        } catch (Exception e) {
            AppLog.logError(e);
        }
    }

    /**
     * Tell a friend
     */
    private void tellAFriend() {
        try {
            if (!AppUtils.isNetworkAvailable(getHostActivity())) {
                alertDialogManager.showSettingsDialog(getHostActivity(),
                        getString(R.string.title_connection),
                        getString(R.string.msg_connection_not_available),
                        false);
            } else {
                // Same empty-string share call as the dashboard's SHARE button.
                AppShareHelper.shareText(getHostActivity(), "");
            }
        } catch (Exception e) {
            AppLog.logError(e);
        }
    }

    /**
     * Handle privacy policy click
     */
    private void onPrivacyPolicyClick(View view) {
        try {
            Intent intent = new Intent(getHostActivity(), WebViewActivity.class);
            intent.putExtra("web_url", AppShareHelper.getPrivacyPolicyUrl(getHostActivity()));
            // Request code 108 is a literal, and this activity does not override onActivityResult.
            startActivityForResult(intent, 108);
        } catch (Exception e) {
            AppLog.logError(e);
        }
    }

    /**
     * Send feedback
     */
    public void sendFeedback() {
        try {
            if (!AppUtils.isNetworkAvailable(getHostActivity())) {
                alertDialogManager.showSettingsDialog(getHostActivity(),
                        getString(R.string.title_connection),
                        getString(R.string.msg_connection_not_available),
                        false);
            } else {
                AppShareHelper.sendFeedback(getHostActivity(), "");
            }
        } catch (Exception e) {
            AppLog.logError(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setHostActivity(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.btn_settings);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Each row gets a lambda that forwards to a handler taking the view; the handlers ignore
        // it and call the matching no-argument method.
        findViewById(R.id.lay_privacy_policy).setOnClickListener(view -> onPrivacyPolicyClick(view));
        findViewById(R.id.lay_more_from_us).setOnClickListener(view -> onMoreFromUsClick(view));
        findViewById(R.id.lay_tell_a_friend).setOnClickListener(view -> onTellFriendClick(view));
        findViewById(R.id.lay_feedback).setOnClickListener(view -> onFeedbackClick(view));
        findViewById(R.id.lay_clear_cache).setOnClickListener(view -> onClearCacheClick(view));

        // Check if the display area is large enough to show an image ad
        try {
            final FrameLayout imgFrameLayout = findViewById(R.id.lay_add_display);
            // Same once-only layout listener as the dashboard: the height is read after layout,
            // the listener removes itself, and the ad follows the 360, 250 and 220 dp thresholds.
            imgFrameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    imgFrameLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int height = imgFrameLayout.getHeight();
                    AppLog.logInfo(tag, "Height img_frm: " + height);

                    // Example: a 260dp area fails 360 but passes 250, so loadSquareBannerAd(1)
                    // runs.
                    if (height >= AppUtils.dpToPx(360)) {
                        final Random random = new Random();
                        if (random.nextBoolean()) {
                            loadSquareBannerAd(3);
                        } else {
                            loadSquareBannerAd(2);
                        }
                    } else if (height >= AppUtils.dpToPx(250)) {
                        loadSquareBannerAd(1);
                    } else if (height >= AppUtils.dpToPx(220)) {
                        loadNativeAdvanceAd(1);
                    } else {
                        loadBannerAd();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Falls back to a plain banner if the frame cannot be found or observed.
            loadBannerAd();
        }

        // Runs right away, before the layout callback chooses an ad.
        checkProcessAd(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Clear Glide memory and disk caches
     */
    public void clearCacheFiles() {
        try {
            // A zero delay still posts to the main looper queue, so clearGlideMemory runs after
            // the current click handling, on the main thread that Glide requires for clearMemory.
            new Handler(Looper.getMainLooper()).postDelayed(() -> clearGlideMemory(), 0L);
            // Disk clearing goes to CacheClearTask with an empty Void array as its parameters.
            new CacheClearTask().execute(new Void[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onTellFriendClick(View view) {
        tellAFriend();
    }

    private void onFeedbackClick(View view) {
        sendFeedback();
    }

    private void onClearCacheClick(View view) {
        clearCacheData();
    }

    /**
     * Clear Glide memory cache
     */
    private void clearGlideMemory() {
        // Looks up Glide from the host activity and clears its memory cache.
        Glide.get(getHostActivity()).clearMemory();
    }

    private void onMoreFromUsClick(View view) {
        openMoreFromUs();
    }
}
