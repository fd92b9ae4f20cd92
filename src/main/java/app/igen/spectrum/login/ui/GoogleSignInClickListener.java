/*
 * On click, clears focus in the login form and launches the Google sign-in screen from the
 * activity's GoogleSignInClient under request code 1001.
 */
package app.igen.spectrum.login.ui;

import android.content.Intent;
import android.view.View;

import app.igen.spectrum.login.LoginActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import kotlin.jvm.internal.Intrinsics;

public final class GoogleSignInClickListener implements View.OnClickListener {
    public final LoginActivity loginActivity;

    public GoogleSignInClickListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public final void onClick(View v) {
        LoginActivity activity = this.loginActivity;
        activity.clearFieldFocus();
        GoogleSignInClient client = activity.mGoogleSignInClient;
        if (client == null) {
            // Throws if the activity has not yet assigned its sign-in client.
            Intrinsics.throwUninitializedPropertyAccessException("mGoogleSignInClient");
        }
        Intent intent = client.getSignInIntent();
        // The result comes back in onActivityResult with request code 1001.
        activity.startActivityForResult(intent, 1001);
    }
}
