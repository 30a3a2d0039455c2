/*
 * Shared numbers, key strings and request codes. The numeric fields are public static but not
 * final, so any code can reassign them at run time. Each hex literal equals the decimal number in
 * its name.
 */
package com.dorratia.textart.designapps.textcreator.common;

public abstract class AppConstants {
    /**
     * For example, 0x14d is 1×256 + 4×16 + 13 = 333, which matches VALUE_333. VALUE_3 is the only
     * one written in decimal.
     */
    public static int VALUE_333 = 0x14d;
    public static int VALUE_999 = 0x3e7;
    public static int VALUE_555 = 0x22B;
    public static int VALUE_141 = 0x08D;
    public static int VALUE_151 = 0x097;
    public static int VALUE_121 = 0x079;
    public static int VALUE_242 = 0xF2;
    public static int VALUE_646 = 0x286;
    public static int VALUE_848 = 0x0350;
    public static int VALUE_3 = 3;
    public static int VALUE_120 = 0x78;
    public static int VALUE_70 = 0x46;
    public static int VALUE_40 = 0x28;
    public static int VALUE_30 = 0x1E;

    /**
     * The key strings are also plain non-final statics. UPDATE_VERSION_PREFIX is a prefix rather
     * than a whole key.
     */
    public static String ALLOW_FILL_KEY = "AllowFill";
    public static String FONTS_KEY = "Fonts";
    public static String WORDS_KEY = "Words";
    public static String VERTICAL_KEY = "Vertical";
    public static String FCM_TOKEN_KEY = "fcm_token";
    public static String UPDATE_VERSION_PREFIX = "Update_Version_";

    public static String INSTALLER_KEY = "installer";
    public static String PREF_INSTALL_ID = "install_id";

    /**
     * Request codes of the app's own screens and permission requests. 108, 222, 666 and 9824 are
     * used as literals elsewhere, so none of these takes those values.
     */
    public static final int REQUEST_WORD_INSERT = 301;
    /**
     * The codes run in order from 301 to 308 with no gaps.
     */
    public static final int REQUEST_ALBUM = 302;
    public static final int REQUEST_PERMISSION_WORD_ART = 303;
    public static final int REQUEST_PERMISSION_MY_WORK = 304;
    public static final int REQUEST_WORD_ART = 305;
    public static final int REQUEST_WORD_CATEGORY = 306;
    public static final int REQUEST_PALETTE_EDIT = 307;
    public static final int REQUEST_CODE_APP_SETTINGS = 308;
}
