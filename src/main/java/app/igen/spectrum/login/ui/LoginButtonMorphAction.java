/*
 * Zero-argument action handed to the login button translation. If the join button is idle, it
 * snapshots the button's size and morphs it into a circle. Either way, it then installs a
 * LoginViewContext as the join button's animation listener. The snapshot stored in property is
 * what ButtonRevealAnimationListener reads to morph the button back, so this must have run before
 * that reverse morph.
 */
package app.igen.spectrum.login.ui;

import android.view.View;

import app.igen.spectrum.databinding.ActivityLoginBinding;
import app.igen.spectrum.login.LoginActivity;
import app.igen.spectrum.utilities.JoinButton;
import app.igen.spectrum.utilities.JoinButton.ButtonSnapshot;
import app.igen.spectrum.utilities.JoinButton.ButtonState;
import app.alert.sheet.LoginRevealListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginButtonMorphAction extends Lambda implements Function0 {
    public final LoginActivity activity;
    public final View googleSignInButton;

    public LoginButtonMorphAction(LoginActivity loginActivity, View view) {
        super(0);
        this.activity = loginActivity;
        this.googleSignInButton = view;
    }

    @Override
    public Object invoke() {
        ActivityLoginBinding binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        JoinButton this_morph2circle = binding.joinBtn;
        // Morph the idle button into a circle of its own height.
        if (this_morph2circle.state == ButtonState.IDLE) {
            if (this_morph2circle.state == ButtonState.PROGRESS) {
                this_morph2circle.state = ButtonState.DONE;
            }
            this_morph2circle.cancelMorph();
            this_morph2circle.state = ButtonState.MORPHING;
            // Taken before the morph starts, so it holds the full width and height that the
            // reverse morph returns to.
            ButtonSnapshot buttonSnapshot = new ButtonSnapshot(this_morph2circle);
            this_morph2circle.property = buttonSnapshot;
            int width = buttonSnapshot.width;
            int height = buttonSnapshot.height;
            // Target width and height both equal the snapshot height, and the corner radius goes
            // from the dp radius to half the current height. Example: a 300x48 button becomes
            // 48x48 with radius 24. The reverse morph passes true where this passes false.
            this_morph2circle.morph(width, height, height, height, this_morph2circle.dpToPx(this_morph2circle.cornerRadiusDp), this_morph2circle.getHeight() / 2, 255, 255, false, new LoginRevealListener(this_morph2circle));
        }
        LoginActivity loginActivity = this.activity;
        ActivityLoginBinding binding2 = loginActivity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // The listener is set whether or not the morph ran, and it receives the view handed to
        // this action.
        binding2.joinBtn.setButtonAnimationListener(new LoginViewContext(loginActivity, this.googleSignInButton));
        return Unit.INSTANCE;
    }
}
