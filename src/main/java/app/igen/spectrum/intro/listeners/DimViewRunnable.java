/*
 * Dims the activity's footer view to 40% opacity over 300 ms when run. The view is read through
 * the activity's binding, and a binding that is still null throws
 * UninitializedPropertyAccessException instead.
 */
package app.igen.spectrum.intro.listeners;

import app.igen.spectrum.databinding.VideoBinding;
import app.igen.spectrum.intro.IntroActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DimViewRunnable implements Runnable {
    public final IntroActivity activity;

    public DimViewRunnable(IntroActivity introActivity) {
        this.activity = introActivity;
    }

    @Override
    public final void run() {
        IntroActivity activity = this.activity;
        // reading the static field forces IntroActivity's class initialization
        int classInit = IntroActivity.classInitTrigger;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        VideoBinding videoBinding = activity.binding;
        if (videoBinding != null) {
            // The animation starts from whatever alpha the footer has now, so running this twice
            // still leaves it at 0.4.
            videoBinding.footerView.animate().alpha(0.4f).setDuration(300).start();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
