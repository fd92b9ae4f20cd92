/*
 * A click listener whose only effect is to call the activity's clearFieldFocus, the same first
 * step AppleSignInClickListener takes. The clicked view is not read.
 */
package app.igen.spectrum.login.ui;

import android.view.View;

import app.igen.spectrum.login.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoginButtonClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginButtonClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.clearFieldFocus();
    }
}
