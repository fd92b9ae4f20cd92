/*
 * Watches the message field and updates two things on each change. It shows the message clear icon
 * while there is any text. It also marks the Done button enabled, at full alpha, and sets the
 * shared ComposeFragment.isInitialized flag once the text has at least two characters.
 * EmailWatcher writes the same flag, so whichever watcher fired last decides its value.
 */
package app.ui.compose;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.igen.spectrum.R;

import kotlin.jvm.internal.Intrinsics;

public final class DoneButtonWatcher implements TextWatcher {
    public final View view;
    public final ComposeFragment fragment;

    public DoneButtonWatcher(View view, ComposeFragment fragment) {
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
            this.view.findViewById(R.id.action_editText_to_msg_close).setVisibility(View.VISIBLE);
        } else {
            this.view.findViewById(R.id.action_editText_to_msg_close).setVisibility(View.GONE);
        }

        // The threshold is greater than one, not greater than zero. "a" shows the clear icon but
        // keeps Done at 0.6 alpha with isInitialized false. "ab" sets alpha 1.0 and isInitialized
        // true.
        if (text.length() > 1) {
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
