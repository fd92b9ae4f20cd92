/*
 * Handles the Done button of PaymentFragment. It first validates the recipient email and shows an
 * error dialog if it fails. Otherwise it writes the form values into the map of the shared
 * ManifestController template data, tags it with the link's template, and submits through
 * LinkSubmitHelper. OpenMakerAction is passed as the callback that runs after submission.
 */
package app.ui.compose;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.action.LinkSubmitHelper;
import app.igen.spectrum.R;
import app.igen.spectrum.data.Link;
import app.igen.spectrum.data.ManifestController;
import app.igen.spectrum.data.TemplateData;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentSubmitListener implements View.OnClickListener {
    public final PaymentFragment fragment;
    public final View view;

    public PaymentSubmitListener(PaymentFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        PaymentFragment fragment = this.fragment;
        View view = this.view;
        EditText emailField = (EditText) fragment.findCachedViewById(R.id.action_paypal_top_edit_text);
        String template = null;
        // A missing field makes String.valueOf yield "null", which fails the email pattern and
        // shows the error dialog instead of submitting.
        if (!fragment.isValidEmail(String.valueOf(emailField == null ? null : emailField.getText()))) {
            Context context = fragment.context;
            Intrinsics.checkNotNull(context);
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
            builder.setTitle("Error");
            builder.setMessage("Invalid Email.");
            builder.setPositiveButton("Ok", null);
            builder.show();
        } else {
            ManifestController.Companion companion = ManifestController.Companion;
            TemplateData templateData = companion.getShared().getTemplateData();
            Map<String, Object> map;
            if (templateData == null) {
                map = null;
            } else {
                map = templateData.getMap();
            }
            // Submission mutates the shared template data in place, so checkNotNull throws if the
            // controller has no template data.
            Intrinsics.checkNotNull(map);
            ActionTemplateParam params = fragment.actionParams;
            int priceFieldId;
            // Payment writes to, title and currency and reads price_edittext. Any other type,
            // including a null actionParams, writes currency and to and reads
            // donationAmountEditText.
            if ((params == null ? null : params.type) == ActionType.ACTION_PAYMENT) {
                map.put("to", ((EditText) view.findViewById(R.id.action_paypal_top_edit_text)).getText().toString());
                map.put("title", ((EditText) view.findViewById(R.id.action_payment_product_editText)).getText().toString());
                map.put("currency", ((TextView) view.findViewById(R.id.payment_type_currency_text)).getText().toString());
                priceFieldId = R.id.price_edittext;
            } else {
                map.put("currency", ((TextView) view.findViewById(R.id.donationCurrencyTypeTextView)).getText().toString());
                map.put("to", ((EditText) view.findViewById(R.id.action_paypal_top_edit_text)).getText().toString());
                priceFieldId = R.id.donationAmountEditText;
            }

            String price = ((EditText) view.findViewById(priceFieldId)).getText().toString();
            // Keeps only the text before the first space: "12.50 USD" is stored as "12.50";
            // "12.50" with no space is stored unchanged.
            map.put("price", kotlin.text.StringsKt.substringBefore(price, " ", price));
            Link link = companion.getShared().getLink();
            if (link != null) {
                template = link.getTemplate();
            }
            // The link's template name is stored under "_class"; a missing link or template makes
            // checkNotNull throw before anything is submitted.
            Intrinsics.checkNotNull(template);
            map.put("_class", template);
            LinkSubmitHelper helper = LinkSubmitHelper.getInstance();
            Context context = fragment.context;
            Intrinsics.checkNotNull(context);
            // The title field becomes the submitted link's name.
            helper.submitLink(context, ((EditText) view.findViewById(R.id.action_temp_edit_text_title)).getText().toString(), new OpenMakerAction(fragment));
        }
    }
}
