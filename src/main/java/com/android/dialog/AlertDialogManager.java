/*
 * Shows the app's alert dialogs and toasts from an Activity, and keeps at most one dialog open at
 * a time in the dialog field. Each show method first calls dismissDialog, then builds a dialog
 * with AlertDialog.Builder, stores it, shows it and tints its buttons. Each button lambda forwards
 * to a private handler that dismisses the dialog before it does anything else. Only the update
 * dialog uses shared state: showUpdateDialog fills updateMode and updateUrl from stored app data,
 * and its two button handlers read them later. Every public method catches Exception and logs or
 * prints it, so none of them throws an Exception to its caller.
 */
package com.android.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.objects.ResponseApp;
import com.android.utils.AdUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorratia.textart.designapps.textcreator.R;
import com.dorratia.textart.designapps.textcreator.callback.ActionCallback;
import com.dorratia.textart.designapps.textcreator.common.ActionListener;
import com.dorratia.textart.designapps.textcreator.common.AppConstants;
import com.dorratia.textart.designapps.textcreator.common.AppLog;
import com.dorratia.textart.designapps.textcreator.common.AppShareHelper;

import java.lang.reflect.Type;

public class AlertDialogManager {
    /**
     * Update behaviour read from the stored app response; the value 2 makes both update-dialog
     * buttons finish the activity after closing the dialog. It stays 0 until a response with
     * statuscode 1 is parsed, and it keeps its last value across calls because nothing resets it.
     */
    private int updateMode = 0;
    /**
     * Store link from the same response; when it is null or empty, the update button falls back to
     * the market page for this package name.
     */
    private String updateUrl = null;
    /**
     * The single dialog this manager currently holds; each show call replaces it and dismissDialog
     * clears it.
     */
    private AlertDialog dialog;

    /**
     * Positive button of showMessage: closes the dialog, then runs the optional callback, so a
     * null callback just closes the dialog.
     */
    private static void onOkPressed(final ActionCallback callback, final DialogInterface dialogInterface, int which) {
        try {
            if (dialogInterface != null)
                dialogInterface.dismiss();
            if (callback != null)
                callback.onAction();
        } catch (Exception e) {
            AppLog.logError(e);
        }
    }

    /**
     * Opens the system Settings screen with startActivityForResult, so the result arrives in the
     * activity's onActivityResult under request code 222.
     */
    private static void openSettings(final Activity act, final DialogInterface dialogInterface, int which) {
        try {
            if (dialogInterface != null)
                dialogInterface.dismiss();
            act.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 222);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancel handler of showSettingsDialog: closes the dialog, and finishes the activity only when
     * isFinish is true; otherwise the user stays on the current screen.
     */
    private static void exitOnCancel(boolean isFinish, final Activity act, final DialogInterface dialogInterface, int which) {
        try {
            if (dialogInterface != null)
                dialogInterface.dismiss();
            if (isFinish)
                act.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens this app's details page in system settings, where permissions can be granted. The
     * package URI built from getPackageName selects that page, and the result comes back under
     * AppConstants.REQUEST_CODE_APP_SETTINGS.
     */
    private static void openAppSettings(final Activity activity, final DialogInterface dialogInterface, int which) {
        try {
            if (dialogInterface != null)
                dialogInterface.dismiss();
            Intent appIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            appIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivityForResult(appIntent, AppConstants.REQUEST_CODE_APP_SETTINGS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deny only closes the dialog; no callback reports the refusal.
     */
    private static void onDenyPressed(final DialogInterface dialogInterface, int which) {
        try {
            if (dialogInterface != null)
                dialogInterface.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Try again is reported as ActionListener.onAccept after the dialog closes.
     */
    private static void onTryAgainPressed(final ActionListener callback, DialogInterface dialogInterface, int which) {
        try {
            if (dialogInterface != null) {
                dialogInterface.dismiss();
            }
            if (callback != null) {
                callback.onAccept();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Try later is reported as ActionListener.onDismiss after the dialog closes.
     */
    private static void onTryLaterPressed(final ActionListener callback, DialogInterface dialogInterface, int which) {
        try {
            if (dialogInterface != null) {
                dialogInterface.dismiss();
            }
            if (callback != null) {
                callback.onDismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Update button: opens updateUrl when a non-empty one was loaded, and otherwise the store page
     * for this package. With updateMode 2 the activity then finishes as well.
     */
    private void openUpdatePage(final Activity act, final DialogInterface dialogInterface, int which) {
        try {
            if (dialogInterface != null)
                dialogInterface.dismiss();
            if (updateUrl != null && updateUrl.length() > 0) {
                AppShareHelper.openStoreLink(act, updateUrl);
            } else
                AppShareHelper.openMarketPage(act, act.getPackageName());
            if (updateMode == 2)
                act.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancel on the update dialog: with updateMode 2 it finishes the activity just as the update
     * button does, so in that mode either choice leaves the screen. In any other mode it only
     * closes the dialog.
     */
    private void skipUpdate(Activity act, final DialogInterface dialogInterface, int which) {
        try {
            if (dialogInterface != null)
                dialogInterface.dismiss();
            if (updateMode == 2)
                act.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no dialog is held. Otherwise it dismisses the dialog only if it is
     * showing, then cancels it and drops the reference, so a second call does nothing.
     */
    public void dismissDialog() {
        try {
            if (dialog != null) {
                if (dialog.isShowing())
                    dialog.dismiss();
                dialog.cancel();
                dialog = null;
            }
        } catch (Exception e) {
            AppLog.logError(e);
        }
    }

    /**
     * Cancelable dialog with a single OK button. The callback runs only from OK, not when the user
     * closes the dialog with back or an outside touch.
     */
    public void showMessage(final Activity act, final String title, String msg, final ActionCallback callback) {
        try {
            dismissDialog();
            AlertDialog.Builder builder = new AlertDialog.Builder(act);
            builder.setTitle(title);
            builder.setMessage(msg);
            builder.setCancelable(true);
            builder.setPositiveButton(R.string.btn_ok, (dialog, which) -> {
                onOkPressed(callback, dialog, which);
            });
            dialog = builder.create();
            dialog.show();
            // getButton returns the buttons only after the dialog has been shown, so the tinting
            // has to follow show(); every dialog below uses the same order.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(act.getResources().getColor(R.color.clr_button_positive));
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(act.getResources().getColor(R.color.clr_button_negative));
        } catch (Exception e) {
            AppLog.logError(e);
        }
    }

    /**
     * Short-duration toast; unlike the dialogs, it is not tracked and dismissDialog does not close
     * it.
     */
    public void showToast(final Context context, final String msg) {
        try {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            AppLog.logError(e);
        }
    }

    /**
     * Not cancelable, so back cannot close it and the user must choose Settings or Cancel.
     * finishCalling decides whether Cancel also finishes act.
     */
    public void showSettingsDialog(final Activity act, final String title, String msg, boolean finishCalling) {
        try {
            dismissDialog();

            AlertDialog.Builder builder = new AlertDialog.Builder(act);
            builder.setTitle(title);
            builder.setMessage(msg);
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.btn_settings, (dialog, which) -> {
                openSettings(act, dialog, which);
            });
            builder.setNegativeButton(R.string.btn_cancel, (dialog, which) -> {
                exitOnCancel(finishCalling, act, dialog, which);
            });
            dialog = builder.create();
            dialog.show();
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(act.getResources().getColor(R.color.clr_button_positive));
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(act.getResources().getColor(R.color.clr_button_negative));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Non-cancelable prompt whose message is the read/write permission text formatted with the app
     * name. Allow opens this app's settings page; Deny only closes the dialog.
     */
    public void showPermissionDialog(final Activity activity) {

        try {
            dismissDialog();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(activity.getString(R.string.permission_alert));
            builder.setMessage(String.format(activity.getString(R.string.msg_allow_permission_read_write), activity.getString(R.string.app_name)));
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.btn_allow, (dialog, which) -> {
                openAppSettings(activity, dialog, which);
            });
            builder.setNegativeButton(R.string.btn_deny, (dialog, which) -> {
                onDenyPressed(dialog, which);
            });
            dialog = builder.create();
            dialog.show();
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.clr_button_positive));
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.clr_button_negative));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The positive slot holds Try later, reported as onDismiss, and the negative slot holds Try
     * again, reported as onAccept. The positive colour therefore goes to Try later.
     */
    public void showMaintenanceDialog(final Activity act, final ActionListener callback) {
        try {
            dismissDialog();
            AlertDialog.Builder builder = new AlertDialog.Builder(act);
            builder.setTitle(act.getString(R.string.title_server_maintenance));
            builder.setMessage(act.getString(R.string.msg_server_maintenance));
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.btn_try_later, (dialog, which) -> {
                onTryLaterPressed(callback, dialog, which);
            });
            builder.setNegativeButton(R.string.btn_try_again, (dialog, which) -> {
                onTryAgainPressed(callback, dialog, which);
            });
            dialog = builder.create();
            dialog.show();
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(act.getResources().getColor(R.color.clr_button_positive));
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(act.getResources().getColor(R.color.clr_button_negative));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the stored app data JSON before building the dialog, so the button handlers see this
     * response's update mode and URL. Empty data leaves the previous values in place. A parse
     * exception jumps to the catch, and then no dialog is shown.
     */
    public void showUpdateDialog(final Activity act) {
        try {
            String jsonData = AdUtils.getAppData(act);
            if (jsonData != null && jsonData.length() > 0) {
                Type type = new TypeToken<ResponseApp>() {
                }.getType();
                ResponseApp response = new Gson().fromJson(jsonData, type);
                // Only a response with statuscode 1 updates the fields. For example, update_app 2
                // with an empty update_url makes both buttons finish the activity, and the update
                // button falls back to the market page.
                if (response != null && response.statuscode == 1) {
                    updateMode = response.update_app;
                    updateUrl = response.update_url;
                }
            }
            dismissDialog();
            AlertDialog.Builder builder = new AlertDialog.Builder(act);
            builder.setTitle(R.string.app_update_title);
            builder.setMessage(R.string.app_update_msg);
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.btn_update, (dialog, which) -> {
                openUpdatePage(act, dialog, which);
            });
            builder.setNegativeButton(R.string.btn_cancel, (dialog, which) -> {
                skipUpdate(act, dialog, which);
            });
            dialog = builder.create();
            dialog.show();
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(act.getResources().getColor(R.color.clr_button_positive));
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(act.getResources().getColor(R.color.clr_button_negative));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
