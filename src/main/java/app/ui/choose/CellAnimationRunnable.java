/*
 * Returns a chooser cell to its resting layout over 500 ms. The label container and label slide
 * back vertically, the label moves to the adapter's horizontal offset at 1.2 scale, and the
 * description and animation container slide back horizontally. Elevation drops at once. When the
 * animation container finishes, ResetAnimatingRunnable clears the adapter's pending-selection
 * flag.
 */
package app.ui.choose;

import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.igen.spectrum.R;
import app.igen.spectrum.choose.ChooseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CellAnimationRunnable implements Runnable {
    public final View view;
    public final ChooseActivity activity;

    public CellAnimationRunnable(View view, ChooseActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    public final void run() {
        View v = this.view;
        ChooseActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(v, "$view");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        TextView label = (TextView)v.findViewById(R.id.chooser_cell_label);
        // Each child is found by ID, so a layout that lacks one throws NullPointerException in
        // run.
        v.findViewById(R.id.labelContainer).animate().translationY(0.0F).setDuration((long) 500).setInterpolator(new LinearInterpolator()).start();
        label.animate()
                .setDuration((long) 500)
                .translationY(0.0F)
                .translationX(activity.getAdapter().getTranslateX())
                .scaleX(1.2F)
                .scaleY(1.2F)
                .setInterpolator(new LinearInterpolator())
                .start();
        v.setTranslationZ(0.0F);
        label = (TextView)v.findViewById(R.id.chooser_cell_desc);
        label.animate().translationX(0.0F).setDuration((long) 500).start();
        RelativeLayout animationContainer = (RelativeLayout) v.findViewById(R.id.animationContainer);
        // Only this animation carries the end action; since all four animations start together for
        // 500 ms, the flag clears as they finish.
        animationContainer.animate().translationX(0.0F).setDuration((long) 500).withEndAction(new ResetAnimatingRunnable(activity)).start();
    }
}
