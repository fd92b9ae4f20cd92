/*
 * Reacts to each edit of the barcode input. It shows the clear icon while any text is present and
 * enables the done button only at 12 or more characters. It also writes the fragment's formatted
 * version of the text into a second edit text.
 */
package app.igen.spectrum.more;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import app.igen.spectrum.R;

import kotlin.jvm.internal.Intrinsics;

public final class InputTextWatcher implements TextWatcher {
    public final View view;
    public final BarCodeFragment fragment;

    public InputTextWatcher(View view2, BarCodeFragment barCodeFragment) {
        this.view = view2;
        this.fragment = barCodeFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        CharSequence charSequence2 = charSequence;
        // A null text throws NullPointerException here.
        Intrinsics.checkNotNull(charSequence2);
        if (charSequence2.length() > 0) {
            this.view.findViewById(R.id.more_editText_close).setVisibility(View.VISIBLE);
        } else {
            this.view.findViewById(R.id.more_editText_close).setVisibility(View.GONE);
        }
        // Formatting takes the raw input, and the length test below also measures the raw input,
        // not the formatted result.
        CharSequence formatCode = this.fragment.formatCode(charSequence);
        // Below 12 characters the button is dimmed to 0.6 and made unclickable, so 11 characters
        // disables it and 12 enables it. SubmitClickListener treats alpha 1.0 as the enabled
        // state, so the alpha must stay in step with clickability.
        if (charSequence2.length() < 12) {
            this.view.findViewById(R.id.btn_action_Done).setAlpha(0.6f);
            this.view.findViewById(R.id.btn_action_Done).setClickable(false);
        } else {
            this.view.findViewById(R.id.btn_action_Done).setAlpha(1.0f);
            this.view.findViewById(R.id.btn_action_Done).setClickable(true);
        }
        ((EditText) this.view.findViewById(R.id.editText)).setText(formatCode);
    }
}
