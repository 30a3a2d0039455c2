/*
 * Builds share and feedback texts and opens links, store pages and share targets from an Activity.
 * The contact email, developer name, privacy URL and share link come from AdUtils, and each has a
 * fixed fallback when that value is null or empty. Every launcher tries one intent, falls back to
 * a plainer one where there is one, and ends with a no-app toast from AlertDialogManager. Each
 * result-based launch uses request code 108.
 */
package com.dorratia.textart.designapps.textcreator.common;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.android.dialog.AlertDialogManager;
import com.android.utils.AdUtils;
import com.dorratia.textart.designapps.textcreator.R;
import androidx.core.content.ContextCompat;

public abstract class AppShareHelper {

    public static byte[] encodedBytes =
            {124, 113, 105, 89, 74, 52, 89, 120, 79, 115, 72, 71, 73, 82, 112, 115, 103, 56, 104, 76, 56, 59, 112, 91, 61, 87, 82, 54, 61, 92, 113, 124};

    /**
     * Returns the developer email from AdUtils, or a fixed address when that is null or empty.
     * sendFeedback uses it as the only EXTRA_EMAIL recipient.
     */
    public static String getContactEmail(Context context) {
        String v = AdUtils.getDeveloperEmail(context);
        if (v == null || v.length() == 0) return "contact@developer.example";
        return v;
    }

    /**
     * Uses the same fallback rule as getContactEmail. The name feeds the publisher search in
     * openDeveloperPage and the feedback subject line.
     */
    public static String getDeveloperName(Context context) {
        String developerName = AdUtils.getDeveloperName(context);
        if (developerName != null && developerName.length() != 0) {
            return developerName;
        } else {
            return "Sample Developer";
        }
    }

    /**
     * Uses the same null-or-empty fallback, for the privacy policy address.
     */
    public static String getPrivacyPolicyUrl(Context context) {
        String v = AdUtils.getPrivacyPolicyUrl(context);
        if (v == null || v.length() == 0) return "https://developer.example/";
        return v;
    }

    /**
     * Uses the same fallback. This link ends both share texts, wrapped in double quotes.
     */
    public static String getShortLink(Context context) {
        String v = AdUtils.getAppShareLink(context);
        if (v == null || v.length() == 0) return "http://short.example/app";
        return v;
    }

    /**
     * Picks a word through AppUtils.randomInt(3). If the pick or the array index throws, the error
     * goes to AppLog and a fixed phrase is returned instead.
     */
    private static String randomAdjective() {
        try {
            String[] adjectives = {"beautiful", "cool", "awesome", "best"};
            return adjectives[AppUtils.randomInt(3)];
        } catch (Exception e) {
            AppLog.logError(e);
            return "A beautiful";
        }
    }

    /**
     * Works the same way as randomAdjective, but with capitalised phrases that open
     * buildShareMessage.
     */
    private static String randomAdjectivePhrase() {
        try {
            String[] phrases = {"A beautiful", "Cool", "An Awesome", "The best"};
            return phrases[AppUtils.randomInt(3)];
        } catch (Exception e) {
            AppLog.logError(e);
            return "A beautiful";
        }
    }

    /**
     * Example: with the word cool, app name N and link L, the result is Download the cool N from
     * the following link:, then a newline, then L in double quotes.
     */
    private static String buildShareText(Context context) {
        return "Download the " + randomAdjective() + " " + context.getString(R.string.app_name) + " from the following link:\n" + "\"" + getShortLink(context) + "\"";
    }

    /**
     * Unlike buildShareText, the phrase comes first and the app name is quoted, e.g. Cool
     * application of "N" download from the following link:, followed by two spaces, a newline and
     * the quoted link.
     */
    public static String buildShareMessage(Context context) {
        return randomAdjectivePhrase() + " application of " + "\"" + context.getString(R.string.app_name) + "\"" + " download from the following link:  \n" + "\"" + getShortLink(context) + "\"";
    }

    /**
     * A value that starts with http, which also covers https, opens as a web page. Any other value
     * is treated as a package name: it is launched if the system returns a launch intent for it,
     * and otherwise shown on its store page.
     */
    public static void openLink(Activity activity, String url) {
        if (url.startsWith("https") || url.startsWith("http")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                Bundle bundle = new Bundle();
                // The new intent has no extras yet, so the session key is always added, with a
                // null binder. That key is what marks the intent as a Custom Tabs request.
                if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                }
                // The toolbar color comes from the app's AdsColor resource and travels in the same
                // bundle.
                bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(activity, R.color.AdsColor));
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                // Pinning one browser package makes startActivity throw when that browser is
                // missing, which sends control to the plain ACTION_VIEW fallback below.
                intent.setPackage("com.android.chrome");
                intent.putExtras(bundle);
                activity.startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();
                try {
                    // The second try has no extras and no package, so any app that can view the
                    // URL may take it. The toast appears only if this also fails.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception exception) {
                    exception.printStackTrace();
                    new AlertDialogManager().showToast(activity, activity.getString(R.string.no_app_found));
                }
            }
        } else {
            PackageManager pManager = activity.getPackageManager();
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher entry, which routes to openMarketPage.
            Intent intent = pManager.getLaunchIntentForPackage(url);
            if (intent != null) activity.startActivity(intent);
            else openMarketPage(activity, url);
        }
    }

    /**
     * Tries the market scheme first and, when no app handles it, the web store page for the same
     * package id.
     */
    public static void openMarketPage(Activity activity, String packageName) {
        try {
            activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)), 108);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)), 108);
            } catch (Exception ex) {
                ex.printStackTrace();
                new AlertDialogManager().showToast(activity, activity.getString(R.string.no_app_found));
            }
        }
    }

    public static void openDeveloperPage(Activity activity) {
        try {
            // This searches the store by the publisher name from getDeveloperName, including its
            // placeholder fallback.
            activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + getDeveloperName(activity))), 108);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // Runs the same publisher search on the web when no app accepts the market link.
                activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub:" + getDeveloperName(activity))), 108);
            } catch (Exception ex) {
                ex.printStackTrace();
                new AlertDialogManager().showToast(activity, activity.getString(R.string.no_app_found));
            }
        }
    }

    /**
     * Opens any URI string as given, with no web fallback; a failure only shows the toast.
     */
    public static void openStoreLink(Activity activity, String data) {
        try {
            activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(data)), 108);
        } catch (Exception e) {
            e.printStackTrace();
            new AlertDialogManager().showToast(activity, activity.getString(R.string.no_app_found));
        }
    }

    /**
     * Runs two independent steps: copy the share text to the clipboard with a toast, then send it.
     * A failure in the first step is logged and does not stop the second. buildShareText runs
     * separately for each step, so the copied text and the sent text can carry different
     * adjectives.
     */
    public static void shareText(Activity activity, String packageName) {
        //copy shareText to clipboard
        try {
            ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            String shareText = AppShareHelper.buildShareText(activity);
            ClipData clip = ClipData.newPlainText(activity.getString(R.string.message), shareText);
            if (clipboardManager != null) clipboardManager.setPrimaryClip(clip);
            Toast.makeText(activity, activity.getString(R.string.msg_caption_copied), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            AppLog.logError(e);
        }

        try {
            // A non-empty packageName sends the text to that one app; a null or empty one leaves
            // the choice of handler to the system.
            if (packageName != null && packageName.length() != 0) {
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
                    sendIntent.putExtra(Intent.EXTRA_TEXT, AppShareHelper.buildShareText(activity));
                    sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    sendIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    sendIntent.setPackage(packageName);
                    activity.startActivityForResult(sendIntent, 108);
                } catch (Exception e) {
                    e.printStackTrace();
                    new AlertDialogManager().showToast(activity, activity.getString(R.string.no_app_found));
                }
            } else {
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
                    sendIntent.putExtra(Intent.EXTRA_TEXT, AppShareHelper.buildShareText(activity));
                    sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    sendIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    activity.startActivityForResult(sendIntent, 108);
                } catch (Exception e) {
                    e.printStackTrace();
                    new AlertDialogManager().showToast(activity, activity.getString(R.string.no_app_found));
                }
            }
        } catch (Exception e) {
            AppLog.logError(e);
        }
    }

    /**
     * The subject reads Feedback for D N downloaded from Google Play Store, where D is the
     * developer name and N the app name; data becomes the body. As a text/plain ACTION_SEND, it
     * can go to any app that shares text, not only mail apps.
     */
    public static void sendFeedback(Activity activity, String data) {
        try {
            String developerName = getDeveloperName(activity);
            String appName = activity.getString(R.string.app_name);
            String subject = "Feedback for " + developerName + " " + appName + " downloaded from ";
            String message = subject + "Google Play Store";
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{AppShareHelper.getContactEmail(activity)});
            intent.putExtra(Intent.EXTRA_SUBJECT, message);
            intent.putExtra(Intent.EXTRA_TEXT, data);
            activity.startActivityForResult(intent, 108);
        } catch (Exception e) {
            e.printStackTrace();
            new AlertDialogManager().showToast(activity, activity.getString(R.string.no_app_found));
        }
    }
}
