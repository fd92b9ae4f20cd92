/*
 * Fragment for editing a payment or donation action. onCreateView inflates the layout and prefills
 * the fields from the shared ManifestController link data when it has values. It themes the views
 * with the manifest colour and shows one of two containers by the action type. It then wires the
 * click, focus, layout and text listeners; PaymentSubmitListener validates the email and writes
 * the fields back into the shared template data. Fields such as context, isDonation and
 * actionParams are set only by Companion.newInstance, not from arguments, so they must be filled
 * before the view is created. findCachedViewById shares a view cache that onDestroyView clears.
 */
package app.ui.compose;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.action.TemplateViewCallbacks;
import app.alert.sheet.ViewCapture;
import app.igen.spectrum.R;
import app.igen.spectrum.data.Link;
import app.igen.spectrum.data.Manifest;
import app.igen.spectrum.data.ManifestController;
import app.igen.spectrum.data.TemplateData;
import app.igen.spectrum.databinding.ActionBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentFragment extends Fragment implements View.OnClickListener {
    public ActionBinding binding;
    public boolean isDonation;
    /**
     * Codes offered by showCurrencyPicker; a code is chosen by its position in this array.
     */
    public final String[] currencies;
    public int color;
    public Context context;
    public ActionTemplateParam actionParams;
    public TemplateViewCallbacks fragmentCreation;
    /**
     * Views looked up by id through findCachedViewById, keyed by resource id; LinkedHashMap keeps
     * insertion order.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public static final PaymentFragment.Companion COMPANION = new PaymentFragment.Companion((DefaultConstructorMarker) null);

    public PaymentFragment() {
        this.currencies = new String[]{"USD", "AUD", "BRL", "CAD", "CZK", "DKK", "EUR", "HKD", "HUF", "ILS", "JPX", "MXR", "MXN", "NOK", "NZD", "PHP", "PLN", "GBP", "RUB", "SGD", "SEK", "CHF", "TWD", "THB", "TRY"};
    }

    /**
     * Builds a single-choice dialog over currencies, preselecting the entry equal to the view's
     * current text. The selection is handled by OptionSelectListener, which receives the target
     * TextView.
     */
    public final void showCurrencyPicker(TextView view2) {
        Context context = this.context;
        Intrinsics.checkNotNull(context);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle("Currency");
        builder.setPositiveButton("Ok", null);
        String[] currencies = this.currencies;
        // indexOf returns -1 when the text matches no code, for example an empty label, and -1
        // makes the dialog start with nothing checked.
        int checkedIndex = kotlin.collections.ArraysKt.indexOf(currencies, view2.getText());
        OptionSelectListener listener = new OptionSelectListener(view2, this);
        builder.setSingleChoiceItems(currencies, checkedIndex, listener);
        builder.show();
    }

    /**
     * Shared handler for the PayPal, card and donation buttons registered at the end of
     * onCreateView; each shows the same information dialog regardless of which view was clicked.
     */
    @Override
    public void onClick(View clicked) {
        Context context = this.context;
        Intrinsics.checkNotNull(context);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setMessage("Users will be able to pay you with Paypal or credit card");
        builder.setPositiveButton("Ok", DismissDialogListener.INSTANCE);
        builder.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field so the returned root at the end is the same view
        // configured here.
        ActionBinding inflated = ActionBinding.bind(inflater.inflate(R.layout.fragment_payment, container, false));
        this.binding = inflated;
        View view = inflated.getRoot();
        // Done starts dimmed at 0.6 alpha and is raised to 1.0 only when existing link data
        // prefills the form.
        view.findViewById(R.id.btn_action_Done).setAlpha(0.6F);
        ManifestController.Companion companion = ManifestController.Companion;
        Link link = companion.getShared().getLink();
        if (link != null) {
            TemplateData value = link.getValue();
            // Prefilling needs both a link and a non-empty value map. String.valueOf turns a
            // missing key into the text "null" rather than failing.
            if (value != null && !value.getMap().isEmpty()) {
                ActionTemplateParam params = this.actionParams;
                // A null actionParams gives a null type, which is not ACTION_PAYMENT, so it falls
                // through to filling the donation fields.
                if ((params == null ? null : params.type) == ActionType.ACTION_PAYMENT) {
                    ((EditText) view.findViewById(R.id.action_paypal_top_edit_text)).setText(String.valueOf(value.getMap().get("to")));
                    ((EditText) view.findViewById(R.id.action_payment_product_editText)).setText(String.valueOf(value.getMap().get("title")));
                    ((EditText) view.findViewById(R.id.price_edittext)).setText(String.valueOf(value.getMap().get("price")));
                    ((TextView) view.findViewById(R.id.payment_type_currency_text)).setText(String.valueOf(value.getMap().get("currency")));
                } else {
                    ((TextView) view.findViewById(R.id.donationCurrencyTypeTextView)).setText(String.valueOf(value.getMap().get("currency")));
                    ((EditText) view.findViewById(R.id.action_paypal_top_edit_text)).setText(String.valueOf(value.getMap().get("to")));
                    ((EditText) view.findViewById(R.id.donationAmountEditText)).setText(String.valueOf(value.getMap().get("price")));
                }

                view.findViewById(R.id.btn_action_Done).setAlpha(1.0F);
            }
        }

        Manifest manifest = companion.getShared().getManifest();
        // The manifest's hex colour string is parsed once and reused below for text, hint, button
        // and bar colours.
        this.color = Color.parseColor(manifest == null ? null : manifest.getHex_color_schema());
        ActionTemplateParam titleParams = this.actionParams;
        ((EditText) view.findViewById(R.id.action_temp_edit_text_title)).setText(titleParams == null ? null : titleParams.title);
        ActionType type = null;
        ActionTemplateParam typeParams = this.actionParams;
        if (typeParams != null) {
            type = typeParams.type;
        }

        // Ordinal 4 shows the payment container. Ordinal 5 shows donationContainer when isDonation
        // is false and dummyDonationContainer when it is true, and hides the payment container
        // with INVISIBLE so it still takes space. Any other type leaves visibility as inflated.
        if (type != null) {
            // dispatch on the action type's position in its enum
            switch (type.ordinal()) {
                case 4:
                    view.findViewById(R.id.actionPaymentContainer).setVisibility(View.VISIBLE);
                    break;
                case 5:
                    ((RelativeLayout) view.findViewById(!this.isDonation ? R.id.donationContainer : R.id.dummyDonationContainer)).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.actionPaymentContainer).setVisibility(View.INVISIBLE);
                    break;
            }
        }

        ((MaterialButton) view.findViewById(R.id.btn_action_Done)).setTextColor(this.color);
        // Only the non-donation layout gets the manifest colour on its fields and top bar, and
        // shows the Done and back buttons; in donation mode the top bar is set to 0, fully
        // transparent.
        if (!this.isDonation) {
            ((EditText) view.findViewById(R.id.action_payment_product_editText)).setTextColor(this.color);
            ((EditText) view.findViewById(R.id.action_payment_product_editText)).setHintTextColor(this.color);
            ((EditText) view.findViewById(R.id.action_payment_description_editText)).setTextColor(this.color);
            ((EditText) view.findViewById(R.id.action_payment_description_editText)).setHintTextColor(this.color);
            ((TextView) view.findViewById(R.id.payment_type_currency_text)).setTextColor(this.color);
            ((TextView) view.findViewById(R.id.payment_type_currency_lbl)).setTextColor(this.color);
            ((EditText) view.findViewById(R.id.price_edittext)).setTextColor(this.color);
            view.findViewById(R.id.btn_action_Done).setVisibility(View.VISIBLE);
            view.findViewById(R.id.btn_action_back).setVisibility(View.VISIBLE);
            view.findViewById(R.id.top_bar_action).setBackgroundColor(this.color);
        } else {
            view.findViewById(R.id.top_bar_action).setBackgroundColor(0);
        }

        // The two currency controls use different listener classes, one for the payment currency
        // container and one for the donation currency label.
        view.findViewById(R.id.payment_type_currency_container).setOnClickListener(new CurrencyClickListener(this));
        view.findViewById(R.id.donationCurrencyTypeTextView).setOnClickListener(new FieldClickListener(this));
        view.findViewById(R.id.btn_action_Done).setOnClickListener(new PaymentSubmitListener(this, view));
        view.findViewById(R.id.btn_action_back).setOnClickListener(new DoneClickListener(view, this));
        // TemplateLoadListener removes itself after the first global layout pass of this view.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new TemplateLoadListener(view, this));
        ((EditText) view.findViewById(R.id.action_paypal_top_edit_text)).addTextChangedListener(new EmailTextWatcher(view, this));
        view.findViewById(R.id.action_paypal_top_edit_text).setOnFocusChangeListener(PaypalEmailFocusListener.INSTANCE);
        view.findViewById(R.id.action_payment_product_editText).setOnFocusChangeListener(ProductFocusListener.INSTANCE);
        view.findViewById(R.id.action_payment_description_editText).setOnFocusChangeListener(DescriptionFocusListener.INSTANCE);
        ((EditText) view.findViewById(R.id.action_payment_product_editText)).addTextChangedListener(new ActionTextWatcher(this, view));
        // The reset to 0 comes after the Done button's text colour was set, so in donation mode
        // the button keeps the manifest colour while the donation top bar becomes transparent.
        if (this.isDonation) {
            this.color = 0;
        }
        view.findViewById(R.id.top_bar_donation_container).setBackgroundColor(this.color);
        view.findViewById(R.id.action_paypal_button).setOnClickListener(this);
        view.findViewById(R.id.action_card_button).setOnClickListener(this);
        view.findViewById(R.id.donationBtn).setOnClickListener(this);
        // binding.getRoot() is the same view that was configured above.
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache drops references to views of the destroyed hierarchy, so a later view
        // is looked up again.
        this.viewCache.clear();
    }

    /**
     * Returns false for null or empty input before running the email pattern.
     */
    public final boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    // looks a view up by id once and keeps it for later calls
    public View findCachedViewById(int id) {
        // A miss is cached only when a view was found; if the fragment has no view yet or the id
        // is absent, null is returned and nothing is stored, so a later call tries again.
        Map<Integer, View> cache = this.viewCache;
        View found = cache.get(id);
        if (found == null) {
            View root = this.getView();
            if (root == null || (found = root.findViewById(id)) == null) {
                return null;
            }

            cache.put(id, found);
        }

        return found;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The back and Done buttons are animated only outside donation mode, matching
        // onCreateView, which shows them only in that mode.
        if (!this.isDonation) {
            ViewCapture animator = ViewCapture.instance;
            ViewCapture.startScaleAnimation$default(animator, (ImageView) this.requireView().findViewById(R.id.btn_action_back), 1.0F, 200L, null, 8);
            ViewCapture.startScaleAnimation$default(animator, (MaterialButton) this.requireView().findViewById(R.id.btn_action_Done), 1.0F, 200L, null, 8);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Creates the fragment and assigns its fields directly; onCreateView reads context,
         * isDonation and actionParams, so this is the way to build one before it is added.
         */
        public final PaymentFragment newInstance(Context context, ActionTemplateParam actionParams, boolean _isDonation, TemplateViewCallbacks fragmentCreation) {
            PaymentFragment fragment = new PaymentFragment();
            fragment.context = context;
            fragment.isDonation = _isDonation;
            fragment.actionParams = actionParams;
            fragment.fragmentCreation = fragmentCreation;
            return fragment;
        }
    }
}
