/*
 * Ends the intro: when its animation starts it hides the bottom container, and when the animation
 * ends it opens LoginActivity and finishes the intro activity, so back navigation does not return
 * to it. Cancel and repeat events only check their argument for null.
 */
package app.igen.spectrum.intro.listeners;

import android.animation.Animator;
import android.content.Intent;
import android.view.View;

import app.igen.spectrum.databinding.VideoBinding;
import app.igen.spectrum.intro.IntroActivity;
import app.igen.spectrum.login.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoginNavigationListener implements Animator.AnimatorListener {
    public final IntroActivity activity;

    public LoginNavigationListener(IntroActivity introActivity) {
        this.activity = introActivity;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        int[] location = new int[2];
        VideoBinding videoBinding = this.activity.binding;
        if (videoBinding != null) {
            videoBinding.thirdImage.getLocationInWindow(location);
            IntroActivity introActivity = this.activity;
            Intent intent = new Intent(introActivity, LoginActivity.class);
            // startActivity comes before finish, while this activity is still valid as the
            // Intent's context.
            introActivity.startActivity(intent);
            introActivity.finish();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        VideoBinding videoBinding = this.activity.binding;
        if (videoBinding != null) {
            // INVISIBLE keeps the container's space in the layout, so hiding it causes no relayout
            // of the views being animated.
            videoBinding.bottomContainer.setVisibility(View.INVISIBLE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
