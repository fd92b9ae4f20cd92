/*
 * Click listener that opens the menu fragment's country picker on any click. The fragment
 * reference is checked for null on every click before use.
 */
package app.dashboard;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CountryPickerClickListener implements View.OnClickListener {
    public final MenuFragment fragment;

    public CountryPickerClickListener(MenuFragment menuFragment) {
        this.fragment = menuFragment;
    }

    @Override
    public final void onClick(View view) {
        MenuFragment menuFragment = this.fragment;
        Intrinsics.checkNotNullParameter(menuFragment, "this$0");
        menuFragment.showCountryPicker();
    }
}
