/*
 * End listener for a JoinButton animation that returns the button to a usable idle form. It pins
 * the layout size to the button's current width and height, puts back the four compound drawables
 * kept in its property, re-enables clicks and sets the state to IDLE.
 */
package app.alert.sheet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

import app.igen.spectrum.utilities.JoinButton;

import kotlin.jvm.internal.Intrinsics;

/**
 * Restores the button's size, compound drawables, clickability and idle state once its animation ends.
 */
public final class JoinButtonEndListener extends AnimatorListenerAdapter {
    public final JoinButton button;

    public JoinButtonEndListener(JoinButton joinButton) {
        this.button = joinButton;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        ViewGroup.LayoutParams layoutParams = this.button.getLayoutParams();
        // Copying the current size into the layout params fixes the button at the size it has when
        // the animation ends.
        layoutParams.width = this.button.getWidth();
        layoutParams.height = this.button.getHeight();
        this.button.setLayoutParams(layoutParams);
        // The order is start, top, end, bottom, as setCompoundDrawablesRelative expects, so the
        // array needs at least four entries.
        this.button.setCompoundDrawablesRelative(this.button.property.compoundDrawables[0], this.button.property.compoundDrawables[1], this.button.property.compoundDrawables[2], this.button.property.compoundDrawables[3]);
        this.button.setClickable(true);
        this.button.state = JoinButton.ButtonState.IDLE;
    }
}
