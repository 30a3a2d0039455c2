/*
 * Drives the User Messaging Platform consent flow and reports its outcome through one
 * ConsentCallback. requestConsent refreshes the consent info and keeps it in consentInformation.
 * On success, checkConsent saves canRequestAds to shared preferences, then loads and shows the
 * form only when consent is required, and otherwise reports at once. Each path, including load and
 * form errors, ends in callback.onResult with the current canRequestAds, the consent status and
 * the error or null. showPrivacyForm needs requestConsent to have run first.
 */
package com.dorratia.textart.designapps.textcreator.common;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class ConsentManager {
    private ConsentForm consentForm;
    private ConsentInformation consentInformation;

    /**
     * Marks the user as not under the age of consent. The success and failure lambdas run later,
     * so the outcome arrives only through the callback.
     */
    public void requestConsent(Activity activity, ConsentCallback callback) {
        consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        ConsentRequestParameters request = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        consentInformation.requestConsentInfoUpdate(activity, request,
                () -> checkConsent(activity, callback),
                error -> reportLoadError(callback, error)
        );
    }

    /**
     * Can also be called on its own after requestConsent. Before that, consentInformation is null,
     * and the call reports false, a state of 0 and no error without loading anything.
     */
    public void showPrivacyForm(Activity activity, ConsentCallback callback) {
        if (consentInformation != null) {

            UserMessagingPlatform.loadConsentForm(activity,
                    form -> showConsentForm(activity, callback, form),
                    error -> reportFormError(callback, error)
            );

        } else callback.onResult(false, 0, null);
    }

    private void checkConsent(Activity activity, ConsentCallback callback) {
        // The flag is written here from the refreshed info, before any form is shown.
        saveUserStatus(activity, consentInformation.canRequestAds());
        if (consentInformation.canRequestAds()) {
            // The form is loaded only when ads can be requested and the status is required. Every
            // other case reports at once.
            if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) showPrivacyForm(activity, callback);
            else callback.onResult(consentInformation.canRequestAds(), consentInformation.getConsentStatus(), null);
        } else callback.onResult(consentInformation.canRequestAds(), consentInformation.getConsentStatus(), null);
    }

    private void showConsentForm(Activity activity, ConsentCallback callback, ConsentForm form) {
        this.consentForm = form;
        // The status is checked again after loading, and the form is shown only if it is still
        // required.
        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            // The dismiss listener reports the status read after the form closes, with a null
            // error on a normal dismissal.
            form.show(activity, error -> reportFormResult(callback, error));
        } else {
            callback.onResult(consentInformation.canRequestAds(), consentInformation.getConsentStatus(), null);
        }
    }

    /**
     * Writes user_status to the preferences file named after the package. apply saves
     * asynchronously, and any exception is only printed.
     */
    private void saveUserStatus(Activity activity, boolean status) {
        try {
            SharedPreferences preferences = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("user_status", status);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The three report methods differ only in where they are wired. Each one reads canRequestAds
     * and the status at the moment it reports.
     */
    private void reportLoadError(ConsentCallback callback, FormError error) {
        callback.onResult(consentInformation.canRequestAds(), consentInformation.getConsentStatus(), error);
    }

    private void reportFormResult(ConsentCallback callback, FormError error) {
        callback.onResult(consentInformation.canRequestAds(), consentInformation.getConsentStatus(), error);
    }

    private void reportFormError(ConsentCallback callback, FormError error) {
        callback.onResult(consentInformation.canRequestAds(), consentInformation.getConsentStatus(), error);
    }

    /**
     * consentState carries the int status from ConsentInformation, or 0 when showPrivacyForm runs
     * before requestConsent.
     */
    public static abstract class ConsentCallback {
        public abstract void onResult(boolean canRequestAds, int consentState, FormError error);
    }
}
