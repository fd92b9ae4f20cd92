/*
 * Mirrors the typed email into donationEmailTextView, showing a fixed address when the field is
 * empty, and sets the Done button's alpha. For ACTION_PAYMENT the button is opaque only when the
 * email is valid and the product field is non-empty. For any other or absent action type, a valid
 * email alone is enough; otherwise the alpha is 0.6.
 */
package app.ui.compose;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.igen.spectrum.R;

import kotlin.jvm.internal.Intrinsics;

public final class EmailTextWatcher implements TextWatcher {
    public final PaymentFragment fragment;
    public final View view;

    public EmailTextWatcher(View view2, PaymentFragment paymentFragment) {
        this.view = view2;
        this.fragment = paymentFragment;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        boolean z;
        Intrinsics.checkNotNull(charSequence);
        boolean z2 = false;
        if (charSequence.length() > 0) {
            z = true;
        } else {
            z = false;
        }
        // An empty field shows the fixed fallback address instead of a blank label.
        if (z) {
            ((TextView) this.view.findViewById(R.id.donationEmailTextView)).setText(charSequence);
        } else {
            ((TextView) this.view.findViewById(R.id.donationEmailTextView)).setText("support@app.example");
        }
        PaymentFragment paymentFragment = this.fragment;
        ActionTemplateParam actionTemplateParam = paymentFragment.actionParams;
        // actionParams may be null; actionType then stays null, never equals ACTION_PAYMENT, and
        // the non-payment rule applies.
        ActionType actionType = null;
        if (actionTemplateParam != null) {
            actionType = actionTemplateParam.type;
        }
        ActionType actionType2 = ActionType.ACTION_PAYMENT;
        if (paymentFragment.isValidEmail(charSequence)) {
            z2 = true;
        }
        // For a payment action: a valid email with an empty product gives 0.6, a valid email with
        // product "Mug" gives 1.0 and returns early, and an invalid email gives 0.6 whatever the
        // product holds.
        if (actionType == actionType2) {
            if (z2) {
                CharSequence text = ((EditText) this.view.findViewById(R.id.action_payment_product_editText)).getText();
                Intrinsics.checkNotNullExpressionValue(text, "view.action_payment_product_editText.text");
                if (text.length() > 0) {
                    this.view.findViewById(R.id.btn_action_Done).setAlpha(1.0f);
                    return;
                }
            }
            this.view.findViewById(R.id.btn_action_Done).setAlpha(0.6f);
        } else if (z2) {
            this.view.findViewById(R.id.btn_action_Done).setAlpha(1.0f);
        } else {
            this.view.findViewById(R.id.btn_action_Done).setAlpha(0.6f);
        }
    }
}
