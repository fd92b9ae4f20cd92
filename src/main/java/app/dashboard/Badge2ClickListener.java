/*
 * Click listener that opens the menu fragment's badge dialog for badge 2. The fragment reference
 * is checked for null on every click before use.
 */
package app.dashboard;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class Badge2ClickListener implements View.OnClickListener {
    public final MenuFragment fragment;

    public Badge2ClickListener(MenuFragment menuFragment) {
        this.fragment = menuFragment;
    }

    @Override
    public final void onClick(View view) {
        MenuFragment menuFragment = this.fragment;
        Intrinsics.checkNotNullParameter(menuFragment, "this$0");
        menuFragment.showBadgeDialog(2);
    }
}
