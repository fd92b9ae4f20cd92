/*
 * Shows the subject field's clear icon while the subject has text and hides it when the text
 * becomes empty; only onTextChanged does any work.
 */
package app.ui.compose;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.igen.spectrum.R;

import kotlin.jvm.internal.Intrinsics;

public final class SubjectCloseWatcher implements TextWatcher {
    public final View view;

    public SubjectCloseWatcher(View view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        Intrinsics.checkNotNull(text);
        // Checked on every change, so removing the last character hides the icon at once; null
        // text makes checkNotNull throw.
        if (text.length() > 0) {
            this.view.findViewById(R.id.action_editText_subject_close).setVisibility(View.VISIBLE);
        } else {
            this.view.findViewById(R.id.action_editText_subject_close).setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
