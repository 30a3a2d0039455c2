// Stand-in for the Google Mobile Ads SDK: an ad request, answered without any network traffic.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class AdRequest {

    /**
     * Answers a load on the main thread after the call returns: an empty ad unit id fails with
     * code 1 (invalid request), any other id loads a blank ad.
     */
    public void answer(String adUnitId, Runnable onLoaded, Consumer<LoadAdError> onFailed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.length() == 0) {
                // 1 is the SDK's code for an invalid request.
                onFailed.accept(new LoadAdError(1, "Invalid request: the ad unit id is empty."));
            } else {
                onLoaded.run();
            }
        });
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
