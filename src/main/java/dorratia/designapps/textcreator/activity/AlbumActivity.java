/*
 * Shows the app's saved pictures in a vertical list and lets the user share, set as wallpaper,
 * open or delete each one. onCreate wires a RecyclerView to an AlbumAdapter, then LoadPicturesTask
 * fills the shared pictures list and refreshList switches between the list and the empty view.
 * Taps come back through onItemAction, which routes on the tapped view's id: sharing runs
 * shareImage, scanAndShare, the media scan callback, shareScannedFile and then shareToApp, while
 * deletion runs showDeleteConfirm, deleteImage and removeItem. Returning from the share screen
 * with RESULT_OK reloads the list.
 */
package dorratia.designapps.textcreator.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratia.textart.designapps.textcreator.R;
import com.dorratia.textart.designapps.textcreator.adapter.AlbumAdapter;
import com.dorratia.textart.designapps.textcreator.common.AppLog;
import com.dorratia.textart.designapps.textcreator.common.AppShareHelper;
import com.dorratia.textart.designapps.textcreator.common.AppUtils;
import com.dorratia.textart.designapps.textcreator.common.BackgroundTask;
import com.dorratia.textart.designapps.textcreator.drawable.SpinnerDrawable;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;

import dorratia.designapps.textcreator.LocalBaseActivity;

public class AlbumActivity extends LocalBaseActivity {
    /**
     * Single list owned by this activity: LoadPicturesTask refills it, removeItem shrinks it by
     * index, and the adapter is handed this same instance on each refresh.
     */
    ArrayList pictures = new ArrayList<>();
    private ImageLoader imageLoader;
    /**
     * Log tag for the debug lines written while building share intents.
     */
    private final String tag = this.getClass().getSimpleName();
    private RecyclerView recyclerView;
    private TextView emptyView;

    private AlbumAdapter adapter;
    private Dialog progressDialog;

    /**
     * Shows the list when it has items and the empty view otherwise, then passes the current list
     * to the adapter; the visibility checks only skip setting a state that is already in place.
     */
    private void refreshList() {
        if (pictures.size() > 0) {
            if (emptyView.getVisibility() == View.VISIBLE)
                emptyView.setVisibility(View.GONE);

            if (recyclerView.getVisibility() == View.GONE)
                recyclerView.setVisibility(View.VISIBLE);
        } else {
            if (emptyView.getVisibility() == View.GONE)
                emptyView.setVisibility(View.VISIBLE);

            if (recyclerView.getVisibility() == View.VISIBLE) {
                recyclerView.setVisibility(View.GONE);
            }
        }

        adapter.setPictures(pictures);
    }

    private void initImageLoader() {
        try {
            // If getInstance throws, imageLoader stays null and is passed to the adapter as is.
            imageLoader = ImageLoader.getInstance();
        } catch (Exception e) {
            AppLog.logError(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        setHostActivity(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.title_my_creation);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        initImageLoader();
        recyclerView = findViewById(R.id.list_album);
        // Vertical, non-reversed linear layout, so list positions match indexes into pictures,
        // which removeItem relies on.
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity(), RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Must run after initImageLoader so the adapter receives the loader, or null if
        // getInstance failed.
        adapter = new AlbumAdapter(imageLoader);

        recyclerView.setAdapter(adapter);

        recyclerView.setHasFixedSize(true);

        // Every tap the adapter reports comes back here with its position and the tapped child
        // view.
        adapter.setOnItemActionListener((position, view) -> {
            onItemAction(position, view);
        });

        emptyView = findViewById(R.id.imgNoMedia);
        // Kept hidden until the first load finishes, so the empty message does not flash before
        // pictures arrive.
        emptyView.setVisibility(View.GONE);

        try {
            // Clears any earlier contents before the first load; a failure to start the task is
            // only printed and leaves the list empty.
            pictures.clear();
            new LoadPicturesTask().execute(new Void[0]);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        loadBannerAd();
        checkProcessAd(true);
    }

    /**
     * Dismisses the confirm dialog, then deletes the file, purges it from the image loader caches
     * and removes the row. If the file no longer exists nothing is removed; any exception, such as
     * a position outside the list, is logged and swallowed.
     */
    private void deleteImage(String path, int position, DialogInterface dialog, int id) {
        try {
            if (dialog != null)
                dialog.dismiss();

            if (AppUtils.fileExists(path)) {
                File deleteFile = new File(path);
                AppUtils.deleteFile(getHostActivity(), deleteFile);
                try {
                    // drop the deleted image from the loader caches
                    MemoryCacheUtils.removeFromCache("file://" + deleteFile.getAbsolutePath(), imageLoader.getMemoryCache());
                    DiskCacheUtils.removeFromCache("file://" + deleteFile.getAbsolutePath(), imageLoader.getDiskCache());

                } catch (Exception e) {
                    e.printStackTrace();
                }
                removeItem(position);
            }
        } catch (Exception e) {
            AppLog.logError(e);
        }
    }

    /**
     * Negative-button handler; only dismisses, with failures logged.
     */
    private static void dismissDialog(DialogInterface dialog, int id) {
        try {
            if (dialog != null)
                dialog.dismiss();
        } catch (Exception e) {
            AppLog.logError(e);
        }
    }


    /**
     * Refreshes pictures in three steps: onPreExecute shows the progress dialog, doInBackground
     * reloads the list, onPostExecute hides the dialog and refreshes the views.
     */
    private class LoadPicturesTask extends BackgroundTask {

        /**
         * Reloads only when storage permission is granted; without it the list keeps its previous
         * contents, which is empty on the first load. Errors are logged and the result is always
         * null.
         */
        private Void loadPictures(Void... params) {
            try {
                if (hasStoragePermission()) {
                    pictures.clear();
                    pictures.addAll(AppUtils.getSavedPictures(getHostActivity()));
                }
            } catch (Exception ex) {
                AppLog.logError(ex);
            }
            return null;
        }

        /**
         * Hides the progress dialog before refreshing, so a failed load still ends with the empty
         * view showing.
         */
        private void onLoadFinished(Void result) {
            setProgressFor(AlbumActivity.this, false);
            refreshListFor(AlbumActivity.this);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return loadPictures((Void[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            onLoadFinished((Void) result);
        }

        @Override
        protected void onPreExecute() {
            setProgressFor(AlbumActivity.this, true);
        }
    }

    /**
     * The request code 666 here must equal the one checked in onActivityResult for the reload to
     * happen.
     */
    private void openShareScreen(String path) {
        Intent shareIntent = new Intent(getHostActivity(), ShareActivity.class);
        shareIntent.putExtra("image_uri", path);
        shareIntent.putExtra("from_main", false);
        startActivityForResult(shareIntent, 666);
    }

    /**
     * The adapter must tag each clickable view with the picture's file path; a null or empty tag
     * makes the tap do nothing, and a tagged path whose file is gone shows a toast instead of
     * acting.
     */
    private void onItemAction(int position, View view) {
        String path = (String) view.getTag();
        if (path != null && path.length() != 0) {
            if (!AppUtils.fileExists(path)) {
                alertDialogManager.showToast(getHostActivity(), getString(R.string.msg_picture_exist_in_memory_card));
            } else if (view.getId() == R.id.img_share) {
                // An empty package name selects the generic share chooser branch in shareToApp.
                this.shareImage(path, "");
            } else if (view.getId() == R.id.img_share_whatup) {
                this.shareImage(path, "com.whatsapp");
            } else if (view.getId() == R.id.img_share_instagram) {
                this.shareImage(path, "com.instagram.android");
            } else if (view.getId() == R.id.img_download) {
                // This id triggers deletion, not a download, and asks for confirmation first.
                showDeleteConfirm(position, path);
            } else if (view.getId() == R.id.img_setimageas) {
                // A marker value, not a real package, that shareToApp treats as a wallpaper
                // request.
                this.shareImage(path, "set_wallpaper");
            } else if (view.getId() == R.id.lay_album) {
                // Opening the share screen for a tapped row goes through processDirectAd with 0,
                // and the screen opens only from its callback.
                processDirectAd(() -> {
                    openShareScreen(path);
                }, 0);
            }
        }
    }

    /**
     * Picks an intent from packageName: the wallpaper marker sends ACTION_ATTACH_DATA, a name with
     * the checked prefix sends ACTION_SEND_MULTIPLE, any other non-empty name sends ACTION_SEND to
     * that package, and null or empty sends an untargeted ACTION_SEND. Each intent grants URI read
     * and write access to the receiver.
     */
    private void shareToApp(Uri picUri, String packageName, String mimeType) {
        AppLog.logDebug(tag, "picUri : " + picUri);
        if (packageName != null && packageName.length() != 0 && packageName.equalsIgnoreCase("set_wallpaper")) {

            try {
                Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setDataAndType(picUri, mimeType);
                intent.putExtra("mimeType", mimeType);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setDataAndType(
                            picUri, mimeType);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    alertDialogManager.showToast(getHostActivity(), getString(R.string.no_app_found));
                }
            }
        } else {
            try {
                // Copies the caption to the clipboard for every non-null name except the one
                // excluded literal, including the empty name of the generic share.
                if (packageName != null && !packageName.equalsIgnoreCase("com.whatsapp")) {
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(getHostActivity().getString(R.string.app_name), AppShareHelper.buildShareMessage(getHostActivity()));
                    clipboard.setPrimaryClip(clip);
                    alertDialogManager.showToast(getHostActivity(), getString(R.string.msg_caption_copied));
                }
            } catch (Exception ex) {
                AppLog.logError(ex);
            }
            if (packageName != null && packageName.length() != 0 && packageName.startsWith("com.facebook")) {
                try {
                    ArrayList<Uri> uris = new ArrayList<>();
                    uris.add(picUri);
                    // This branch sends the URI as a one-item stream list and no caption text,
                    // unlike the ACTION_SEND branches.
                    Intent facebookIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                    facebookIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                    facebookIntent.setType(mimeType);
                    facebookIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    facebookIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    facebookIntent.setPackage(packageName);
                    startActivity(facebookIntent);

                } catch (Exception e) {
                    e.printStackTrace();
                    alertDialogManager.showToast(getHostActivity(), getString(R.string.no_app_found));
                }
            } else if (packageName != null && packageName.length() != 0) {
                try {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.putExtra(Intent.EXTRA_STREAM, picUri);
                    share.putExtra(Intent.EXTRA_TEXT, AppShareHelper.buildShareMessage(getHostActivity()));
                    share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    share.setType(mimeType);
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    // Targeting a package skips the chooser; an uninstalled target throws here and
                    // leads to the toast.
                    share.setPackage(packageName);
                    startActivity(share);

                } catch (Exception e) {
                    e.printStackTrace();
                    alertDialogManager.showToast(getHostActivity(), getString(R.string.no_app_found));
                }
            } else {
                try {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.putExtra(Intent.EXTRA_STREAM, picUri);
                    share.putExtra(Intent.EXTRA_TEXT, AppShareHelper.buildShareMessage(getHostActivity()));
                    share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    share.setType(mimeType);
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    // With no package set, the system chooser picks the receiver; if none can
                    // handle the send, the view intent below is tried.
                    startActivity(share);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setDataAndType(
                                picUri, mimeType);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        alertDialogManager.showToast(getHostActivity(), getString(R.string.no_app_found));
                    }
                }
            }
        }
    }

    /**
     * Runs as the media scan callback with the scanner's URI, which may be null. The scan callback
     * is not guaranteed to arrive on the main thread, so the share intent is started via
     * runOnUiThread.
     */
    private void shareScannedFile(File file, String packageName, String mimeType, String path, Uri picUri) {
        try {
            if (picUri == null) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
                    picUri = FileProvider.getUriForFile(getHostActivity(),
                            getHostActivity().getPackageName()
                                    + ".provider", file);
                else
                    picUri = Uri.fromFile(file);
            }
            // Copied into a final local because picUri is reassigned above and the lambda needs an
            // effectively final value.
            final Uri shareUri = picUri;
            runOnUiThread(() -> shareToApp(shareUri, packageName, mimeType));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Derives the MIME type from the extension, asks the media scanner to index the file, and
     * continues sharing in the scan callback. For example, "/x/a.png" gives "png" and "image/png".
     * A path with no dot makes substring(-1) throw, which logs and shows the load-failure toast; a
     * missing file does nothing.
     */
    private void scanAndShare(String path, String packageName) {
        try {
            File file = new File(path);
            if (file.isFile() && file.exists()) {
                String picExtension = path.substring(path.lastIndexOf(".")).replace(".", "");
                AppLog.logDebug(tag, "picUri extension : " + picExtension);
                String mimeType = "image/" + path.substring(path.lastIndexOf(".")).replace(".", "");
                AppLog.logDebug(tag, "picUri mimeType : " + mimeType);
                MediaScannerConnection.scanFile(getHostActivity(), new String[]{file.getAbsolutePath()}, new String[]{mimeType}, (scannedPath, scannedUri) -> shareScannedFile(file, packageName, mimeType, scannedPath, scannedUri));
            }
        } catch (Exception e) {
            AppLog.logError(e);
            alertDialogManager.showToast(getHostActivity(), getString(R.string.msg_fail_to_load_image));
        }
    }

    /**
     * Requires network access even for the wallpaper action: without it a settings dialog is shown
     * and nothing is shared; otherwise scanning runs from the processDirectAd callback.
     */
    public void shareImage(String path, String packageName) {
        if (!AppUtils.isNetworkAvailable(getHostActivity())) {
            alertDialogManager.showSettingsDialog(getHostActivity(), getString(R.string.title_connection), getString(R.string.msg_connection_not_available), false);
            return;
        }
        processDirectAd(() -> {
            scanAndShare(path, packageName);
        }, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // reload the album after returning from the share screen
        if (requestCode == 666) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    new LoadPicturesTask().execute(new Void[0]);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Detaches the adapter and empties both lists before the view is torn down; any failure is
        // only printed, so super.onDestroy still runs.
        try {
            pictures.clear();
            adapter.clear();
            recyclerView.removeAllViewsInLayout();
            recyclerView.setAdapter(null);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * position is the adapter position from the tap and is used as an index into pictures, so the
     * list and the adapter must be in the same order. Unlike refreshList, it only switches to the
     * empty view and never back to the list.
     */
    private void removeItem(int position) {
        if (adapter != null) {
            // The raw list's remove(int) removes by index, not by value.
            pictures.remove(position);
            adapter.updatePictures(pictures);
        }
        if (pictures != null && pictures.size() <= 0) {
            if (emptyView.getVisibility() == View.GONE)
                emptyView.setVisibility(View.VISIBLE);

            if (recyclerView.getVisibility() == View.VISIBLE) {
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the progress dialog once and reuses it for later loads; it is not cancelable, so only
     * onLoadFinished closes it. Errors are logged and ignored.
     */
    private void setProgressVisible(boolean visible) {
        try {
            if (visible) {
                if (progressDialog == null) {
                    progressDialog = new Dialog(getHostActivity());
                    progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    progressDialog.setContentView(R.layout.dialog_custom_progress);
                    progressDialog.setCancelable(false);
                    Window window = progressDialog.getWindow();
                    // A null window skips the styling, and the dialog still shows with its default
                    // background and text.
                    if (window != null) {
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        TextView text = window.findViewById(R.id.txt_message);
                        text.setText(getString(R.string.loading));
                        ProgressBar progressBar = window.findViewById(R.id.custom_progress);
                        progressBar.setIndeterminateDrawable(new SpinnerDrawable());
                    }
                }
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            } else {
                if (progressDialog != null) {
                    progressDialog.cancel();
                    progressDialog.hide();
                }
            }
        } catch (Exception ex) {
            AppLog.logError(ex);
        }
    }

    /**
     * Closes any earlier confirm dialog first so at most one is open, and keeps the new one in
     * alertDialog for the next call to close.
     */
    public void showDeleteConfirm(int position, String path) {
        try {
            dismissDeleteDialog();
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(getHostActivity());
            mBuilder.setTitle(R.string.title_image_delete);
            mBuilder.setMessage(R.string.msg_image_delete);
            mBuilder.setCancelable(true);
            mBuilder.setPositiveButton(R.string.btn_del, (dialog, id) -> {
                deleteImage(path, position, dialog, id);
            });
            mBuilder.setNegativeButton(R.string.btn_cancel, (dialog, which) -> {
                dismissDialog(dialog, which);
            });
            alertDialog = mBuilder.create();
            alertDialog.show();
            // AlertDialog creates its buttons only when shown, so the button colors are set after
            // show().
            Button buttonPositive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            buttonPositive.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.bg_theme_system));
            Button buttonNegative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            buttonNegative.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.txt_light_gray));
        } catch (Exception ex) {
            AppLog.logError(ex);
        }
    }

    /**
     * The delete confirm dialog that is currently open, or null.
     */
    private AlertDialog alertDialog;

    /**
     * Dismisses a showing dialog, cancels it and clears the field, so a later call does nothing.
     */
    private void dismissDeleteDialog() {
        try {
            if (alertDialog != null) {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                alertDialog.cancel();
                alertDialog = null;
            }
        } catch (Exception ex) {
            AppLog.logError(ex);
        }
    }

    /**
     * Lets LoadPicturesTask reach the private refresh on the activity that started it.
     */
    static void refreshListFor(AlbumActivity activity) {
        activity.refreshList();
    }

    /**
     * Lets LoadPicturesTask show or hide the private progress dialog on the given activity.
     */
    static void setProgressFor(AlbumActivity activity, boolean visible) {
        activity.setProgressVisible(visible);
    }
}
