/*
 * Empties the top edit text on click. The field is found in the view passed to the constructor, so
 * the clicked view itself plays no part.
 */
package app.igen.spectrum.more;

import android.view.View;
import android.widget.EditText;

import app.igen.spectrum.R;

public final class ClearTextClickListener implements View.OnClickListener {
    public final View view;

    @Override
    public final void onClick(View view) {
        View view2 = this.view;
        BarCodeFragment.BarCodeFactory barCodeFactory = BarCodeFragment.factory;
        ((EditText) view2.findViewById(R.id.more_top_edit_text)).setText("");
    }

    public ClearTextClickListener(View view) {
        this.view = view;
    }
}
