/*
 * Hands control to the login screen after a JoinButton animation ends. When the button has an
 * animation listener, that listener is cast to LoginViewContext, and its activity scales the icon
 * image to 1.0 with a DelayedLoginAction built from its view and activity.
 */
package app.alert.sheet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.igen.spectrum.login.ui.DelayedLoginAction;
import app.igen.spectrum.login.ui.LoginViewContext;
import app.igen.spectrum.utilities.JoinButton;

import kotlin.jvm.internal.Intrinsics;

public final class LoginRevealListener extends AnimatorListenerAdapter {
    public final JoinButton button;

    public LoginRevealListener(JoinButton joinButton) {
        this.button = joinButton;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        JoinButtonCallback animationListener = this.button.animationListener;
        // Without a listener, the end of the animation is ignored.
        if (animationListener != null) {
            // Any other JoinButtonCallback implementation throws ClassCastException here.
            LoginViewContext loginViewContext = (LoginViewContext) animationListener;
            DelayedLoginAction onLoginComplete = new DelayedLoginAction(loginViewContext.view, loginViewContext.activity);
            loginViewContext.activity.scaleIconImage(1.0f, onLoginComplete);
        }
    }
}
