/*
 * Watches the recipient field. It toggles the recipient clear icon on non-empty text. It also
 * checks the text against Android's email address pattern, stores the result in
 * ComposeFragment.isDirty, and mirrors it into isInitialized and the Done button's alpha. The
 * isInitialized flag and the button are also written by DoneButtonWatcher, so the latest change
 * across both fields wins.
 */
package app.ui.compose;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;

import app.igen.spectrum.R;

import kotlin.jvm.internal.Intrinsics;

public final class EmailWatcher implements TextWatcher {
    public final View view;
    public final ComposeFragment fragment;

    public EmailWatcher(View view, ComposeFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        Intrinsics.checkNotNull(text);
        if (text.length() > 0) {
            this.view.findViewById(R.id.action_editText_to_close).setVisibility(View.VISIBLE);
        } else {
            this.view.findViewById(R.id.action_editText_to_close).setVisibility(View.GONE);
        }

        this.fragment.isDirty = !TextUtils.isEmpty(text) && Patterns.EMAIL_ADDRESS.matcher(text).matches();
        if (this.fragment.isDirty) {
            this.view.findViewById(R.id.btn_action_compose_Done).setAlpha(1.0F);
            this.fragment.isInitialized = true;
        } else {
            this.view.findViewById(R.id.btn_action_compose_Done).setAlpha(0.6F);
            this.fragment.isInitialized = false;
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
