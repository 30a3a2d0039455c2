/*
 * Decodes the file at the given path into an ImageView once in onCreate and shares that same file
 * when the share button is tapped, after the base activity's ad step. The path is the only state,
 * and shareImage checks it again at tap time, so a file removed since opening gives a toast
 * instead of a share. Load and share failures are both caught and reported as toasts.
 */
package dorratia.designapps.textcreator.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.dorratia.textart.designapps.textcreator.R;
import com.dorratia.textart.designapps.textcreator.common.AppLog;
import com.dorratia.textart.designapps.textcreator.common.AppShareHelper;
import com.dorratia.textart.designapps.textcreator.common.AppUtils;

import java.io.File;
import java.io.FileInputStream;

import dorratia.designapps.textcreator.LocalBaseActivity;

/**
 * Shows one saved picture ("image_uri", a file path) and shares it. "from_main" is true when the
 * editor has just saved it, false when it was opened from My Work. The result is always RESULT_OK,
 * so the album reloads its list on return.
 */
public class ShareActivity extends LocalBaseActivity {

    /**
     * A file system path from the "image_uri" extra; getStringExtra gives null when the extra is
     * missing.
     */
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // Called before getHostActivity is used by the toasts and the share.
        setHostActivity(this);

        path = getIntent().getStringExtra("image_uri");
        // A missing extra counts as false, giving the My Work title.
        boolean fromMain = getIntent().getBooleanExtra("from_main", false);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(fromMain ? R.string.btn_share : R.string.title_my_creation);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Set before anything can fail, so every way out of this screen returns RESULT_OK.
        setResult(RESULT_OK);

        // try-with-resources closes the stream after decoding; a null path also ends in the catch,
        // because the FileInputStream constructor throws on it.
        try (FileInputStream input = new FileInputStream(path)) {
            ImageView picture = findViewById(R.id.img_share_picture);
            // decodeStream returns null for data it cannot decode, which leaves the picture empty
            // without a toast.
            picture.setImageBitmap(BitmapFactory.decodeStream(input));
        } catch (Exception e) {
            AppLog.logError(e);
            alertDialogManager.showToast(getHostActivity(), getString(R.string.msg_fail_to_load_image));
        }
        // Show-on-share (checkMode 2) decides whether an interstitial comes before the share.
        findViewById(R.id.btn_share).setOnClickListener(view -> processDirectAd(() -> shareImage(), 2));

        loadBannerAd();
        checkProcessAd(true);
    }

    /**
     * Sends the picture to any app through the FileProvider, the same way My Work shares it.
     */
    private void shareImage() {
        try {
            // Checked again at share time, since the file may have been deleted after onCreate.
            if (!AppUtils.fileExists(path)) {
                alertDialogManager.showToast(getHostActivity(), getString(R.string.msg_fail_to_load_image));
                return;
            }
            // The authority, package name plus ".provider", has to match a FileProvider the app
            // declares, otherwise getUriForFile throws and the catch shows the no-app toast.
            Uri picUri = FileProvider.getUriForFile(getHostActivity(), getPackageName() + ".provider", new File(path));
            Intent share = new Intent(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_STREAM, picUri);
            share.putExtra(Intent.EXTRA_TEXT, AppShareHelper.buildShareMessage(getHostActivity()));
            share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            // The MIME type comes from the extension: a path ending in ".jpg" gives "image/jpg".
            share.setType("image/" + path.substring(path.lastIndexOf('.') + 1));
            // Lets the receiving app read the content URI without storage access of its own.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(share);
        } catch (Exception e) {
            AppLog.logError(e);
            // With no app handling ACTION_SEND, startActivity throws ActivityNotFoundException,
            // which lands here.
            alertDialogManager.showToast(getHostActivity(), getString(R.string.no_app_found));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up behaves like back, so the RESULT_OK set in onCreate is delivered.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
