/*
 * Click handler that asks its menu fragment to show the gender picker; the owning fragment is its
 * only state.
 */
package app.dashboard;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FabClickListener implements View.OnClickListener {
    public final MenuFragment owner;

    public FabClickListener(MenuFragment menuFragment) {
        this.owner = menuFragment;
    }

    @Override
    public final void onClick(View view) {
        MenuFragment menuFragment = this.owner;
        Intrinsics.checkNotNullParameter(menuFragment, "this$0");
        menuFragment.showGenderPicker();
    }
}
