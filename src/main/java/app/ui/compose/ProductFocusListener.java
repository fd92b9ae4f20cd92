/*
 * Hides the product field's hint while it has focus and restores the "Product" hint when focus
 * leaves; it holds no state, so one instance is shared.
 */
package app.ui.compose;

import android.view.View;
import android.widget.EditText;

import app.igen.spectrum.R;

public final class ProductFocusListener implements View.OnFocusChangeListener {
    public static final ProductFocusListener INSTANCE = new ProductFocusListener();

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        PaymentFragment.Companion companion = PaymentFragment.COMPANION;
        ((EditText) view.findViewById(R.id.action_payment_product_editText)).setHint(z ? "" : "Product");
    }
}
