/*
 * Hides the soft keyboard for the clicked view, then clears focus from the top edit text. The edit
 * text is looked up in the root view captured at construction, not in the clicked view.
 */
package app.igen.spectrum.more;

import android.view.View;
import android.widget.EditText;

import app.igen.spectrum.R;
import app.dashboard.UiUtils;

public final class ClearFocusClickListener implements View.OnClickListener {
    public final View view;

    @Override
    public final void onClick(View view) {
        View view2 = this.view;
        BarCodeFragment.BarCodeFactory barCodeFactory = BarCodeFragment.factory;
        UiUtils.hideKeyboard(view);
        ((EditText) view2.findViewById(R.id.more_top_edit_text)).clearFocus();
    }

    public ClearFocusClickListener(View view) {
        this.view = view;
    }
}
