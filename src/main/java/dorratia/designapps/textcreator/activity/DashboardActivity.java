/*
 * Runs the app's home screen: six tappable views share one click listener that routes to small
 * handler methods, and a horizontal more-apps list and an underlined privacy-policy link are set
 * up beside them. The MY WORK and DORRATIA views first require storage permission; if it is
 * missing they request it, and onRequestPermissionsResult repeats the same click once it is
 * granted. Rate, share, feedback and more-app taps first check the network and show a connection
 * settings dialog when offline. After layout, the ad area's height decides which ad format loads.
 * Returning from the word-insert or album screens triggers another ad check, and back leaves only
 * while TimedFlag reports active.
 */
package dorratia.designapps.textcreator.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.objects.MoreAppData;
import com.android.utils.AdUtils;
import com.dorratia.textart.designapps.textcreator.R;
import androidx.core.content.ContextCompat;
import com.dorratia.textart.designapps.textcreator.model.EditorState;
import com.dorratia.textart.designapps.textcreator.adapter.MoreAppsAdapter;
import com.dorratia.textart.designapps.textcreator.common.AppShareHelper;
import com.dorratia.textart.designapps.textcreator.common.AppConstants;
import com.dorratia.textart.designapps.textcreator.common.AppLog;
import com.dorratia.textart.designapps.textcreator.common.TimedFlag;
import com.dorratia.textart.designapps.textcreator.common.AppUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Random;

import dorratia.designapps.textcreator.LocalBaseActivity;
import dorratia.designapps.textcreator.WebViewActivity;

/**
 * DashboardActivity - Main dashboard screen
 *
 * Displays:
 * - MY WORK button
 * - DORRATIA button
 * - Rate, Share, Feedback, Settings buttons
 * - More Apps horizontal list
 * - Privacy Policy link
 */
public class DashboardActivity extends LocalBaseActivity {

    /**
     * Simple class name, used only as the log tag for the ad-area height message.
     */
    private final String tag = this.getClass().getSimpleName();

    // Views
    private ImageButton settingsButton;
    private ImageButton rateButton;
    private ImageButton shareButton;
    private ImageButton feedbackButton;
    private RecyclerView moreAppsList;
    private TextView myWorkView;
    private TextView dorraTiaView;

    /**
     * Holds the rate dialog currently shown, or null; showRateDialog replaces it and
     * dismissRateDialog clears it, so at most one reference is kept.
     */
    private AlertDialog rateDialog;

    // Lists
    private final ArrayList moreApps = new ArrayList();

    // Adapters
    private MoreAppsAdapter moreAppsAdapter;

    // Image loader (used by the more apps adapter)
    private ImageLoader imageLoader;

    /**
     * Dismiss rate dialog
     */
    private void dismissRateDialog() {
        // Dismisses the dialog only if it is still on screen, then cancels it and drops the
        // reference; any exception is logged here, so showRateDialog carries on building a new
        // dialog.
        try {
            if (rateDialog != null) {
                if (rateDialog.isShowing()) {
                    rateDialog.dismiss();
                }
                rateDialog.cancel();
                rateDialog = null;
            }
        } catch (Exception e) {
            AppLog.logError(e);
        }
    }

    /**
     * Initialize cache manager
     */
    private void initImageLoader() {
        try {
            // If getInstance throws, imageLoader stays null and the more-apps adapter is then
            // built with null.
            imageLoader = ImageLoader.getInstance();
        } catch (Exception e) {
            AppLog.logError(e);
        }
    }

    // Click listeners
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Compares the tapped view by identity with the fields set in onCreate; a view not
            // matched here is ignored.
            if (v == myWorkView) {
                onMyWorkClick();
            } else if (v == dorraTiaView) {
                onDorraTiaClick();
            } else if (v == rateButton) {
                onRateButtonClick();
            } else if (v == shareButton) {
                onShareClick();
            } else if (v == feedbackButton) {
                onFeedbackClick();
            } else if (v == settingsButton) {
                onSettingsButtonClick();
            }
        }
    };

    /**
     * Open word insert activity
     */
    private void openWordInsert() {
        // Sets the shared static EditorState.insertMode to 0 before launching, so any code that
        // reads it afterwards sees 0 rather than a value left from earlier.
        EditorState.insertMode = 0;
        Intent intent = new Intent(getHostActivity(), WordInsertActivity.class);
        // Started for a result so onActivityResult can run an ad check when this screen returns.
        startActivityForResult(intent, AppConstants.REQUEST_WORD_INSERT);
    }

    /**
     * Open album activity
     */
    private void openAlbum() {
        Intent intent = new Intent(getHostActivity(), AlbumActivity.class);
        startActivityForResult(intent, AppConstants.REQUEST_ALBUM);
    }

    /**
     * Open settings activity
     */
    private void openSettings() {
        Intent intent = new Intent(getHostActivity(), SettingActivity.class);
        // Request code 108 is passed as a literal; onActivityResult reacts only to
        // REQUEST_WORD_INSERT and REQUEST_ALBUM.
        startActivityForResult(intent, 108);
    }

    /**
     * Handle more app click
     */
    private void onMoreAppClick(int position, View view) {
        // The app data comes from the tapped item view's tag, not from position, so an item whose
        // tag is null does nothing.
        MoreAppData moreAppData = (MoreAppData) view.getTag();
        if (moreAppData != null) {
            if (!AppUtils.isNetworkAvailable(getHostActivity())) {
                alertDialogManager.showSettingsDialog(getHostActivity(),
                        getString(R.string.title_connection),
                        getString(R.string.msg_connection_not_available),
                        false);
            } else {
                // Opens the entry for the item's package_name through AppShareHelper, only after
                // the network check passed.
                AppShareHelper.openLink(getHostActivity(), moreAppData.package_name);
            }
        }
    }

    /**
     * Open privacy policy webview
     */
    private void openPrivacyPolicy(View view) {
        Intent intent = new Intent(getHostActivity(), WebViewActivity.class);
        // Passes the URL under the extra key web_url, which WebViewActivity must read with the
        // same key.
        intent.putExtra("web_url", AppShareHelper.getPrivacyPolicyUrl(getHostActivity()));
        startActivityForResult(intent, 108);
    }

    /**
     * Positive button of the rate dialog: closes the dialog, then opens this app's own store page
     * using getPackageName(); errors are logged, not thrown.
     */
    private void onRateClick(DialogInterface dialogInterface, int which) {
        try {
            if (dialogInterface != null) {
                dialogInterface.dismiss();
            }
            AppShareHelper.openMarketPage(getHostActivity(), getPackageName());
        } catch (Exception e) {
            AppLog.logError(e);
        }
    }

    /**
     * Negative button: only dismisses the dialog; nothing is recorded, so the next RATE tap shows
     * the dialog again.
     */
    private static void onRemindLaterClick(DialogInterface dialogInterface, int which) {
        if (dialogInterface != null) {
            try {
                dialogInterface.dismiss();
            } catch (Exception e) {
                AppLog.logError(e);
            }
        }
    }

    /**
     * Handle DORRATIA button click
     */
    public void onDorraTiaClick() {
        // Without storage permission the request is made with REQUEST_PERMISSION_WORD_ART and the
        // click ends here; onRequestPermissionsResult calls this method again if permission is
        // then granted.
        if (!hasStoragePermission()) {
            requestStoragePermission(AppConstants.REQUEST_PERMISSION_WORD_ART);
        } else {
            // openWordInsert is handed to processDirectAd as a callback, with 0 as the second
            // argument, rather than called directly.
            processDirectAd(() -> openWordInsert(), 0);
        }
    }

    /**
     * Handle FEEDBACK button click
     */
    public void onFeedbackClick() {
        try {
            // Offline taps get the connection settings dialog instead of the feedback action.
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

    /**
     * Handle MY WORK button click
     */
    public void onMyWorkClick() {
        // Same permission gate as onDorraTiaClick, but with REQUEST_PERMISSION_MY_WORK so the
        // permission result reroutes to this method.
        if (!hasStoragePermission()) {
            requestStoragePermission(AppConstants.REQUEST_PERMISSION_MY_WORK);
        } else {
            try {
                processDirectAd(() -> openAlbum(), 0);
            } catch (Exception e) {
                AppLog.logError(e);
            }
        }
    }

    /**
     * Handle RATE button click
     */
    public void onRateButtonClick() {
        try {
            // The rate dialog is shown only when a network is available.
            if (!AppUtils.isNetworkAvailable(getHostActivity())) {
                alertDialogManager.showSettingsDialog(getHostActivity(),
                        getString(R.string.title_connection),
                        getString(R.string.msg_connection_not_available),
                        false);
            } else {
                showRateDialog();
            }
        } catch (Exception e) {
            AppLog.logError(e);
        }
    }

    /**
     * Handle SETTINGS button click
     */
    public void onSettingsButtonClick() {
        try {
            // Settings opens through processDirectAd like the other two screens; a failure here is
            // printed rather than logged through AppLog.
            processDirectAd(() -> openSettings(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handle SHARE button click
     */
    public void onShareClick() {
        try {
            if (!AppUtils.isNetworkAvailable(getHostActivity())) {
                alertDialogManager.showSettingsDialog(getHostActivity(),
                        getString(R.string.title_connection),
                        getString(R.string.msg_connection_not_available),
                        false);
            } else {
                // The share action runs only when a network is available.
                AppShareHelper.shareText(getHostActivity(), "");
            }
        } catch (Exception e) {
            AppLog.logError(e);
        }
    }

    /**
     * Load more apps list and the ad for the display area
     */
    public void loadMoreApps() {
        try {
            // An update dialog is shown first if AdUtils reports one pending; the list still loads
            // either way.
            if (AdUtils.isDialogPending(getHostActivity())) {
                alertDialogManager.showUpdateDialog(getHostActivity());
            }

            // Clearing first keeps repeated calls from appending duplicates; the same list object
            // is handed to the adapter each time.
            moreApps.clear();
            moreApps.addAll(AdUtils.getMoreApps(getHostActivity()));

            moreAppsAdapter.setData(moreApps);

            // Show/hide more apps list based on data
            if (moreApps.size() == 0) {
                // An empty result hides the list with GONE so it takes no space in the layout.
                moreAppsList.setVisibility(View.GONE);
            } else {
                moreAppsList.setVisibility(View.VISIBLE);
            }

            // Check if the display area is large enough to show an image ad
            try {
                // Height is only known after layout, so the choice waits for a global layout pass
                // instead of reading getHeight() now, when it would still be 0.
                final FrameLayout imgFrameLayout = findViewById(R.id.lay_add_display);
                imgFrameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed on the first call so the ad loads once; global layout callbacks
                        // also fire on every later layout pass.
                        imgFrameLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int height = imgFrameLayout.getHeight();
                        AppLog.logInfo(tag, "Height img_frm: " + height);

                        // Thresholds are in dp converted to pixels and tested from largest down.
                        // For example, an area 300dp tall fails 360 but passes 250, so
                        // loadSquareBannerAd(1) runs; 230dp gives loadNativeAdvanceAd(1); under
                        // 220dp falls back to loadBannerAd().
                        if (height >= AppUtils.dpToPx(360)) {
                            final Random random = new Random();
                            // At 360dp or more, one of the two square banner variants, 3 or 2, is
                            // picked with even odds.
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
                // If the frame cannot be found or observed, a plain banner is loaded at once.
                loadBannerAd();
            }

            // Runs whichever ad branch is later taken, before the layout callback has fired.
            checkProcessAd(true);
        } catch (Exception e) {
            AppLog.logError(e);
        }
    }

    /**
     * Show rate dialog
     */
    public void showRateDialog() {
        try {
            // Clearing any earlier dialog first keeps at most one rate dialog open, even on
            // repeated taps.
            dismissRateDialog();

            // Both strings are format patterns filled with the app name.
            String title = String.format(getString(R.string.rate_us_title), getString(R.string.app_name));
            String message = String.format(getString(R.string.rate_us_desc), getString(R.string.app_name));

            AlertDialog.Builder builder = new AlertDialog.Builder(getHostActivity());
            builder.setTitle(title);
            builder.setMessage(message);
            // Not cancelable, so back or an outside tap cannot close it; only the two buttons do.
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.btn_rate_us, (dialog, which) -> onRateClick(dialog, which));
            builder.setNegativeButton(R.string.btn_remind_later, (dialog, which) -> onRemindLaterClick(dialog, which));
            rateDialog = builder.create();
            rateDialog.show();

            // Buttons are fetched after show(), since AlertDialog creates them when shown and
            // getButton would return null before that.
            rateDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat
                    .getColor(getHostActivity(), R.color.bg_theme_system));
            rateDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat
                    .getColor(getHostActivity(), R.color.txt_light_gray));
        } catch (Exception e) {
            AppLog.logError(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the word-insert and album screens trigger a follow-up ad check, with false instead
        // of the true used at load time.
        if (requestCode == AppConstants.REQUEST_WORD_INSERT || requestCode == AppConstants.REQUEST_ALBUM) {
            checkProcessAd(false);
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves with RESULT_OK only while TimedFlag.isActive() is true; otherwise it calls
        // TimedFlag.suppressFor(3000L), shows the exit message and stays on screen.
        if (TimedFlag.isActive()) {
            setResult(RESULT_OK);
            super.onBackPressed();
        } else {
            TimedFlag.suppressFor(3000L);
            Toast.makeText(getHostActivity(), getString(R.string.message_exit_application), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // Registers this activity as host before the later steps call getHostActivity().
        setHostActivity(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // Initialize the image loader
        initImageLoader();

        // Init MY WORK button
        myWorkView = findViewById(R.id.img_my_work);
        myWorkView.setOnClickListener(clickListener);

        // Init DORRATIA button
        dorraTiaView = findViewById(R.id.img_word_art);
        dorraTiaView.setOnClickListener(clickListener);

        // Init RATE button
        rateButton = findViewById(R.id.img_rate);
        rateButton.setOnClickListener(clickListener);

        // Init SHARE button
        shareButton = findViewById(R.id.img_share);
        shareButton.setOnClickListener(clickListener);

        // Init FEEDBACK button
        feedbackButton = findViewById(R.id.img_feedback);
        feedbackButton.setOnClickListener(clickListener);

        // Init SETTINGS button
        settingsButton = findViewById(R.id.img_settings);
        settingsButton.setOnClickListener(clickListener);

        // Init more apps list
        moreAppsList = findViewById(R.id.list_more_apps);
        // Horizontal and not reversed, so items run left to right.
        moreAppsList.setLayoutManager(new LinearLayoutManager(getHostActivity(), RecyclerView.HORIZONTAL, false));
        // imageLoader must be set before this line, which is why initImageLoader runs earlier in
        // onCreate.
        moreAppsAdapter = new MoreAppsAdapter(imageLoader);
        moreAppsList.setAdapter(moreAppsAdapter);
        // Item taps are routed to onMoreAppClick, which reads the data from the item view's tag.
        moreAppsAdapter.setOnItemClickListener((position, view) -> onMoreAppClick(position, view));

        // Init Privacy Policy button
        final TextView privacyPolicyView = findViewById(R.id.txt_privacy_policy);
        try {
            String privacyPolicyText = getString(R.string.privacy_policy);
            SpannableString content = new SpannableString(privacyPolicyText);
            // Underlines the whole string, from index 0 to its length; if this fails the layout
            // text stays and the click listener below is still set.
            content.setSpan(new UnderlineSpan(), 0, privacyPolicyText.length(), 0);
            privacyPolicyView.setText(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        privacyPolicyView.setOnClickListener(view -> openPrivacyPolicy(view));

        // Load more apps
        loadMoreApps();
    }

    @Override
    public void onDestroy() {
        try {
            // Releases list data and detaches the adapter before super.onDestroy; exceptions are
            // printed and swallowed so super.onDestroy still runs.
            moreApps.clear();
            moreAppsAdapter.release();
            moreAppsList.removeAllViewsInLayout();
            moreAppsList.setAdapter(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denied request does nothing; a granted one replays the matching button click, so the
        // user need not tap again.
        if (requestCode == AppConstants.REQUEST_PERMISSION_MY_WORK) {
            if (hasStoragePermission()) {
                onMyWorkClick();
            }
        } else if (requestCode == AppConstants.REQUEST_PERMISSION_WORD_ART) {
            if (hasStoragePermission()) {
                onDorraTiaClick();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the shared EditorState.resumeState to 0 each time this screen returns to the
        // foreground.
        EditorState.resumeState = 0;
    }
}
