package app.ui.compose;

import android.view.View;
import android.widget.EditText;

import app.igen.spectrum.R;

/**
 * Shows the field's clear icon while the field has focus and text, and hides it when focus leaves
 * (the same icon the text watcher shows while typing).
 */
public final class SubjectFocusListener implements View.OnFocusChangeListener {
    public final View view;

    public SubjectFocusListener(View view) {
        this.view = view;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        EditText field = (EditText) this.view.findViewById(R.id.action_compose_subject_editText);
        this.view.findViewById(R.id.action_editText_subject_close).setVisibility(
                hasFocus && field.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }
}
