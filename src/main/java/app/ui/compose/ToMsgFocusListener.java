package app.ui.compose;

import android.view.View;
import android.widget.EditText;

import app.igen.spectrum.R;

/**
 * Shows the field's clear icon while the field has focus and text, and hides it when focus leaves
 * (the same icon the text watcher shows while typing).
 */
public final class ToMsgFocusListener implements View.OnFocusChangeListener {
    public final View view;

    public ToMsgFocusListener(View view) {
        this.view = view;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        EditText field = (EditText) this.view.findViewById(R.id.action_compose_to_msg_editText);
        this.view.findViewById(R.id.action_editText_to_msg_close).setVisibility(
                hasFocus && field.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }
}
