// Stand-in for the Google Mobile Ads SDK: a blank Ad Manager interstitial, shown as InterstitialAd is.
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdManagerInterstitialAd extends InterstitialAd {

    public static void load(Context context, String adUnitId, AdManagerAdRequest adRequest, AdManagerInterstitialAdLoadCallback loadCallback) {
        adRequest.answer(adUnitId, () -> loadCallback.onAdLoaded(new AdManagerInterstitialAd()), loadCallback::onAdFailedToLoad);
    }
}
