package app.igen.spectrum.login.ui;

import app.alert.sheet.LoaderFragment;
import app.igen.spectrum.login.LoginActivity;

import com.google.firebase.auth.FirebaseAuth;

import f.o.b.FragmentManager;

import h.c.b.b.m.OnSuccessListener;
import h.c.b.b.m.Task;
import h.c.b.b.m.TaskExecutors;
import h.c.d.p.AuthResult;
import h.c.d.p.GetTokenResult;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

// Invoked when a provider is successfully returned.
public final class AppleSignInSuccessListener implements OnSuccessListener {
    public final LoginActivity activity;

    public AppleSignInSuccessListener(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * The loader is shown and stored on the activity before the token request, because
     * LoginResponseHandler later dismisses it. If the user read from the result is null, the
     * loader stays up and nothing further happens.
     */
    @Override
    public final void onSuccess(Object value) {
        LoginActivity activity = this.activity;
        AuthResult result = (AuthResult) value;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "this.supportFragmentManager");
        activity.loader = LoaderFragment.builder(activity, fragmentManager).show();
        h.c.d.p.h0.q0 user = ((h.c.d.p.h0.l0) result).h_4;
        if (user != null) {
            Task<GetTokenResult> task = FirebaseAuth.getInstance(user.r()).c(user, true);
            SocialLoginCompleteListener socialLoginCompleteListener = new SocialLoginCompleteListener(user, activity);
            h.c.b.b.m.e0 taskImpl = (h.c.b.b.m.e0) task;
            Executor executor = TaskExecutors.MAIN_THREAD;
            // The listener runs on the main thread because it touches the activity.
            taskImpl.b_3.a(new h.c.b.b.m.t_2<>(executor, socialLoginCompleteListener));
            taskImpl.o();
        }
    }
}
