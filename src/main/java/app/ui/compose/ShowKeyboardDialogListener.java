/*
 * Dialog button listener that moves focus to the compose recipient field and opens the keyboard on
 * it, ignoring which button or dialog fired. requireView throws if the fragment has no view.
 */
package app.ui.compose;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.dashboard.UiUtils;
import app.igen.spectrum.R;

public final class ShowKeyboardDialogListener implements DialogInterface.OnClickListener {
    public final ComposeFragment fragment;

    public ShowKeyboardDialogListener(ComposeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int position) {
        Fragment fragment = this.fragment;
        // Focus is requested directly and then again through UiUtils, which also shows the
        // keyboard for the same field.
        fragment.requireView().findViewById(R.id.action_compose_to_editText).requestFocus();
        EditText toField = (EditText) fragment.requireView().findViewById(R.id.action_compose_to_editText);
        UiUtils.requestFocusAndShowKeyboard(toField);
    }
}
