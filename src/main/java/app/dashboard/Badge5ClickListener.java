/*
 * Click listener that opens the menu fragment's badge dialog for badge 5. The fragment reference
 * is checked for null on every click before use.
 */
package app.dashboard;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class Badge5ClickListener implements View.OnClickListener {
    public final MenuFragment fragment;

    public Badge5ClickListener(MenuFragment menuFragment) {
        this.fragment = menuFragment;
    }

    @Override
    public final void onClick(View view) {
        MenuFragment menuFragment = this.fragment;
        Intrinsics.checkNotNullParameter(menuFragment, "this$0");
        menuFragment.showBadgeDialog(5);
    }
}
