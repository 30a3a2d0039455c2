// Stands in for the consent SDK's consent information (UMP ConsentInformation): the status comes from the stored answer.
package com.dorratia.textart.designapps.textcreator.consent;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class ConsentInformation {
    public static final int STATUS_NOT_REQUIRED = 1;
    public static final int STATUS_REQUIRED = 2;
    public static final int STATUS_OBTAINED = 3;

    private final SharedPreferences preferences;
    private boolean updated = false;

    ConsentInformation(Context context) {
        preferences = context.getSharedPreferences("consent_information", Context.MODE_PRIVATE);
    }

    /**
     * The update always succeeds: there is no consent server to ask. An under-age user is never
     * asked, every other user until an answer is stored.
     */
    public void requestUpdate(Activity activity, ConsentRequest request, Runnable onUpdated, ConsentError.Listener onFailure) {
        if (request.underAge && !preferences.contains("status")) {
            storeStatus(STATUS_NOT_REQUIRED);
        }
        updated = true;
        onUpdated.run();
    }

    /**
     * Ads may be requested once the information is up to date; the stand-in knows no region
     * where they may not.
     */
    public boolean canRequestAds() {
        return updated;
    }

    public int getConsentStatus() {
        return preferences.getInt("status", STATUS_REQUIRED);
    }

    void storeStatus(int status) {
        preferences.edit().putInt("status", status).apply();
    }
}
