/*
 * Runnable that sets the recipient, subject and CC clear icons to GONE in one pass, so it can be
 * posted to run after layout or after fields are filled.
 */
package app.ui.compose;

import android.view.View;

import app.igen.spectrum.R;

public final class HideCloseIconsRunnable implements Runnable {
    public final View view;

    public HideCloseIconsRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        View view = this.view;
        view.findViewById(R.id.action_editText_to_close).setVisibility(View.GONE);
        view.findViewById(R.id.action_editText_subject_close).setVisibility(View.GONE);
        view.findViewById(R.id.action_editText_cc_close).setVisibility(View.GONE);
    }
}
