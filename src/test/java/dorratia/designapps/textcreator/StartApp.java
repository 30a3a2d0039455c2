/*
 * Walks the app from the start screen through every screen it opens by itself. Each round waits
 * for the current activity to start another, saves a picture of the current one, then builds the
 * started activity from the intent and repeats. The first round in which nothing starts within 15
 * s ends the walk. The backend is started before the app's base URL is pointed at it, and it is
 * stopped after the last screen.
 */
package dorratia.designapps.textcreator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.android.utils.AdUtils;
import com.dorratia.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import dorratia.designapps.textcreator.activity.StartActivity;

/**
 * The start command (see README): starts the backend stand-in, points the app at it and launches
 * StartActivity under Robolectric, which stands in for the device. Each activity the app starts is
 * created in turn; a PNG of every screen reached goes to target/screens/ and the activity showing
 * at the end is printed. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The port comes from the backend.port system property, or 0 when it is unset.
        BackendServer.start(Integer.getInteger("backend.port", 0));
        AdUtils.setBaseUrl(RuntimeEnvironment.getApplication(), BackendServer.getApiUrl());
        File screens = new File("target/screens");
        screens.mkdirs();
        Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Screens are numbered from 1, so the first picture is 1-StartActivity.png. The last
        // screen is saved before the loop breaks.
        for (int screen = 1; ; screen++) {
            Intent next = runUntilNextActivity(activity);
            save(activity, new File(screens, screen + "-" + activity.getClass().getSimpleName() + ".png"));
            if (next == null) {
                break;
            }
            // The new activity is built with the started intent so that its extras reach it.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        System.out.println("Showing: " + activity.getClass().getName());
        BackendServer.stop();
    }

    /** Runs the main looper in app time (with real time for the network) until an activity is started, for 15 s at most. */
    private static Intent runUntilNextActivity(Activity activity) throws InterruptedException {
        // The deadline is wall-clock time. Each round advances the looper by 100 ms of app time
        // and then sleeps 20 ms so that network threads can progress.
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; ) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return null;
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // createBitmap needs a width and height above zero, so the decor view must already be laid
        // out by setup.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + file);
    }
}
