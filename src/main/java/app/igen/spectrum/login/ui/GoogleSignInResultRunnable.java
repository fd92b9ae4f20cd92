/*
 * Processes an activity result for Google sign-in. For request code 1001 it reads the signed-in
 * account from the result intent and passes its email and ID token to the shared user data's
 * social login, with a LoginResponseHandler for the reply. If Google reports an ApiException, its
 * status code is logged and the loader is dismissed with an ApiErrorDialogHandler for that
 * exception. Any other request code is ignored.
 */
package app.igen.spectrum.login.ui;

import android.content.Intent;
import android.util.Log;

import app.igen.spectrum.data.UserData;
import app.alert.sheet.LoaderFragment;
import app.igen.spectrum.login.LoginActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

public final class GoogleSignInResultRunnable implements Runnable {
    public final Intent data;
    public final int requestCode;
    public final LoginActivity activity;

    public GoogleSignInResultRunnable(int i, Intent intent, LoginActivity loginActivity) {
        this.requestCode = i;
        this.data = intent;
        this.activity = loginActivity;
    }

    @Override
    public final void run() {
        int requestCode = this.requestCode;
        Intent data = this.data;
        LoginActivity activity = this.activity;
        if (requestCode == 1001) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult rethrows a failed sign-in as ApiException, which the catch below
                // handles. A null account, email or ID token instead makes checkNotNull throw a
                // NullPointerException, which this catch does not handle.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                Intrinsics.checkNotNull(account);
                UserData sharedData = UserData.Companion.getSharedData();
                String email = account.getEmail();
                Intrinsics.checkNotNull(email);
                String idToken = account.getIdToken();
                Intrinsics.checkNotNull(idToken);
                sharedData.userSocialLogin(email, 8, idToken, activity, new LoginResponseHandler(activity));
            } catch (ApiException e) {
                Log.v("Error Code", String.valueOf(e.getStatusCode()));
                LoaderFragment loader = activity.loader;
                if (loader == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loader");
                }
                // The dismiss call receives the handler that carries the exception and the
                // activity.
                loader.dismiss(new ApiErrorDialogHandler(e, activity));
            }
        }
    }
}
