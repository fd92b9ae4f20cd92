/*
 * Clears the second map text field on each click, finding it under the root view given at
 * construction; if that root view is null, onClick throws instead of clearing.
 */
package app.igen.spectrum.maps;

import android.view.View;
import android.widget.EditText;

import app.igen.spectrum.R;

import kotlin.jvm.internal.Intrinsics;

public final class ClearSecondEditClickListener implements View.OnClickListener {
    public final View rootView;

    public ClearSecondEditClickListener(View view) {
        this.rootView = view;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.rootView;
        MapsFragment.Factory factory = MapsFragment.factory;
        Intrinsics.checkNotNullParameter(view2, "$view");
        ((EditText) view2.findViewById(R.id.maps_second_edit_text)).setText("");
    }
}
