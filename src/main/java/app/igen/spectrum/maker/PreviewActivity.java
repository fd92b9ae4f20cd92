/*
 * Wires the preview screen through PreviewBinding, which looks its views up by id in the inflated
 * layout. onCreate enables JavaScript on the new-preview WebView and gives it an
 * ActionSheetWebClient that reports to a PreviewCallback holding this activity. It then asks
 * AppList's shared data for a preview, passing a Kotlin callback that receives the URL. A URL is
 * loaded into the WebView. A null URL hides the progress bar and leaves the old preview image in
 * view. The close view finishes the activity at any time.
 */
package app.igen.spectrum.maker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import app.alert.sheet.ActionSheetWebClient;
import app.alert.sheet.WebViewCallback;
import app.igen.spectrum.R;
import app.igen.spectrum.data.AppList;

import kotlin.Unit;

/**
 * Previews the app: uploads the manifest, which makes the backend build a new preview, and shows
 * it once its page has loaded in place of the old one.
 */
public class PreviewActivity extends AppCompatActivity {
    private PreviewBinding binding;

    public PreviewBinding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Set before any URL is loaded, so the preview's first page already runs with JavaScript.
        binding.newPreview.getSettings().setJavaScriptEnabled(true);
        binding.newPreview.setWebViewClient(new ActionSheetWebClient(new PreviewCallback(this)));
        binding.closeButton.setOnClickListener(v -> finish());
        AppList.Companion.getSharedData().generatePreview(url -> {
            // A null URL means no preview page came back, so only the spinner is hidden.
            if (url != null) {
                binding.newPreview.loadUrl(url);
            } else {
                binding.progressBar.setVisibility(View.GONE);
            }
            // The callback is a Kotlin function type, so the Java lambda has to return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }

    /** Told by the web client when the new preview's page has loaded. */
    public static final class PreviewCallback implements WebViewCallback {
        /**
         * Kept so the web client's callback can reach this activity's views.
         */
        public final PreviewActivity activity;

        public PreviewCallback(PreviewActivity activity) {
            this.activity = activity;
        }
    }

    /** The preview screen's views. */
    public static final class PreviewBinding implements ViewBinding {
        public final RelativeLayout rootView;
        public final ImageView oldPreview;
        public final WebView newPreview;
        public final ProgressBar progressBar;
        public final View closeButton;

        public PreviewBinding(View root) {
            // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
            this.rootView = (RelativeLayout) root;
            this.oldPreview = root.findViewById(R.id.oldPreview);
            this.newPreview = root.findViewById(R.id.newPreview);
            this.progressBar = root.findViewById(R.id.previewProgressBar);
            this.closeButton = root.findViewById(R.id.previewClose);
        }

        public static PreviewBinding inflate(LayoutInflater inflater) {
            // Inflated with no parent and not attached. setContentView in onCreate is what
            // attaches the root.
            return new PreviewBinding(inflater.inflate(R.layout.activity_preview, null, false));
        }

        @Override
        public View getRoot() {
            return rootView;
        }
    }
}
