package app.dashboard;

import android.animation.AnimatorSet;
import android.view.View;

import app.core.widgets.fab.FloatingActionItem;
import app.core.widgets.fab.FloatingItemShowRunnable;
import app.core.widgets.fab.FloatingMenuFinishRunnable;
import app.igen.floatinbtns.fab.FloatingActionMenu;

import kotlin.jvm.internal.Intrinsics;

/**
 * Toggles the floating menu. An open menu is closed; otherwise the open animations run and items
 * are revealed one after another.
 */
public final class FloatingMenuOpener implements Runnable {
    public final DashboardFragment owner;

    public FloatingMenuOpener(DashboardFragment dashboardFragment) {
        this.owner = dashboardFragment;
    }

    @Override
    public final void run() {
        DashboardFragment dashboardFragment = this.owner;
        Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
        FloatingActionMenu fAM = dashboardFragment.floatingMenu;
        if (fAM == null) {
            Intrinsics.throwUninitializedPropertyAccessException("floatingMenuBtn");
            throw null;
        }
        if (fAM.isOpen) {
            fAM.close(true);
        } else if (!fAM.isOpen) {
            if (fAM.animateOnOpen != 0) {
                fAM.openAnimator.start();
            }
            if (fAM.animatorSetEnabled) {
                AnimatorSet animatorSet = fAM.openAnimatorSet;
                // With no open set configured, any running close animation is cancelled and the
                // fallback set is used.
                if (animatorSet == null) {
                    fAM.closeAnimator.cancel();
                    animatorSet = fAM.fallbackAnimatorSet;
                }
                animatorSet.start();
            }
            fAM.isOpening = true;
            int visibleMenuIndex = 0;
            // Children are walked from last to first, so the last-added item appears first. Only
            // FloatingActionItems that are not GONE (8) count.
            int i = fAM.getChildCount() - 1;
            int itemDelay = 0;
            if (i >= 0) {
                while (true) {
                    int visibleMenuIndex2 = i;
                    i--;
                    View view = fAM.getChildAt(visibleMenuIndex2);
                    if ((view instanceof FloatingActionItem) && view.getVisibility() != 8) {
                        visibleMenuIndex++;
                        fAM.handler.postDelayed(new FloatingItemShowRunnable(fAM, (FloatingActionItem) view, true), (long) itemDelay);
                        // Each item starts itemDelay after the previous one. With itemDelay 50 and
                        // three items, they start at 0, 50 and 100 ms.
                        itemDelay += fAM.itemDelay;
                    }
                    if (i < 0) {
                        break;
                    }
                }
            }
            // The finish step is posted one step after the last item. For three items at 50 ms
            // that is (3 + 1) * 50 = 200 ms.
            fAM.handler.postDelayed(new FloatingMenuFinishRunnable(fAM), (long) ((visibleMenuIndex + 1) * fAM.itemDelay));
        }
    }
}
