/*
 * Callbacks for an HTTP request's start, retries, success with headers and raw body, and finish.
 */
package com.dorratia.textart.designapps.textcreator.common;

import cz.msebera.android.httpclient.Header;

public interface HttpResponseHandler {
    void onStart();

    void onSuccess(int statusCode, Header[] headers, byte[] responseBody);

    void onRetry();

    void onFinish();
}
