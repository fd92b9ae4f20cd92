/*
 * On any click, the fixed badge number is passed to the fragment given at construction.
 */
package app.dashboard;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the menu fragment's badge dialog with argument 1.
 */
public final class Badge1ClickListener implements View.OnClickListener {
    public final MenuFragment owner;

    public Badge1ClickListener(MenuFragment menuFragment) {
        this.owner = menuFragment;
    }

    @Override
    public final void onClick(View view) {
        MenuFragment menuFragment = this.owner;
        // A fragment that is null at construction throws NullPointerException here, and the dialog
        // is not opened.
        Intrinsics.checkNotNullParameter(menuFragment, "this$0");
        menuFragment.showBadgeDialog(1);
    }
}
