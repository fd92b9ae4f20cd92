/*
 * Turns a finished ID-token request into a backend social login. On success it sends the user's
 * email, the code 7 and the token through UserData's shared instance, and LoaderResultCallback
 * receives the reply. On failure it shows the api_0 title and description alert, with
 * DismissLoginErrorAction as that alert's callback.
 */
package app.igen.spectrum.login.ui;

import app.igen.spectrum.R;
import app.igen.spectrum.data.UserData;
import app.igen.spectrum.login.LoginActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;

import kotlin.jvm.internal.Intrinsics;

// Invoked when the token request for the signed-in user completes.
public final class SocialLoginCompleteListener implements OnCompleteListener {
    public final FirebaseUser user;
    public final LoginActivity activity;

    public SocialLoginCompleteListener(FirebaseUser user, LoginActivity activity) {
        this.user = user;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        FirebaseUser user = this.user;
        LoginActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(user, "$user");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        // isSuccessful is false for both failed and cancelled tasks, so either outcome shows the
        // alert.
        if (task.isSuccessful()) {
            Object result = task.getResult();
            Intrinsics.checkNotNull(result);
            String token = ((GetTokenResult) result).getToken();
            UserData sharedData = UserData.Companion.getSharedData();
            String email = user.getEmail();
            // The result, the email and the token must all be non-null. For a user with no email,
            // checkNotNull throws here and no login request is sent.
            Intrinsics.checkNotNull(email);
            Intrinsics.checkNotNullExpressionValue(email, "user.email!!");
            Intrinsics.checkNotNull(token);
            sharedData.userSocialLogin(email, 7, token, activity, new LoaderResultCallback(activity));
        } else {
            String string = activity.getString(R.string.api_0_title);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.api_0_title)");
            String string2 = activity.getString(R.string.api_0_description);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.api_0_description)");
            LoginActivity.showAlertWithDefaults(activity, null, null, string, string2, null, DismissLoginErrorAction.INSTANCE, 19);
        }
    }
}
