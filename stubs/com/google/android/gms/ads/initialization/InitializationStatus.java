// Stand-in for the Google Mobile Ads SDK: the result of MobileAds.initialize.
package com.google.android.gms.ads.initialization;

import java.util.HashMap;
import java.util.Map;

public class InitializationStatus {
    /**
     * Values are Object here, not the SDK's AdapterStatus.
     */
    private final Map<String, Object> adapterStatusMap = new HashMap<>();

    /**
     * Status per mediation adapter class name. The stand-in has no adapters.
     */
    public Map<String, Object> getAdapterStatusMap() {
        return adapterStatusMap;
    }
}
