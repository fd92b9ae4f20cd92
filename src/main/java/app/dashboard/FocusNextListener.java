/*
 * Focus listener that, when its view gains focus, hides the soft keyboard for that view and opens
 * the menu fragment's gender picker in place of typing. Losing focus is ignored.
 */
package app.dashboard;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FocusNextListener implements View.OnFocusChangeListener {
    public final MenuFragment fragment;

    public FocusNextListener(MenuFragment menuFragment) {
        this.fragment = menuFragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        MenuFragment menuFragment = this.fragment;
        Intrinsics.checkNotNullParameter(menuFragment, "this$0");
        if (hasFocus) {
            Intrinsics.checkNotNullExpressionValue(v, "v");
            UiUtils.hideKeyboard(v);
            menuFragment.showGenderPicker();
        }
    }
}
