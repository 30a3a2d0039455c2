// Stand-in for the Google Mobile Ads SDK: the error a failed ad load reports.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** The SDK's code for an invalid request, such as one without an ad unit id. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
