package app.igen.spectrum.intro.listeners;

import android.animation.Animator;
import android.content.Intent;

import app.igen.spectrum.databinding.VideoBinding;
import app.igen.spectrum.intro.IntroActivity;
import app.igen.spectrum.login.LoginActivity;

import m.r.c.i_2;

/**
 * Ends the intro. It hides bottomContainer when the final animation starts and opens LoginActivity
 * when it ends.
 */
public final class LoginNavigationListener implements Animator.AnimatorListener {
    public final IntroActivity activity;

    public LoginNavigationListener(IntroActivity introActivity) {
        this.activity = introActivity;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        i_2.e(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        i_2.e(animator, "animator");
        int[] location = new int[2];
        VideoBinding videoBinding = this.activity.binding;
        if (videoBinding != null) {
            videoBinding.thirdImage.getLocationInWindow(location);
            IntroActivity introActivity = this.activity;
            Intent intent = new Intent(introActivity, LoginActivity.class);
            introActivity.startActivity(intent);
            // finish() removes the intro, so pressing Back in login does not return here. A
            // cancelled animation also reaches this point, because onAnimationEnd follows
            // onAnimationCancel.
            introActivity.finish();
            return;
        }
        i_2.l("binding");
        throw null;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        i_2.e(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        i_2.e(animator, "animator");
        VideoBinding videoBinding = this.activity.binding;
        if (videoBinding != null) {
            // INVISIBLE keeps the container's space, so the layout doesn't shift while the other
            // views animate.
            videoBinding.bottomContainer.setVisibility(4);
        } else {
            i_2.l("binding");
            throw null;
        }
    }
}
