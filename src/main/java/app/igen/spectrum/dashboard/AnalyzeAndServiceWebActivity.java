/*
 * Shows a web page from the intent extra "showTypeUrl" above a close button. onCreate sets the
 * layout first, then finds views through findViewCached, which keeps each found view in viewCache
 * so the repeated lookups of the web view cost one findViewById. JavaScript is switched on before
 * the page loads.
 */
package app.igen.spectrum.dashboard;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import app.igen.spectrum.R;
import app.dashboard.FinishActivityClickListener;
import app.alert.sheet.ActionSheetWebClient;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyzeAndServiceWebActivity extends AppCompatActivity {
    public static final int STABLE = 0;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    // Looks a view up once and keeps it by its id.
    public View findViewCached(int resId) {
        Map<Integer, View> cache = viewCache;
        View cachedView = cache.get(resId);
        if (cachedView == null) {
            View view = findViewById(resId);
            // Only found views are cached, so a missing id is searched again on each call and
            // yields null.
            if (view == null) {
                return null;
            } else {
                cache.put(resId, view);
                return view;
            }
        } else {
            return cachedView;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analyze_and_service_web);

        String showTypeUrl = getIntent().getStringExtra("showTypeUrl");
        // An empty extra skips loading and leaves the page blank. A missing extra gives null,
        // which is not equal to "", so the branch runs and checkNotNull stops on it.
        if (!Intrinsics.areEqual(showTypeUrl, "")) {
            ((WebView) findViewCached(R.id.analyzeServiceWebView)).setWebViewClient(new ActionSheetWebClient(null, 1));
            ((WebView) findViewCached(R.id.analyzeServiceWebView)).getSettings().setJavaScriptEnabled(true);
            WebView analyzeServiceWebView = (WebView) findViewCached(R.id.analyzeServiceWebView);
            if (analyzeServiceWebView != null) {
                Intrinsics.checkNotNull(showTypeUrl);
                analyzeServiceWebView.loadUrl(showTypeUrl);
            }
        }

        ((Button) findViewCached(R.id.analyzeCloseBtn)).setOnClickListener(new FinishActivityClickListener(this));
    }
}
