/*
 * Click handler that clears focus from the compose screen's five text fields and then hides the
 * soft keyboard for the given root view.
 */
package app.ui.compose;

import android.view.View;

import app.dashboard.UiUtils;
import app.igen.spectrum.R;

public final class ClearFocusClickListener implements View.OnClickListener {
    public final View view;

    public ClearFocusClickListener(View view) {
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        View view = this.view;
        view.findViewById(R.id.editText2).clearFocus();
        view.findViewById(R.id.action_compose_subject_editText).clearFocus();
        view.findViewById(R.id.action_compose_cc_editText).clearFocus();
        view.findViewById(R.id.action_compose_to_editText).clearFocus();
        view.findViewById(R.id.action_compose_to_msg_editText).clearFocus();
        // Focus is cleared first, so no field is left focused once the keyboard is hidden.
        UiUtils.hideKeyboard(view);
    }
}
