/*
 * When the animation it listens to ends, and only if the adapter's initialized flag is set, stores
 * the adapter view's current height in the adapter's offset. It then clears the flag so that later
 * ends keep that first value.
 */
package app.lists.ui;

import android.animation.Animator;
import android.util.Log;
import android.view.View;

public final class ExpandedHeightListener implements Animator.AnimatorListener {
    public final ChooserAdapter cell;
    public final View view;

    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationRepeat(Animator animator) {
    }

    public void onAnimationStart(Animator animator) {
    }

    public ExpandedHeightListener(ChooserAdapter chooserAdapter, View view) {
        this.cell = chooserAdapter;
        this.view = view;
    }

    public void onAnimationEnd(Animator animator) {
        if (this.cell.initialized) {
            this.cell.offset = this.cell.getPView().getHeight();
            this.cell.initialized = false;
            Log.d("Expanded cell Height", String.valueOf(this.cell.offset));
        }
            // Runs whether or not the height was recorded.
            Log.d("after x", String.valueOf(this.view.getTranslationX()));
    }
}
