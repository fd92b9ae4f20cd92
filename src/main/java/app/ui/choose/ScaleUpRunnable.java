/*
 * Animates the activity's scaled container back to full size on both axes over 250 ms with linear
 * timing, starting from whatever scale it has now.
 */
package app.ui.choose;

import android.view.animation.LinearInterpolator;

import app.igen.spectrum.choose.ChooseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ScaleUpRunnable implements Runnable  {

    public final ChooseActivity activity;

    public ScaleUpRunnable(ChooseActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        ChooseActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getBinding().scaledContainer.animate()
                .scaleX(1.0F)
                .scaleY(1.0F)
                .setDuration((long)250)
                .setInterpolator(new LinearInterpolator())
                .start();
    }
}
