package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Google Sign-In (play-services-auth): the sign-in service is not rebuilt. The result
 * Intent of the sign-in screen gives the account: its e-mail ("authAccount", else a stand-in
 * address) and a fresh id token. No result (cancelled) fails with status 12501.
 */
public final class GoogleSignIn {
    public static final String EXTRA_ACCOUNT_NAME = "authAccount";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(new Status(12501, "sign-in cancelled")));
        }
        String email = data.getStringExtra(EXTRA_ACCOUNT_NAME);
        if (email == null) {
            email = "google.user@example.com";
        }
        return Tasks.forResult(new GoogleSignInAccount(email, GoogleSignInAccount.newIdToken()));
    }
}
