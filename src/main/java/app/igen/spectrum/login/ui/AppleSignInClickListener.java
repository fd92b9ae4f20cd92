/*
 * Starts a Firebase sign-in with the apple.com OAuth provider when the bound view is clicked. The
 * click first clears field focus. It then builds a provider that asks for the email and name
 * scopes and sends an English locale parameter, and stores that builder on the activity. Any
 * pending auth result only gets log listeners. A new provider sign-in is then launched from the
 * activity, with success going to AppleSignInSuccessListener and failure to SignInFailureListener.
 */
package app.igen.spectrum.login.ui;

import android.view.View;

import app.igen.spectrum.login.LoginActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.OAuthProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/*
    Open the apple provider sign in window
     */
public final class AppleSignInClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public AppleSignInClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        LoginActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.clearFieldFocus();
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        Objects.requireNonNull(firebaseAuth, "null reference");
        OAuthProvider.Builder builder = OAuthProvider.newBuilder("apple.com", firebaseAuth);
        Intrinsics.checkNotNullExpressionValue(builder, "newBuilder(\"apple.com\")");
        // The builder is stored before its scopes and locale are set. This works because the later
        // reads of activity.provider return this same builder object, so they see every change
        // made here.
        activity.provider = builder;
        List<String> scopes = CollectionsKt.listOf(new String[]{"email", "name"});
        // The scope list is copied into a new ArrayList before it is handed to the builder.
        builder.setScopes(new ArrayList<>(scopes));
        OAuthProvider.Builder localeProvider = activity.provider;
        if (localeProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("provider");
            throw null;
        }
        localeProvider.addCustomParameter("locale", "en");
        // auth must already be set on the activity. If it is not, the uninitialized-property
        // exception is thrown and no sign-in starts.
        FirebaseAuth auth = activity.auth;
        if (auth == null) {
            Intrinsics.throwUninitializedPropertyAccessException("auth");
            throw null;
        }
        // A pending sign-in result (one started before the app was last stopped) is only logged.
        Task<AuthResult> pendingResult = auth.getPendingAuthResult();
        // Firebase returns null when no sign-in is in flight, and in that case the log listeners
        // are not attached.
        if (pendingResult != null) {
            PendingResultListener pendingSuccessListener = PendingResultListener.INSTANCE;
            Executor pendingExecutor = TaskExecutors.MAIN_THREAD;
            pendingResult.addOnSuccessListener(pendingExecutor, pendingSuccessListener);
            pendingResult.addOnFailureListener(pendingExecutor, LogFailureListener.INSTANCE);
        }
        FirebaseAuth auth2 = activity.auth;
        if (auth2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("auth");
            throw null;
        }
        OAuthProvider.Builder provider = activity.provider;
        if (provider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("provider");
            throw null;
        }
        // Opens the provider's sign-in screen; the task completes with the signed-in user.
        Task<AuthResult> signInTask = auth2.startActivityForSignInWithProvider(activity, provider.build());
        AppleSignInSuccessListener appleSignInSuccessListener = new AppleSignInSuccessListener(activity);
        Executor executor = TaskExecutors.MAIN_THREAD;
        // Both listeners run on the main-thread executor, so they can touch the activity and its
        // views directly.
        signInTask.addOnSuccessListener(executor, appleSignInSuccessListener);
        signInTask.addOnFailureListener(executor, new SignInFailureListener(activity));
    }
}
