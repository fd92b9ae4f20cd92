/*
 * A click handler tied to one PaymentFragment: each click looks up that fragment's currency label
 * and passes it to showCurrencyPicker.
 */
package app.ui.compose;

import android.view.View;
import android.widget.TextView;

import app.igen.spectrum.R;

/**
 * Opens the currency picker for the payment_type_currency_text label.
 */
public final class CurrencyClickListener implements View.OnClickListener {
    public final PaymentFragment fragment;

    public CurrencyClickListener(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The label is found at click time, and requireView throws IllegalStateException while the
        // fragment has no view.
        this.fragment.showCurrencyPicker((TextView) this.fragment.requireView().findViewById(R.id.payment_type_currency_text));
    }
}
