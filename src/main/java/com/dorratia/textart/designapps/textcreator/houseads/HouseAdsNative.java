/*
 * Adds nothing to HouseAdsBanner: the constructor only forwards the activity, so populate, the
 * listener and click handling behave identically.
 */
package com.dorratia.textart.designapps.textcreator.houseads;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A house ad in a native slot. It is filled as a house banner is; the house_ads_native_*
 * templates show more of the ad's fields.
 */
public class HouseAdsNative extends HouseAdsBanner {
    public HouseAdsNative(AppCompatActivity activity) {
        super(activity);
    }
}
