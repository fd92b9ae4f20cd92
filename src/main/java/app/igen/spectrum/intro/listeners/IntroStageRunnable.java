/*
 * Moves the intro on by one visual step when run: the first image is hidden, the second is shown,
 * and the fifth label fades in to full opacity over 200 ms. The binding is read again before each
 * step, so a null binding at any point throws UninitializedPropertyAccessException after the
 * earlier steps have already taken effect.
 */
package app.igen.spectrum.intro.listeners;

import android.view.View;

import app.igen.spectrum.databinding.VideoBinding;
import app.igen.spectrum.intro.IntroActivity;

import kotlin.jvm.internal.Intrinsics;

public final class IntroStageRunnable implements Runnable {
    public final IntroActivity activity;

    public IntroStageRunnable(IntroActivity introActivity) {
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
            // INVISIBLE rather than GONE keeps the first image's layout space, so the surrounding
            // views do not shift when it disappears.
            videoBinding.firstImage.setVisibility(View.INVISIBLE);
            VideoBinding videoBinding2 = activity.binding;
            if (videoBinding2 != null) {
                videoBinding2.secondImage.setVisibility(View.VISIBLE);
                VideoBinding videoBinding3 = activity.binding;
                if (videoBinding3 != null) {
                    videoBinding3.fifthLabel.animate().alpha(1.0f).setDuration(200).start();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
