/*
 * Posts form requests to the app's API through a loopj asynchronous HTTP client and relays the
 * results to a caller-supplied HttpResponseHandler. postRequest builds the full URL from ApiConfig
 * and sends it; a reply is parsed only to check it is well-formed JSON, while an I/O failure makes
 * the handler step through alternate base URLs, reposting the same request each time. When no
 * alternate is left, a maintenance dialog lets the user retry with the default URL or close the
 * activity. The URL index and base URL are read and written through AdUtils rather than held in
 * fields of this class.
 */
package com.android.utils;

import androidx.fragment.app.FragmentActivity;

import com.android.dialog.AlertDialogManager;
import com.android.objects.CommonResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.dorratia.textart.designapps.textcreator.R;
import com.dorratia.textart.designapps.textcreator.api.ApiConfig;
import com.dorratia.textart.designapps.textcreator.common.ActionListener;
import com.dorratia.textart.designapps.textcreator.common.AppLog;
import com.dorratia.textart.designapps.textcreator.common.AppUtils;
import com.dorratia.textart.designapps.textcreator.common.HttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.net.UnknownHostException;
import java.util.ArrayList;

public class RequestHandler {

    private AsyncHttpClient client;
    private final String tag = this.getClass().getSimpleName();
    /**
     * Held weakly so a pending request does not keep the activity alive.
     */
    private final WeakReference<FragmentActivity> contextRef;

    public RequestHandler(FragmentActivity context) {
        this.contextRef = new WeakReference<>(context);
        if (this.client != null) {
            this.client.cancelRequests(this.getActivity(), true);
        }

        // Arguments are loopj's NoHttpResponseException workaround flag (off) and the HTTP and
        // HTTPS ports 80 and 443.
        this.client = new AsyncHttpClient(false, 80, 443);
        AppUtils.setupHttpClient(this.getActivity(), this.client);
    }

    /**
     * url is a path appended to the API base, not a full address; params and responseHandler are
     * reused unchanged when the request is reposted after a failure, and responseHandler may be
     * null.
     */
    public void postRequest(final String url, RequestParams params, final HttpResponseHandler responseHandler) {
        ApiConfig apiConfig = new ApiConfig();
        // The base is fetched on every call, so a repost after the base URL changes uses whatever
        // ApiConfig returns at that moment.
        final String postUrl = apiConfig.getApiUrl(this.getActivity()) + url;
        AppLog.logDebug(this.tag, "url:" + postUrl);
        AppLog.logDebug(this.tag, "params:" + params);
        this.client.post(this.getActivity(), postUrl, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    AppLog.logDebug(RequestHandler.this.tag, "statusCode:" + statusCode);
                    // Decodes the body with the charset named by a string resource; a null
                    // activity or body throws here and the catch below turns it into a retry.
                    String responseString = new String(responseBody, RequestHandler.this.getActivity().getString(R.string.lbl_utf8));
                    if (responseString.length() > 0) {
                        AppLog.logDebug(RequestHandler.this.tag, "response:" + responseString);
                        Type type = (new TypeToken<CommonResponse>() {
                        }).getType();
                        Gson gson = new Gson();
                        // Parsing works as a format check: malformed JSON throws and becomes
                        // onRetry, while any well-formed reply reaches responseHandler.onSuccess
                        // with the raw bytes, whatever its statuscode.
                        CommonResponse response = gson.fromJson(responseString, type);
                        if (response != null && response.statuscode == 1) {
                            if (responseHandler != null) {
                                responseHandler.onSuccess(statusCode, headers, responseBody);
                            }
                        } else if (responseHandler != null) {
                            responseHandler.onSuccess(statusCode, headers, responseBody);
                        }
                    } else if (responseHandler != null) {
                        responseHandler.onRetry();
                    }
                } catch (Exception ex) {
                    AppLog.logError(ex);
                    if (responseHandler != null) {
                        responseHandler.onRetry();
                    }
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                AppLog.logDebug(RequestHandler.this.tag, "onFailure:" + error.getMessage());
                // Only I/O errors lead to URL switching; any other Throwable is just logged, and
                // responseHandler hears nothing but onStart and onFinish.
                if (error instanceof IOException) {
                    if (error instanceof UnknownHostException) {
                        AppLog.logDebug(RequestHandler.this.tag, "onFailure:UnknownHostException");
                    } else {
                        AppLog.logDebug(RequestHandler.this.tag, "onFailure:IOException");
                    }

                    // Switch to the next alternate URL, if there is one left
                    ArrayList<String> alternateUrls = AppUtils.toStringList(AdUtils.getAlternateUrls(RequestHandler.this.getActivity()));
                    boolean isUrlChanged = false;
                    if (alternateUrls.size() != 0) {
                        // With three alternates: index -1 moves to alternate 0 and index 0, the
                        // next failure to alternate 1 and index 1, then alternate 2 and index 2; a
                        // fourth failure needs a fourth entry, so it falls through to the dialog.
                        // Indexes outside -1 to 3, including the -2 and -3 set by the dialog,
                        // never advance, so once the dialog has run the alternates are not tried
                        // again.
                        int urlIndex = AdUtils.getUrlIndex(RequestHandler.this.getActivity());
                        if (urlIndex == -1) {
                            if (alternateUrls.size() >= 1) {
                                AdUtils.setBaseUrl(RequestHandler.this.getActivity(), alternateUrls.get(0));
                                AdUtils.setUrlIndex(RequestHandler.this.getActivity(), 0);
                                isUrlChanged = true;
                            }
                        } else if (urlIndex == 0) {
                            if (alternateUrls.size() >= 2) {
                                AdUtils.setBaseUrl(RequestHandler.this.getActivity(), alternateUrls.get(1));
                                AdUtils.setUrlIndex(RequestHandler.this.getActivity(), 1);
                                isUrlChanged = true;
                            }
                        } else if (urlIndex == 1) {
                            if (alternateUrls.size() >= 3) {
                                AdUtils.setBaseUrl(RequestHandler.this.getActivity(), alternateUrls.get(2));
                                AdUtils.setUrlIndex(RequestHandler.this.getActivity(), 2);
                                isUrlChanged = true;
                            }
                        } else if (urlIndex == 2) {
                            if (alternateUrls.size() >= 4) {
                                AdUtils.setBaseUrl(RequestHandler.this.getActivity(), alternateUrls.get(3));
                                AdUtils.setUrlIndex(RequestHandler.this.getActivity(), 3);
                                isUrlChanged = true;
                            }
                        } else if (urlIndex == 3 && alternateUrls.size() >= 5) {
                            AdUtils.setBaseUrl(RequestHandler.this.getActivity(), alternateUrls.get(4));
                            AdUtils.setUrlIndex(RequestHandler.this.getActivity(), 4);
                            isUrlChanged = true;
                        }
                    }

                    if (isUrlChanged) {
                        AppLog.logDebug(RequestHandler.this.tag, "new set url>>>" + AdUtils.getBaseUrl(RequestHandler.this.getActivity(), ""));
                        // Reposts the same path and parameters; the chain ends because each step
                        // raises the index and at most five alternates are used.
                        RequestHandler.this.postRequest(url, params, responseHandler);
                    } else {
                        (new AlertDialogManager()).showMaintenanceDialog(RequestHandler.this.getActivity(), new ActionListener() {
                            @Override
                            public void onAccept() {
                                // Fall back to the default URL, keeping its scheme
                                int urlIndex = AdUtils.getUrlIndex(RequestHandler.this.getActivity());
                                String defaultUrl = (new ApiConfig()).getDefaultUrl(RequestHandler.this.getActivity());
                                // Every branch sets the same default URL and differs only in the
                                // index written: with an https default, an accept from an
                                // alternate index writes -3, the next accept from -3 writes -2,
                                // and from -2 it stays -2; a non-https default always writes -2.
                                if (urlIndex == -3) {
                                    AdUtils.setBaseUrl(RequestHandler.this.getActivity(), defaultUrl);
                                    AdUtils.setUrlIndex(RequestHandler.this.getActivity(), -2);
                                } else if (defaultUrl.startsWith("https://") && urlIndex != -2) {
                                    AdUtils.setBaseUrl(RequestHandler.this.getActivity(), defaultUrl);
                                    AdUtils.setUrlIndex(RequestHandler.this.getActivity(), -3);
                                } else {
                                    AdUtils.setBaseUrl(RequestHandler.this.getActivity(), defaultUrl);
                                    AdUtils.setUrlIndex(RequestHandler.this.getActivity(), -2);
                                }

                                AppLog.logDebug(RequestHandler.this.tag, "new set url>>>" + AdUtils.getBaseUrl(RequestHandler.this.getActivity(), ""));
                                // Each accept reposts once more, so repeated failures and accepts
                                // can bring this dialog back with no limit.
                                RequestHandler.this.postRequest(url, params, responseHandler);
                            }

                            @Override
                            public void onDismiss() {
                                try {
                                    // Dismissing only closes the activity; no further request is
                                    // made.
                                    RequestHandler.this.getActivity().finish();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                            }
                        });
                    }
                }

            }

            @Override
            public void onStart() {
                // The super calls keep the library's own start and finish handling before
                // forwarding to responseHandler.
                super.onStart();
                if (responseHandler != null) {
                    responseHandler.onStart();
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (responseHandler != null) {
                    responseHandler.onFinish();
                }

            }

            // Library retries are only logged; in this class responseHandler.onRetry comes only
            // from onSuccess.
            @Override
            public void onRetry(int retryNo) {
                AppLog.logDebug(RequestHandler.this.tag, "onRetry:" + retryNo);
            }
        });
    }

    /**
     * Returns null once the activity has been collected.
     */
    public FragmentActivity getActivity() {
        return this.contextRef.get();
    }

}
