// Stands in for the consent SDK's consent form (UMP ConsentForm): showing it stores the answer and closes it.
package com.dorratia.textart.designapps.textcreator.consent;

import android.app.Activity;

public class ConsentForm {
    private final ConsentInformation information;

    ConsentForm(ConsentInformation information) {
        this.information = information;
    }

    public void show(Activity activity, ConsentError.Listener onDismissed) {
        information.storeStatus(ConsentInformation.STATUS_OBTAINED);
        onDismissed.onResult(null);
    }

    public interface LoadListener {
        void onLoaded(ConsentForm form);
    }
}
