/*
 * Handles failure of the provider sign-in task that AppleSignInClickListener starts. It logs the
 * exception's localized message at debug level under the tag TAG. It then shows the api_0 title
 * and description alert, with DismissPasswordErrorAction as that alert's callback.
 */
package app.igen.spectrum.login.ui;

import android.util.Log;

import app.igen.spectrum.R;
import app.igen.spectrum.login.LoginActivity;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

// Handle failure.
public final class SignInFailureListener implements OnFailureListener {
    public final LoginActivity activity;

    public SignInFailureListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception e1) {
        LoginActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(e1, "e");
        // stringPlus appends the message to the prefix. A null message becomes the text null
        // instead of throwing.
        Log.d("TAG", Intrinsics.stringPlus("checkPending:onFailure:", e1.getLocalizedMessage()));
        String string = activity.getString(R.string.api_0_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.api_0_title)");
        String string2 = activity.getString(R.string.api_0_description);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.api_0_description)");
        LoginActivity.showAlertWithDefaults(activity, null, null, string, string2, null, DismissPasswordErrorAction.INSTANCE, 19);
    }
}
