// Stands in for the consent SDK's entry point (UMP UserMessagingPlatform).
package com.dorratia.textart.designapps.textcreator.consent;

import android.app.Activity;

public class ConsentProvider {

    public static ConsentInformation getInformation(Activity activity) {
        return new ConsentInformation(activity);
    }

    public static void loadForm(Activity activity, ConsentForm.LoadListener onLoaded, ConsentError.Listener onFailure) {
        onLoaded.onLoaded(new ConsentForm(getInformation(activity)));
    }
}
