/*
 * Text watcher that, on each change, shows or hides the clear icon and sets the done button's
 * opacity and the fragment's isInitialized flag from the current text length. Only onTextChanged
 * does work; the other two callbacks are empty.
 */
package app.ui.compose;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.igen.spectrum.R;

import kotlin.jvm.internal.Intrinsics;

public final class ComposeTextWatcher implements TextWatcher {
    public final ComposeFragment fragment;
    public final View view;

    public ComposeTextWatcher(View view, ComposeFragment composeFragment) {
        this.fragment = composeFragment;
        this.view = view;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        ComposeFragment composeFragment = this.fragment;
        View view = this.view;
        // A null sequence throws NullPointerException here before any view is touched.
        Intrinsics.checkNotNull(charSequence);
        // Any text at all shows the clear icon; an empty field hides it and frees its layout space
        // with GONE.
        if (charSequence.length() > 0) {
            view.findViewById(R.id.action_editText_to_msg_close).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.action_editText_to_msg_close).setVisibility(View.GONE);
        }
        // Readiness needs at least two characters: "a" shows the clear icon but leaves done at 0.6
        // opacity with isInitialized false, while "ab" sets opacity 1.0 and isInitialized true.
        if (charSequence.length() > 1) {
            view.findViewById(R.id.btn_action_compose_Done).setAlpha(1.0f);
            composeFragment.isInitialized = true;
            return;
        }
        view.findViewById(R.id.btn_action_compose_Done).setAlpha(0.6f);
        composeFragment.isInitialized = false;
    }
}
