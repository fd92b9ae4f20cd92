/*
 * Opens the address in the intent extra "web_url" in a full-page WebView set up before the load:
 * JavaScript and DOM storage on, page scaled to the screen width, pinch zoom without on-screen
 * zoom buttons, and UTF-8 as default text encoding.
 */
package app.igen.spectrum.dashboard;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.igen.spectrum.R;
import app.alert.sheet.ActionSheetWebClient;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewLoadActivity extends AppCompatActivity {
    public WebViewLoadActivity() {
        new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_load);
        WebView webView = (WebView) findViewById(R.id.preload_webview);
        webView.setWebViewClient(new ActionSheetWebClient(null, 1));
        WebSettings settings = webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "webView.settings");
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Overview mode with a wide viewport lets a page wider than the screen open zoomed out to
        // fit.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setDefaultTextEncodingName("utf-8");
        // The extra is required; without it checkNotNull throws before any load starts.
        String webUrl = getIntent().getStringExtra("web_url");
        Intrinsics.checkNotNull(webUrl);
        webView.loadUrl(webUrl);
    }
}
