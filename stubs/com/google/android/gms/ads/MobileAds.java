// Stand-in for the Google Mobile Ads SDK: no network; initialization reports complete.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private MobileAds() {
    }

    /**
     * Reports completion on the main thread after the call returns, as the SDK does. There are no
     * mediation adapters, so the status map is empty.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    /** Blank ads play no sound, so there is nothing to mute. */
    public static void setAppMuted(boolean muted) {
    }
}
