/*
 * Fades the activity's fourth label to full opacity over 100 ms when run. A binding that has not
 * been set yet throws UninitializedPropertyAccessException instead.
 */
package app.igen.spectrum.intro.listeners;

import app.igen.spectrum.databinding.VideoBinding;
import app.igen.spectrum.intro.IntroActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FadeInViewRunnable implements Runnable {
    public final IntroActivity activity;

    public FadeInViewRunnable(IntroActivity introActivity) {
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
            // The fade runs from the label's current alpha, so a label that is already opaque
            // shows no visible change.
            videoBinding.fourthLabel.animate().alpha(1.0f).setDuration(100).start();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
