/*
 * Toggles the dashboard's floating action menu when run. FabMenuSetup posts it 50 ms after closing
 * and rebuilding the menu, so in that path it opens the menu.
 */
package app.dashboard;

import android.animation.AnimatorSet;
import android.view.View;

import com.github.clans.fab.FloatingActionMenu;

import kotlin.jvm.internal.Intrinsics;

public final class FloatingMenuOpener implements Runnable {
    public final DashboardFragment owner;

    public FloatingMenuOpener(DashboardFragment dashboardFragment) {
        this.owner = dashboardFragment;
    }

    @Override
    public final void run() {
        DashboardFragment dashboardFragment = this.owner;
        Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
        // floatingMenu must already be assigned; a null reference raises the
        // uninitialised-property exception.
        FloatingActionMenu fAM = dashboardFragment.floatingMenu;
        if (fAM == null) {
            Intrinsics.throwUninitializedPropertyAccessException("floatingMenuBtn");
            throw null;
        }
        // An open menu is closed; otherwise the library opens it, revealing the items one after
        // another.
        if (fAM.isOpened()) {
            fAM.close(true);
        } else {
            fAM.open(true);
        }
    }
}
