/*
 * Watches a text field and sets the Done button's alpha. The button is fully opaque only when the
 * changed text is non-empty and the PayPal email field holds an email that passes the fragment's
 * isValidEmail; otherwise its alpha is 0.6. Only onTextChanged does any work.
 */
package app.ui.compose;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import app.igen.spectrum.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionTextWatcher implements TextWatcher {
    public final PaymentFragment fragment;
    public final View view;

    public ActionTextWatcher(PaymentFragment paymentFragment, View view2) {
        this.fragment = paymentFragment;
        this.view = view2;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        float f2;
        boolean z;
        // A null sequence throws here; an empty one goes straight to alpha 0.6.
        Intrinsics.checkNotNull(charSequence);
        if (charSequence.length() > 0) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            PaymentFragment paymentFragment = this.fragment;
            // The email is read from action_paypal_top_edit_text through the fragment's cached
            // views, not from charSequence. For example, "a" with a valid email already entered
            // gives 1.0, and clearing the text gives 0.6 whatever the email holds.
            Editable text = ((EditText) paymentFragment.findCachedViewById(R.id.action_paypal_top_edit_text)).getText();
            Intrinsics.checkNotNullExpressionValue(text, "action_paypal_top_edit_text.text");
            if (paymentFragment.isValidEmail(text)) {
                f2 = 1.0f;
            } else {
                f2 = 0.6f;
            }
        } else {
            f2 = 0.6f;
        }
        this.view.findViewById(R.id.btn_action_Done).setAlpha(f2);
    }
}
