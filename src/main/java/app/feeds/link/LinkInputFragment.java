package app.feeds.link;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import app.action.TemplateViewCallbacks;
import app.alert.sheet.CategoryKind;
import app.igen.spectrum.R;
import app.igen.spectrum.data.Link;
import app.igen.spectrum.data.ManifestController;
import app.igen.spectrum.databinding.FeedsBinding;

/**
 * Editor of a feed, service or link action: the user enters the account or address (the
 * provider's prefix is put before it), previews it in the WebView, titles it and submits it.
 * Providers with a start URL (Instagram) sign in through the WebView, and the token the provider
 * redirects back with is kept as extractedToken. Done stays disabled while the input is empty.
 */
public final class LinkInputFragment extends Fragment {

    public static final Factory factory = new Factory();

    public Context context;
    public TemplateViewCallbacks fragmentCreation;
    public WebViewTemplateParam param;
    public LinkType type;
    public CategoryKind mode;
    public boolean readOnly;
    public String extractedToken;
    /** Characters the input refuses (PrefixInputFilter). */
    public String excludedSymbols = " ";
    public FeedsBinding binding;

    public static final class Factory {
        public LinkInputFragment create(Context context, CategoryKind mode, WebViewTemplateParam param, boolean readOnly, TemplateViewCallbacks callbacks) {
            return newInstance(context, mode, param, readOnly, callbacks);
        }
    }

    public static LinkInputFragment newInstance(Context context, CategoryKind mode, WebViewTemplateParam param, boolean readOnly, TemplateViewCallbacks callbacks) {
        LinkInputFragment fragment = new LinkInputFragment();
        fragment.context = context;
        fragment.mode = mode;
        fragment.param = param;
        fragment.type = param.type;
        fragment.readOnly = readOnly;
        fragment.fragmentCreation = callbacks;
        return fragment;
    }

    public static LinkInputFragment newFeedInstance(Context context, CategoryKind mode, WebViewTemplateParam param, boolean readOnly, TemplateViewCallbacks callbacks) {
        return newInstance(context, mode, param, readOnly, callbacks);
    }

    public FeedsBinding getBinding() {
        return binding;
    }

    public CategoryKind getMode() {
        return mode;
    }

    /** The prefix put before what the user types. */
    public String getPrefix() {
        return param.preUrl == null ? "" : param.preUrl;
    }

    /** Completes the input into the full link before it is saved. */
    public void beforeSubmit() {
        String input = binding.topEditText.getText().toString().trim();
        if (!input.isEmpty() && !input.startsWith(getPrefix()) && !input.startsWith("http")) {
            binding.topEditText.setText(getPrefix() + input);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_link_input, container, false);
        binding = FeedsBinding.bind(view);
        if (context == null) {
            context = requireContext();
        }
        int themeColor = readOnly ? 0 : Color.parseColor(ManifestController.Companion.getShared().getManifest().getHex_color_schema());
        binding.topBarLayout.setBackgroundColor(themeColor);

        // The intro picture stays in a preview; the editor shows the input and the WebView.
        View intro = mode == CategoryKind.FEEDS ? binding.feedImageView : binding.serviceImageView;
        if (param.image != null) {
            ((android.widget.ImageView) intro).setImageResource(param.image);
        }
        intro.setVisibility(View.VISIBLE);
        intro.setAlpha(readOnly ? 1f : 0f);

        String title = param.title;
        Link link = ManifestController.Companion.getShared().getLink();
        if (!readOnly && link != null && !TextUtils.isEmpty(link.getLabel())) {
            title = link.getLabel();
        } else {
            int titleId = getResources().getIdentifier(param.message, "string", context.getPackageName());
            if (titleId != 0) {
                title = getString(titleId);
            }
        }
        binding.tempTitleEditText.setText(title);

        binding.topEditText.setHint(param.placeholder);
        binding.topEditText.setText(param.prefillText == null ? "" : param.prefillText);
        binding.topEditText.setFilters(new InputFilter[]{new PrefixInputFilter(this)});
        binding.topEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateDoneButton();
            }
        });
        binding.topEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                showPreview();
                return true;
            }
            return false;
        });
        binding.searchButtonContainer.setOnClickListener(v -> showPreview());
        binding.closeImageView.setOnClickListener(new ClearTextClickListener(this));
        binding.backButton.setOnClickListener(new ActionClickListener(this));
        binding.doneButton.setOnClickListener(new SubmitClickListener(this));
        binding.doneButton.setTextColor(themeColor);

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                return takeToken(request.getUrl().toString());
            }
        });
        showTutorial();
        if (type == LinkType.instagram && param.tutorialUrl != null && param.tutorialUrl.startsWith("http")) {
            // Sign-in: the provider's start page; its redirect carries the token.
            binding.webView.loadUrl(param.tutorialUrl);
        }
        if (readOnly) {
            binding.backButton.setVisibility(View.GONE);
            binding.doneButton.setVisibility(View.GONE);
        }
        updateDoneButton();
        // Like the other template fragments, the laid-out view is reported once to its callbacks.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (fragmentCreation != null) {
                    fragmentCreation.onItemSelected(view, param.title, LinkInputFragment.this);
                }
            }
        });
        return view;
    }

    /** Keeps a token the sign-in redirect hands back ("token=" or "access_token=" in the URL). */
    public boolean takeToken(String url) {
        int at = url.indexOf("token=");
        if (at < 0) {
            return false;
        }
        String token = url.substring(at + "token=".length());
        int end = token.indexOf('&');
        extractedToken = end < 0 ? token : token.substring(0, end);
        binding.topEditText.setText(extractedToken);
        updateDoneButton();
        return true;
    }

    /** The provider's help text (a string resource name or the text itself) in the WebView. */
    public void showTutorial() {
        String help = param.tutorialId;
        if (TextUtils.isEmpty(help)) {
            return;
        }
        int helpId = getResources().getIdentifier(help, "string", context.getPackageName());
        String text = helpId != 0 ? getString(helpId) : help;
        binding.webView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
    }

    public void showPreview() {
        beforeSubmit();
        String url = binding.topEditText.getText().toString();
        if (!url.isEmpty()) {
            binding.webView.loadUrl(url);
        }
    }

    /** Done is offered only with an input (or, for Instagram, a token). */
    public void updateDoneButton() {
        boolean filled = type == LinkType.instagram ? !TextUtils.isEmpty(extractedToken)
                : binding.topEditText.getText().toString().trim().length() > 0;
        binding.doneButton.setEnabled(filled);
        binding.doneButton.setAlpha(filled ? 1f : 0.6f);
    }
}
