package com.dorratia.textart.designapps.textcreator.common;

import android.os.Handler;

/**
 * The no-argument Handler binds to the looper of the thread that first loads this class.
 */
public abstract class TimedFlag {

    private static boolean active = false;
    private static Handler handler = new Handler();

    static Runnable resetTask = new Runnable() {
        @Override
        public void run() {
            setActive(false);
        }
    };

    /**
     * All calls share one resetTask, so a pending reset is dropped and the flag clears only when
     * the latest suppression ends.
     */
    public static void suppressFor(long millis) {
        active = true;
        handler.removeCallbacks(resetTask);
        handler.postDelayed(resetTask, millis);
    }

    static void setActive(boolean status) {
        active = status;
    }

    public static boolean isActive() {
        return active;
    }
}
