package app.igen.spectrum.login.ui;

import android.view.View;

import app.alert.sheet.JoinButtonCallback;
import app.igen.spectrum.login.LoginActivity;

/*
* Join button callback that keeps references to the activity and the view
*/
public final class LoginViewContext implements JoinButtonCallback {
    /**
     * Declares no methods of its own and only carries the activity and the view.
     */
    public final LoginActivity activity;
    public final View view;

    public LoginViewContext(LoginActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }
}
