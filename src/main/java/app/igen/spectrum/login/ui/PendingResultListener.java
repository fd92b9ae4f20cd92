/*
 * Success listener for a Firebase auth task. It casts the result to AuthResult, logs it under the
 * tag TAG and reads its user. A single shared INSTANCE is provided.
 */
package app.igen.spectrum.login.ui;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

public final class PendingResultListener implements OnSuccessListener {
    public static final PendingResultListener INSTANCE = new PendingResultListener();

    @Override
    public final void onSuccess(Object obj) {
        // The cast throws if the task result is not an AuthResult.
        AuthResult result = (AuthResult) obj;
        Log.d("TAG", "checkPending:onSuccess:" + result);
        FirebaseUser pendingData = result.getUser();
    }
}
