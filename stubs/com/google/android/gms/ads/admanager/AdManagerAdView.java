// Stand-in for the Google Mobile Ads SDK: an Ad Manager banner view, loaded as AdView is.
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.AdView;

public class AdManagerAdView extends AdView {
    public AdManagerAdView(Context context) {
        super(context);
    }
}
