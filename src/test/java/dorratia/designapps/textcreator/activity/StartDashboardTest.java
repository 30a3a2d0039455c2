/*
 * Tests the launch path: StartActivity is built against a local BackendServer, or against fresh
 * stored data, an unreachable URL, no network or a data file without this package, and the splash
 * is polled until it starts an activity or shows a dialog. The dashboard is then built from the
 * intent the splash started, and later tests click through it. The server is static, so tearDown
 * stops it after every test; tests that never start it still call stop, which then does nothing.
 */
package dorratia.designapps.textcreator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.utils.AdUtils;
import com.dorratia.backend.BackendServer;
import com.dorratia.textart.designapps.textcreator.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The app from its launcher: the splash against the backend stand-in, then the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
public class StartDashboardTest {

    /**
     * The application context, shared by the AdUtils calls and the resource lookups; data stored
     * through it is read by the activities built later in the same test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** Runs the splash until it starts an activity or shows a dialog, for 20 s at most. */
    private static Intent runSplash(Activity splash) throws InterruptedException {
        // The deadline is wall-clock time because the server answers in real time. Each round
        // advances the main looper clock by 100 ms, which fires delayed splash work, then sleeps
        // 20 ms of real time so work off the main thread can move on.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
            Intent next = shadowOf(splash).getNextStartedActivity();
            // A shown dialog also ends the wait, with next null. This is how the failure tests
            // tell an alert from a started screen; a timeout also gives null.
            if (next != null || ShadowDialog.getLatestDialog() != null) {
                return next;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return null;
    }

    private static String latestDialogMessage() {
        // Casts to the AppCompat AlertDialog, the class the splash's alerts are expected to use.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private DashboardActivity startDashboard() throws Exception {
        // Port 0 lets the system choose a free port; getApiUrl reads the actual port back, and the
        // app is pointed there before the splash is built.
        BackendServer.start(0);
        AdUtils.setBaseUrl(context, BackendServer.getApiUrl());
        Intent next = runSplash(Robolectric.buildActivity(StartActivity.class).setup().get());
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        // The dashboard is built from the exact intent the splash started, so any extras it
        // carries reach the dashboard.
        return Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
    }

    @Test
    public void splashStoresTheBackendDataAndOpensTheDashboard() throws Exception {
        startDashboard();
        // Passes only if the JSON the splash stored includes this key text from the server's
        // answer.
        assertTrue(AdUtils.getAppData(context).contains("admob-banner-unit"));
    }

    @Test
    public void freshStoredDataIsReusedWithoutARequest() throws Exception {
        // A stored answer with statuscode 1 and a last_update_data_interval of 3600, stamped with
        // the current time, counts as fresh. The splash must go straight to the dashboard and
        // leave the stored string unchanged.
        String stored = "{\"statuscode\":1,\"last_update_data_interval\":3600}";
        AdUtils.setAppData(context, stored);
        AdUtils.setAppDataUpdateTime(context, String.valueOf(System.currentTimeMillis()));
        // Nothing listens here: a request would end in the maintenance dialog.
        AdUtils.setBaseUrl(context, "http://localhost:9/api/");
        Intent next = runSplash(Robolectric.buildActivity(StartActivity.class).setup().get());
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(stored, AdUtils.getAppData(context));
    }

    @Test
    public void offlineShowsTheConnectionDialog() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection at all: the splash must show the alert and
        // start nothing.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertNull(runSplash(Robolectric.buildActivity(StartActivity.class).setup().get()));
        assertEquals(context.getString(R.string.msg_connection_not_available), latestDialogMessage());
    }

    @Test
    public void unknownPackageShowsTheServerAlert() throws Exception {
        File data = File.createTempFile("backend", ".json");
        // The data file names only another package, so the server answers the app_data request
        // with statuscode 0 and "No app data for package". The splash then shows the server alert
        // instead of opening the dashboard.
        Files.write(data.toPath(), "{\"some.other.app\":{\"ad_data\":0}}".getBytes());
        BackendServer.start(0, data.getPath());
        AdUtils.setBaseUrl(context, BackendServer.getApiUrl());
        assertNull(runSplash(Robolectric.buildActivity(StartActivity.class).setup().get()));
        assertEquals(context.getString(R.string.msg_server_some_thing_wrong), latestDialogMessage());
    }

    @Test
    public void dashboardListsTheMoreAppsAndOpensTheirStorePages() throws Exception {
        DashboardActivity dashboard = startDashboard();
        RecyclerView list = dashboard.findViewById(R.id.list_more_apps);
        // The RecyclerView is measured and laid out by hand so it creates its row views; with no
        // layout it has no children to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 300);
        assertEquals(3, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        Intent store = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().contains("id="));

        dashboard.findViewById(R.id.img_rate).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button of the rate dialog must start a store link that names this app's own
        // package.
        shadowOf(Looper.getMainLooper()).idle();
        Intent rate = shadowOf(dashboard).getNextStartedActivity();
        assertTrue(rate.getDataString().contains("id=" + dashboard.getPackageName()));
    }

    @Test
    public void backTwiceFinishesWithResultOkButNotAfterTheHintExpires() throws Exception {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.onBackPressed();
        assertEquals(context.getString(R.string.message_exit_application), ShadowToast.getTextOfLatestToast());
        // The first back shows the exit hint. After 3000 ms of looper time the hint has expired,
        // so the second back counts as a new first press and does not finish. The third back falls
        // inside the new window and finishes with RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        dashboard.onBackPressed();
        assertTrue(!dashboard.isFinishing());
        dashboard.onBackPressed();
        assertTrue(dashboard.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(dashboard).getResultCode());
    }

    @Test
    public void myWorkOpensTheAlbumThroughTheInterstitialGate() throws Exception {
        DashboardActivity dashboard = startDashboard();
        dashboard.findViewById(R.id.img_my_work).performClick();
        Intent next = null;
        // Polls for at most 100 rounds of 100 ms of looper time, 10 s in all, because the album
        // opens only after the interstitial step has run; next stays null if it never opens.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(dashboard).getNextStartedActivity();
        }
        assertEquals(AlbumActivity.class.getName(), next.getComponent().getClassName());
    }
}
