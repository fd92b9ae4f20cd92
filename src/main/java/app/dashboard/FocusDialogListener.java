/*
 * Focus listener for a date field in the menu fragment. When the field gains focus, it hides the
 * soft keyboard through UiUtils and shows a spinner-style Material date picker built by the
 * fragment. Losing focus does nothing, so the picker opens once per focus gain.
 */
package app.dashboard;

import android.view.View;

import app.igen.spectrum.R;

import kotlin.jvm.internal.Intrinsics;

public final class FocusDialogListener implements View.OnFocusChangeListener {
    public final MenuFragment fragment;

    public FocusDialogListener(MenuFragment menuFragment) {
        this.fragment = menuFragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        MenuFragment menuFragment = this.fragment;
        Intrinsics.checkNotNullParameter(menuFragment, "this$0");
        if (hasFocus) {
            Intrinsics.checkNotNullExpressionValue(v, "v");
            UiUtils.hideKeyboard(v);
            menuFragment.createDatePicker(R.style.ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner).show();
        }
    }
}
