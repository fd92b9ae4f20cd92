/*
 * Continues the provider sign-in once Firebase returns an AuthResult. It builds a loader sheet and
 * keeps it on the activity. It then asks the signed-in user for a fresh ID token, and
 * SocialLoginCompleteListener handles the result on the main thread. If the result has no user,
 * the loader is still built but no token request is made.
 */
package app.igen.spectrum.login.ui;

import app.alert.sheet.LoaderFragment;
import app.igen.spectrum.login.LoginActivity;


import androidx.fragment.app.FragmentManager;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

// Invoked when a provider is successfully returned.
public final class AppleSignInSuccessListener implements OnSuccessListener {
    public final LoginActivity activity;

    public AppleSignInSuccessListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object value) {
        LoginActivity activity = this.activity;
        AuthResult result = (AuthResult) value;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "this.supportFragmentManager");
        // The built loader goes into activity.loader. LoginResponseHandler reads this same field
        // before it dismisses the loader.
        activity.loader = LoaderFragment.builder(activity, fragmentManager).build();
        FirebaseUser user = result.getUser();
        if (user != null) {
            // Passing true makes Firebase refresh the ID token instead of returning a cached one.
            Task<GetTokenResult> task = user.getIdToken(true);
            SocialLoginCompleteListener socialLoginCompleteListener = new SocialLoginCompleteListener(user, activity);
            Executor executor = TaskExecutors.MAIN_THREAD;
            task.addOnCompleteListener(executor, socialLoginCompleteListener);
        }
    }
}
