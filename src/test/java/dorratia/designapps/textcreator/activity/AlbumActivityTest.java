/*
 * Tests the album list and the share screen against two real PNGs saved before each test. setUp
 * writes an older and a newer picture through AppUtils.saveBitmap. The album is opened and polled
 * until both rows are bound, then row buttons are clicked and the resulting dialogs, started
 * intents and files are checked. The media scanner is replaced by a shadow that completes at once,
 * so any work waiting on a scan finishes inside the test.
 */
package dorratia.designapps.textcreator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratia.textart.designapps.textcreator.R;
import com.dorratia.textart.designapps.textcreator.common.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AlbumActivityTest.CompletingMediaScanner.class)
public class AlbumActivityTest {

    /** The system's media scanner: reports each file scanned, with no media-store uri. */
    @Implements(MediaScannerConnection.class)
    public static class CompletingMediaScanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                       MediaScannerConnection.OnScanCompletedListener callback) {
            // Completes synchronously and only for the first path, with a null uri.
            callback.onScanCompleted(paths[0], null);
        }
    }

    /**
     * These are the paths returned by saveBitmap. older's modification time is moved back in
     * setUp.
     */
    private String older;
    private String newer;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // FileProvider keeps its roots per process; each test here has new files folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Context context = RuntimeEnvironment.getApplication();
        // The 40-pixel width is checked again on the share screen.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        older = AppUtils.saveBitmap(context, bitmap, "older", 100, "png");
        newer = AppUtils.saveBitmap(context, bitmap, "newer", 100, "png");
        // Setting older a minute back makes the order of the two files certain, while newer keeps
        // its save time.
        new File(older).setLastModified(System.currentTimeMillis() - 60000);
    }

    private static void waitFor(RecyclerView list, int count) throws InterruptedException {
        // Polls for up to 250 rounds of 20 ms, until the adapter holds count items and, when count
        // is above zero, at least one row is laid out.
        for (int i = 0; i < 250 && (list.getAdapter().getItemCount() != count || list.getChildCount() < Math.min(count, 1)); i++) {
            TimeUnit.MILLISECONDS.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private AlbumActivity openAlbum() throws InterruptedException {
        AlbumActivity activity = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        waitFor(activity.findViewById(R.id.list_album), 2);
        return activity;
    }

    private static View rowButton(AlbumActivity activity, int id) {
        RecyclerView list = activity.findViewById(R.id.list_album);
        // Child 0 is the top row, which holds the newest picture.
        return list.getChildAt(0).findViewById(id);
    }

    @Test
    public void listsBothPicturesNewestFirstAndDeletesConfirmedOnesUntilEmpty() throws InterruptedException {
        AlbumActivity activity = openAlbum();
        RecyclerView list = activity.findViewById(R.id.list_album);
        assertEquals(2, list.getAdapter().getItemCount());
        // The row's tag holds the picture's file path.
        assertEquals(newer, rowButton(activity, R.id.lay_album).getTag());

        // Each confirmed delete removes the top row, so the next click hits the next picture:
        // newer first, then older. The dialog's positive button is what removes the file.
        for (String path : new String[]{newer, older}) {
            rowButton(activity, R.id.img_download).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(new File(path).exists());
        }
        assertEquals(0, list.getAdapter().getItemCount());
        // With no pictures left, the empty view replaces the list.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgNoMedia).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void whatsAppShareSendsTheContentUriToWhatsAppOnly() throws InterruptedException {
        AlbumActivity activity = openAlbum();
        rowButton(activity, R.id.img_share_whatup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The share intent is read from the application, not from the activity.
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The uri comes from the FileProvider whose authority is the package name plus
        // ".provider".
        assertEquals(activity.getPackageName() + ".provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/newer.png"));
    }

    @Test
    public void shareScreenShowsThePictureGivenAndSharesIt() {
        // image_uri carries the plain file path saved in setUp.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra("image_uri", newer).putExtra("from_main", true);
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) activity.findViewById(R.id.img_share_picture)).getDrawable();
        assertNotNull(shown);
        assertEquals(40, shown.getBitmap().getWidth());
        // The screen sets RESULT_OK as soon as it opens.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        activity.findViewById(R.id.btn_share).performClick();
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }
}
