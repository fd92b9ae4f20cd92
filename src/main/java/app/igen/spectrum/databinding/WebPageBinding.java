package app.igen.spectrum.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class WebPageBinding implements ViewBinding {
    public final ProgressBar loadingBar;
    public final RelativeLayout rootView;
    public final WebView webView;

    /**
     * Arguments are stored in the fields of matching names, in the order root, progress bar, web
     * view.
     */
    public WebPageBinding(RelativeLayout rootView, ProgressBar loadingBar, WebView webView) {
        this.rootView = rootView;
        this.loadingBar = loadingBar;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
