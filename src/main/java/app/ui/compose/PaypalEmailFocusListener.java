/*
 * Hides the PayPal email field's hint while it has focus and restores the "Your paypal email
 * account" hint when focus leaves; it holds no state, so one instance is shared.
 */
package app.ui.compose;

import android.view.View;
import android.widget.EditText;

import app.igen.spectrum.R;

public final class PaypalEmailFocusListener implements View.OnFocusChangeListener {
    public static final PaypalEmailFocusListener INSTANCE = new PaypalEmailFocusListener();

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        PaymentFragment.Companion companion = PaymentFragment.COMPANION;
        ((EditText) view.findViewById(R.id.action_paypal_top_edit_text)).setHint(z ? "" : "Your paypal email account");
    }
}
