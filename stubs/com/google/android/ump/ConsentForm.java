// Stands in for the User Messaging Platform SDK's ConsentForm (com.google.android.ump): showing it stores the answer and closes it.
package com.google.android.ump;

import android.app.Activity;

public class ConsentForm {
    private final ConsentInformation information;

    ConsentForm(ConsentInformation information) {
        this.information = information;
    }

    /**
     * The activity is ignored and no form appears; the SDK shows one.
     */
    public void show(Activity activity, OnConsentFormDismissedListener onDismissed) {
        information.storeStatus(ConsentInformation.ConsentStatus.OBTAINED);
        onDismissed.onConsentFormDismissed(null);
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
