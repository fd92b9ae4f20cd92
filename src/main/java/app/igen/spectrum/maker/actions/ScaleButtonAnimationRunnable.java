/*
 * Pops the first colour row by scaling it up to 1.2 over 75 ms with linear timing. When the
 * animation ends, AnimatorEndActionAlt runs a MakerRevealAction built with the activity and the
 * values 10 and 75. The binding must be set, or the run throws before animating.
 */
package app.igen.spectrum.maker.actions;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import app.igen.spectrum.maker.MakerActivity;
import app.igen.spectrum.databinding.ThemeEditorBinding;

import app.alert.sheet.AnimatorEndActionAlt;
import kotlin.jvm.internal.Intrinsics;

/*
* Scale up the color row, then run the reveal completion
*/

public final class ScaleButtonAnimationRunnable implements Runnable {

    public final MakerActivity activity;

    public ScaleButtonAnimationRunnable(MakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final MakerActivity activity = this.activity;

        ThemeEditorBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final LinearLayout colorRow = binding.colorRow1;

        // The completion is created before the animation and runs only when it ends, so the reveal
        // follows the scale-up.
        final MakerRevealAction completion = new MakerRevealAction(activity, 10, 75);
        Intrinsics.checkNotNullParameter(completion, "completion");

        final AnimatorSet animatorSet = new AnimatorSet();
        // With a single target value, each animator starts from the row's current scale: from 1.0
        // it grows to 1.2, but a row already at 1.2 shows no change.
        final ObjectAnimator animX = ObjectAnimator.ofFloat(colorRow, View.SCALE_X, 1.2f);
        final ObjectAnimator animY = ObjectAnimator.ofFloat(colorRow, View.SCALE_Y, 1.2f);
        animX.setDuration(75);
        animY.setDuration(75);
        animatorSet.playTogether(animX, animY);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.addListener(new AnimatorEndActionAlt(completion));
        animatorSet.start();
    }
}
