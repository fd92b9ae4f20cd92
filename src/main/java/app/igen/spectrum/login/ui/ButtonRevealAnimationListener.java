/*
 * Handles the end of a dynamic animation on the login screen by updating the loading spinner and
 * join button according to a progress value fixed at construction. When progress is exactly zero,
 * the spinner's animation is cleared. Unless the join button is idle, it is then morphed from its
 * current size back to the width and height kept in its snapshot. Any other progress value starts
 * an endless rotation of the spinner instead. In both branches the stored callback runs last,
 * after the visual change has been started.
 */
package app.igen.spectrum.login.ui;

import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.dynamicanimation.animation.DynamicAnimation;

import app.igen.spectrum.databinding.ActivityLoginBinding;
import app.igen.spectrum.login.LoginActivity;
import app.igen.spectrum.utilities.JoinButton;
import app.igen.spectrum.utilities.JoinButton.ButtonSnapshot;
import app.igen.spectrum.utilities.JoinButton.ButtonState;
import app.alert.sheet.JoinButtonEndListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonRevealAnimationListener implements DynamicAnimation.OnAnimationEndListener {
    /**
     * Compared with exactly 0.0F, so any non-zero value, negative ones included, takes the spinner
     * branch.
     */
    public final float progress;
    public final LoginActivity activity;
    public final Function0<Unit> onComplete;

    public ButtonRevealAnimationListener(float f, LoginActivity loginActivity, Function0<Unit> function0) {
        this.progress = f;
        this.activity = loginActivity;
        this.onComplete = function0;
    }

    @Override
    public final void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
        float progress = this.progress;
        LoginActivity loginActivity = this.activity;
        Function0<Unit> onComplete = this.onComplete;
        if (progress == 0.0F) {
            ActivityLoginBinding binding = loginActivity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            binding.loadingSpinner.clearAnimation();
            ActivityLoginBinding binding1 = loginActivity.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            JoinButton joinButton = binding1.joinBtn;
            ButtonState state = joinButton.state;
            // Morph the button back from the circle to its saved size.
            if (state != ButtonState.IDLE) {
                if (state == ButtonState.PROGRESS) {
                    // A button still showing progress is first marked DONE, then replaced by
                    // MORPHING once any running morph is cancelled.
                    joinButton.state = ButtonState.DONE;
                }
                joinButton.cancelMorph();
                joinButton.state = ButtonState.MORPHING;
                int width = joinButton.getWidth();
                int height = joinButton.getHeight();
                ButtonSnapshot property = joinButton.property;
                if (property == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("property");
                }
                int savedWidth = property.width;
                int savedHeight = property.height;
                // The corner radius goes from half the saved height to the configured dp radius
                // converted to pixels, and both alpha arguments are 255. Example: with a 300x48
                // snapshot and a current 48x48 button, it grows back to 300x48 starting from
                // radius 24.
                joinButton.morph(width, height, savedWidth, savedHeight, savedHeight / 2, joinButton.dpToPx(joinButton.cornerRadiusDp), 255, 255, true, new JoinButtonEndListener(joinButton));
            }
        } else {
            // Full turn from 0 to 360 degrees; type 1 is Animation.RELATIVE_TO_SELF, so the 0.5F
            // pivots put the centre at half the spinner's width and height.
            RotateAnimation rotateAnimation = new RotateAnimation(0.0F, 360.0F, 1, 0.5F, 1, 0.5F);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setDuration(1500L);
            // -1 is Animation.INFINITE, so the spinner keeps turning at one revolution per 1500 ms
            // until clearAnimation runs in the zero-progress branch.
            rotateAnimation.setRepeatCount(-1);
            ActivityLoginBinding binding = loginActivity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            binding.loadingSpinner.startAnimation(rotateAnimation);
        }
        // A null callback throws here, after the animation has already been started.
        Intrinsics.checkNotNull(onComplete);
        onComplete.invoke();
    }
}
