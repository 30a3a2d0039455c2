package com.dorratia.textart.designapps.textcreator.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.objects.ResponseApp;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CommonTest {

    @Test
    public void responseAppReadsTheServerFieldNames() {
        String json = "{\"statuscode\":1,\"msg\":\"ok\",\"is_update\":2,"
                + "\"related\":[{\"app_name\":\"Other\"}],\"custom\":[{\"app_title\":\"House\"}]}";
        ResponseApp app = new Gson().fromJson(json, ResponseApp.class);
        assertEquals("ok", app.message);
        assertEquals(2, app.update_app);
        assertEquals(1, app.moreAppDataArrayList.size());
        assertEquals(1, app.houseAdsDataArrayList.size());
    }

    @Test
    public void timedFlagResetsAfterItsDelay() {
        TimedFlag.suppressFor(3000L);
        assertTrue(TimedFlag.isActive());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertTrue(TimedFlag.isActive());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(TimedFlag.isActive());
    }

    @Test
    public void backgroundTaskDeliversOnTheMainLooperOrCancels() throws Exception {
        List<String> events = new ArrayList<>();
        new BackgroundTask() {
            @Override
            protected Object doInBackground(Object... params) {
                return params[0] + "-done";
            }

            @Override
            protected void onPostExecute(Object result) {
                events.add(Looper.myLooper() == Looper.getMainLooper() ? "main:" + result : "other");
            }
        }.execute("job");
        new BackgroundTask() {
            @Override
            protected Object doInBackground(Object... params) {
                return null;
            }

            @Override
            public boolean isCancelled() {
                return true;
            }

            @Override
            protected void onCancelled() {
                events.add("cancelled");
            }
        }.execute();
        for (int i = 0; i < 100 && events.size() < 2; i++) {
            TimeUnit.MILLISECONDS.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(events.contains("main:job-done"));
        assertTrue(events.contains("cancelled"));
    }
}
