/*
 * Drives the settings screen under Robolectric: each test stores a known account as the app data,
 * builds SettingActivity, clicks its rows and checks what they leave behind, whether a started
 * intent, a toast, clipboard text or a dialog. The click helper runs queued main-looper work
 * before it reads the started intent, so work a click handler posts has finished by then.
 */
package dorratia.designapps.textcreator.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.objects.ResponseApp;
import com.android.utils.AdUtils;
import com.dorratia.textart.designapps.textcreator.R;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import dorratia.designapps.textcreator.WebViewActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private SettingActivity activity;

    @Before
    public void setUp() {
        ResponseApp app = new ResponseApp();
        app.account_name = "Test Studio";
        app.account_email = "mail@studio.test";
        app.account_privacy_policy = "https://studio.test/privacy";
        app.account_short_url = "https://studio.test/get";
        // The account is saved as JSON before buildActivity, so the screen is created with this
        // data already in place.
        AdUtils.setAppData(RuntimeEnvironment.getApplication(), new Gson().toJson(app));
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Clicks the view with this id, runs everything queued on the main looper, then returns the
     * next intent the activity started, or null if the click started none; each call takes that
     * intent off the shadow's queue, so the next call sees only later starts.
     */
    private Intent click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rowsOpenThePageStoreShareAndMailOfTheDeveloper() {
        Intent page = click(R.id.lay_privacy_policy);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://studio.test/privacy", page.getStringExtra("web_url"));
        // Building WebViewActivity from the captured intent checks the other end: the WebView, the
        // first child of the content view, must have loaded the URL passed in web_url.
        ViewGroup content = Robolectric.buildActivity(WebViewActivity.class, page).setup().get().findViewById(android.R.id.content);
        assertEquals("https://studio.test/privacy", shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());

        Intent store = click(R.id.lay_more_from_us);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store search puts the account name after the pub: prefix exactly as given, space
        // included.
        assertEquals("market://search?q=pub:Test Studio", store.getData().toString());

        Intent share = click(R.id.lay_tell_a_friend);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://studio.test/get"));
        // Besides the share intent, the row puts text that holds the short URL on the clipboard.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("https://studio.test/get"));

        Intent mail = click(R.id.lay_feedback);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"mail@studio.test"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void clearCacheShowsItsMessageAndRecordsTheTime() {
        // The time is taken before the click, so any time recorded during the click compares
        // greater or equal; the stored value is a decimal string of milliseconds, as parsed below.
        long before = System.currentTimeMillis();
        click(R.id.lay_clear_cache);
        assertEquals(activity.getString(R.string.message_cache_cleared), ShadowToast.getTextOfLatestToast());
        assertTrue(Long.parseLong(AdUtils.getCacheClearTime(activity)) >= before);
    }

    @Test
    public void offlineRowsShowTheConnectionAlertAndOpenNothing() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network becomes a disconnected Wi-Fi one. The feedback row must then start
        // nothing, so click returns null, and it must show the dialog with the connection message.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertNull(click(R.id.lay_feedback));
        // android.R.id.message is the framework alert's text view, so this reads the dialog's
        // message.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.msg_connection_not_available), message.getText().toString());
    }
}
