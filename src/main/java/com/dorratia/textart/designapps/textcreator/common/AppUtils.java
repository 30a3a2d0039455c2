/*
 * Static helpers used across the app, never instantiated. The preference calls all go through
 * getPreferences and share one private file. The picture helpers share getPicturesFolder, where
 * saveBitmap writes and getSavedPictures lists. setupHttpClient has to run on a client before its
 * requests go out, since it adds the headers and timeouts.
 */
package com.dorratia.textart.designapps.textcreator.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.android.utils.AdUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.dorratia.textart.designapps.textcreator.api.ApiConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Random;

/**
 * Preferences, device and package facts, network check, http client setup and the saved-picture
 * files. The preferences live in the file named after the package, like ConsentManager's.
 */
public abstract class AppUtils {

    /**
     * One generator for every randomInt call; java.util.Random may be shared between threads.
     */
    private static final Random random = new Random();

    /**
     * Android keeps one SharedPreferences object per file name, so fetching it on each call reuses
     * the same instance and its in-memory values.
     */
    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static boolean getBooleanPref(Context context, String key, boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    public static void setBooleanPref(Context context, String key, boolean value) {
        // apply() writes to disk in the background; a read right after already sees the new value.
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static String getPrefString(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static void setStringPref(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            AppLog.logError(e);
            return 0;
        }
    }

    public static String getAppVersionName(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName is null when the manifest sets none; "" is returned instead, as on
            // failure.
            return versionName == null ? "" : versionName;
        } catch (Exception e) {
            AppLog.logError(e);
            return "";
        }
    }

    public static String getDeviceId(Context context) {
        // ANDROID_ID can come back null; callers get "" instead.
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return deviceId == null ? "" : deviceId;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Either a missing service or no active network gives false.
        NetworkInfo networkInfo = manager == null ? null : manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Milliseconds from start to end, both epoch milliseconds in text. An empty or unreadable
     * value gives 0, which the callers treat as stale data.
     */
    public static long getTimeDifference(String start, String end) {
        try {
            // For start "1000" and end "61000" this gives 60000; if end is earlier the result is
            // negative, not 0.
            return Long.parseLong(end) - Long.parseLong(start);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The ApiConfig headers go with every request; the token only once the backend has given one.
     * One retry, a second apart, before a failure is reported.
     */
    public static void setupHttpClient(FragmentActivity activity, AsyncHttpClient client) {
        ApiConfig apiConfig = new ApiConfig();
        client.addHeader(apiConfig.headerAuthName(), apiConfig.headerAuthValue());
        client.addHeader(apiConfig.headerPackage(), activity.getPackageName());
        client.addHeader(apiConfig.headerDevice(), Build.MANUFACTURER + ":" + Build.MODEL);
        // An empty token means none was issued yet, so the header is left out.
        if (AdUtils.getToken(activity).length() > 0) {
            client.addHeader(apiConfig.headerToken(), AdUtils.getToken(activity));
        }
        client.setTimeout(20000);
        client.setMaxRetriesAndTimeout(1, 1000);
    }

    /**
     * A JSON array of strings as a list; anything else gives an empty list.
     */
    public static ArrayList<String> toStringList(String json) {
        try {
            // The anonymous TypeToken subclass keeps the ArrayList<String> type for Gson;
            // "[\"a\",\"b\"]" gives [a, b], and an empty or null string makes Gson return null,
            // mapped here to an empty list.
            ArrayList<String> list = new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
            }.getType());
            return list == null ? new ArrayList<>() : list;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * A random number from 0 to max, both included.
     */
    public static int randomInt(int max) {
        // nextInt's bound is exclusive, hence the +1: max 5 gives 0 to 5. A max below 0 gives a
        // bound of 0 or less, and Integer.MAX_VALUE overflows to a negative bound; nextInt throws
        // IllegalArgumentException in both cases.
        return random.nextInt(max + 1);
    }

    public static int dpToPx(int dp) {
        // Uses the system display density rather than a context's; at density 2.75, 10 dp is 27.5
        // and rounds to 28 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static Typeface getTypeface(Context context) {
        try {
            // A missing or unreadable font asset throws, and the platform default face is used
            // instead.
            return Typeface.createFromAsset(context.getAssets(), "fonts/DejaVuSans.ttf");
        } catch (Exception e) {
            AppLog.logError(e);
            return Typeface.DEFAULT;
        }
    }

    public static void clearAppCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    private static void deleteContents(File directory) {
        // listFiles gives null for a missing directory or an I/O error, which ends this level
        // quietly.
        File[] files = directory == null ? null : directory.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // A directory is emptied first because File.delete fails on a non-empty one.
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }

    /**
     * The app's pictures folder: Pictures/ in its external files, which needs no permission.
     */
    private static File getPicturesFolder(Context context) {
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable; the internal files
        // area is used then.
        if (folder == null) {
            folder = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        folder.mkdirs();
        return folder;
    }

    /**
     * Saves the bitmap as name.extension ("png" or "jpg") in the pictures folder and returns its
     * path, or null when it could not be written.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String name, int quality, String extension) {
        // An existing file of the same name is overwritten; name "card" with "jpg" gives card.jpg.
        File file = new File(getPicturesFolder(context), name + "." + extension);
        // Only "png", in any case, gives PNG; every other extension is written as JPEG, and
        // quality has no effect on PNG.
        Bitmap.CompressFormat format = "png".equalsIgnoreCase(extension) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            // compress returning false falls through to the cleanup below, just like an exception.
            if (bitmap.compress(format, quality, out)) {
                return file.getAbsolutePath();
            }
        } catch (Exception e) {
            AppLog.logError(e);
        }
        // Reached only on failure; removing the partial file keeps it out of getSavedPictures.
        file.delete();
        return null;
    }

    /**
     * Paths of the saved pictures, newest first.
     */
    public static Collection<String> getSavedPictures(Context context) {
        // The filter keeps regular files, so subfolders are not listed.
        File[] files = getPicturesFolder(context).listFiles(File::isFile);
        ArrayList<String> paths = new ArrayList<>();
        if (files != null) {
            // Comparing second against first sorts by last-modified time descending: files stamped
            // 300 and 500 come out as 500 first.
            Arrays.sort(files, (first, second) -> Long.compare(second.lastModified(), first.lastModified()));
            for (File file : files) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }

    public static boolean fileExists(String path) {
        return path != null && new File(path).isFile();
    }

    public static void deleteFile(Context context, File file) {
        // A null file is skipped; a failed delete is only logged at debug level.
        if (file != null && !file.delete()) {
            AppLog.logDebug("AppUtils", "not deleted:" + file.getAbsolutePath());
        }
    }
}
