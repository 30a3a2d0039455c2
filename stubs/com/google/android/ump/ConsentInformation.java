// Stands in for the User Messaging Platform SDK's ConsentInformation (com.google.android.ump): the status comes from the stored answer.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class ConsentInformation {
    public @interface ConsentStatus {
        int NOT_REQUIRED = 1;
        int REQUIRED = 2;
        int OBTAINED = 3;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    private final SharedPreferences preferences;
    private boolean updated = false;

    ConsentInformation(Context context) {
        preferences = context.getSharedPreferences("consent_information", Context.MODE_PRIVATE);
    }

    /**
     * The update always succeeds: there is no consent server to ask. An under-age user is never
     * asked, every other user until an answer is stored.
     */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters request,
                                         OnConsentInfoUpdateSuccessListener onUpdated, OnConsentInfoUpdateFailureListener onFailure) {
        if (request.underAge && !preferences.contains("status")) {
            storeStatus(ConsentStatus.NOT_REQUIRED);
        }
        updated = true;
        onUpdated.onConsentInfoUpdateSuccess();
    }

    /**
     * Ads may be requested once the information is up to date; the stand-in knows no region
     * where they may not.
     */
    public boolean canRequestAds() {
        return updated;
    }

    public int getConsentStatus() {
        // Nothing stored gives REQUIRED here; the SDK reports UNKNOWN before any update.
        return preferences.getInt("status", ConsentStatus.REQUIRED);
    }

    void storeStatus(int status) {
        preferences.edit().putInt("status", status).apply();
    }
}
