/*
 * Slides a chooser cell's label back to zero horizontal offset in 50 ms with linear timing, and
 * only then opens the template screen for that cell through OpenTemplateRunnable.
 */
package app.ui.choose;

import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import app.igen.spectrum.R;
import app.igen.spectrum.choose.ChooseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LabelSlideRunnable implements Runnable {

    public final View label;
    public final ChooseActivity activity;
    public final int position;

    public LabelSlideRunnable(View view, ChooseActivity activity, int position) {
        this.label = view;
        this.activity = activity;
        this.position = position;
    }
    public final void run() {
        View v = this.label;
        ChooseActivity activity = this.activity;
        int position = this.position;
        Intrinsics.checkNotNullParameter(v, "$v");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        TextView labelView = (TextView)v.findViewById(R.id.chooser_cell_label);
        // The screen opens from withEndAction, so it follows the slide instead of starting
        // alongside it; the same cell view and position are passed on.
        labelView.animate()
                .translationX(0.0F)
                .setInterpolator(new LinearInterpolator())
                .setDuration((long)50)
                .withEndAction(new OpenTemplateRunnable(activity, v, position))
                .start();
    }
}
