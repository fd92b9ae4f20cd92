/*
 * A shared failure listener that writes the exception to the warning log under the tag TAG.
 * AppleSignInClickListener attaches it to any pending sign-in result.
 */
package app.igen.spectrum.login.ui;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

// Handle failure.
public final class LogFailureListener implements OnFailureListener {
    public static final LogFailureListener INSTANCE = new LogFailureListener();

    @Override
    public final void onFailure(Exception e1) {
        Intrinsics.checkNotNullParameter(e1, "e");
        Log.w("TAG", "checkPending:onFailure", e1);
    }
}
