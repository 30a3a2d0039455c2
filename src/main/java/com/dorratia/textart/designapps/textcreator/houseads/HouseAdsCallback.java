/*
 * HouseAdsBanner calls only onAdLoaded, onAdLoadFailed and onAdClicked; it never calls onAdShown
 * or onAdClosed.
 */
package com.dorratia.textart.designapps.textcreator.houseads;

/**
 * Events of a house ad: the banner and native ads (HouseAdsBanner, HouseAdsNative) and the
 * interstitial (com.android.houseads.HouseAdsInterstitial).
 */
public interface HouseAdsCallback {
    void onAdShown();

    void onAdLoadFailed();

    void onAdClicked();

    void onAdClosed();

    void onAdLoaded();
}
