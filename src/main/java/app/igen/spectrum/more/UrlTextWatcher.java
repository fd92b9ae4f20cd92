package app.igen.spectrum.more;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.igen.spectrum.R;

import kotlin.jvm.internal.Intrinsics;

public final class UrlTextWatcher implements TextWatcher {
    public final View view;

    public UrlTextWatcher(View view2) {
        this.view = view2;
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
        // z set to true means the button stays disabled. It becomes false only when the test below
        // passes.
        boolean z = true;
        if (charSequence2.length() > 0) {
            // The done button is only enabled for more than the bare scheme
            if (!Intrinsics.areEqual(charSequence2, "http://") && charSequence2.length() > 7) {
                z = false;
            }
            if (z) {
                this.view.findViewById(R.id.btn_action_Done).setAlpha(0.6f);
                this.view.findViewById(R.id.btn_action_Done).setClickable(false);
            } else {
                this.view.findViewById(R.id.btn_action_Done).setAlpha(1.0f);
                this.view.findViewById(R.id.btn_action_Done).setClickable(true);
            }
            this.view.findViewById(R.id.more_editText_close).setVisibility(View.VISIBLE);
            // Empty text hides the clear icon and disables the button.
            return;
        }
        this.view.findViewById(R.id.btn_action_Done).setAlpha(0.6f);
        this.view.findViewById(R.id.btn_action_Done).setClickable(false);
        this.view.findViewById(R.id.more_editText_close).setVisibility(View.GONE);
    }
}
