/*
 * Keeps navigation in the web view by loading each requested URL into the same view, and logs load
 * errors. Once a page finishes loading, it schedules a PreviewSwapRunnable for the preview
 * activity 1900 ms later, using that activity's progress bar to post it. The callback set at
 * construction is the only state, and with no callback a finished page does nothing.
 */
package app.alert.sheet;

import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import app.igen.spectrum.maker.PreviewActivity;
import app.igen.spectrum.maker.actions.PreviewSwapRunnable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Web view client that keeps navigation inside the web view and notifies the callback when a page has loaded.
 */
public final class ActionSheetWebClient extends WebViewClient {
    /**
     * Read each time a page finishes; while it is null, no delayed preview step is scheduled.
     */
    public WebViewCallback callback;

    // Default-argument constructor: the callback is left unset
    public ActionSheetWebClient(WebViewCallback webViewCallback, int defaults) {
        this.callback = null;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        if (webView != null) {
            // A null request becomes the string "null" through String.valueOf, and that string is
            // what goes to loadUrl.
            webView.loadUrl(String.valueOf(webResourceRequest == null ? null : webResourceRequest.getUrl()));
        }
        // Returning true tells WebView the host handled the navigation, so the default handling is
        // skipped, even when webView is null.
        return true;
    }

    public ActionSheetWebClient(WebViewCallback webViewCallback) {
        this.callback = webViewCallback;
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        // Throws if a null error is passed in, before anything is logged.
        Intrinsics.checkNotNull(webResourceError);
        Log.d("Actionsheet", webResourceError.getDescription().toString());
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        WebViewCallback webViewCallback = this.callback;
        if (webViewCallback != null) {
            // The cast requires the callback to be a PreviewActivity.PreviewCallback; any other
            // WebViewCallback implementation throws ClassCastException here.
            PreviewActivity.PreviewCallback previewCallback = (PreviewActivity.PreviewCallback) webViewCallback;
            ProgressBar progressBar = previewCallback.activity.getBinding().progressBar;
            PreviewActivity activity = previewCallback.activity;
            // The progress bar serves only as the view to post on, so the runnable runs on the UI
            // thread after 1900 ms.
            progressBar.postDelayed(new PreviewSwapRunnable(activity), 1900L);
        }
    }
}
