/*
 * Hides the description field's hint while it has focus and restores the "Description" hint when
 * focus leaves; it holds no state, so one shared instance is enough.
 */
package app.ui.compose;

import android.view.View;
import android.widget.EditText;

import app.igen.spectrum.R;

public final class DescriptionFocusListener implements View.OnFocusChangeListener {
    public static final DescriptionFocusListener INSTANCE = new DescriptionFocusListener();

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        PaymentFragment.Companion companion = PaymentFragment.COMPANION;
        ((EditText) view.findViewById(R.id.action_payment_description_editText)).setHint(z ? "" : "Description");
    }
}
