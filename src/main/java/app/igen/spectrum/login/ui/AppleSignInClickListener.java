package app.igen.spectrum.login.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import app.igen.spectrum.login.LoginActivity;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.GenericIdpActivity;

import f.t.a.LocalBroadcastManager;

import h.c.b.b.h.a.oq2;
import h.c.b.b.m.Task;
import h.c.b.b.m.TaskCompletionSource;
import h.c.b.b.m.TaskExecutors;
import h.c.d.FirebaseApp;
import h.c.d.p.AuthResult;
import h.c.d.p.g0.a.f1;
import h.c.d.p.g0.a.i1;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

/*
    Open the apple provider sign in window
     */
public final class AppleSignInClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public AppleSignInClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Starts the Apple sign-in in a separate provider activity. The result reaches
     * AppleSignInSuccessListener or SignInFailureListener on the main thread.
     */
    @Override
    public final void onClick(View v) {
        LoginActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.clearFieldFocus();
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        h.c.b.b.c.a.g("apple.com");
        Objects.requireNonNull(firebaseAuth, "null reference");
        h.c.d.p.z builder = new h.c.d.p.z("apple.com", firebaseAuth, null);
        Intrinsics.checkNotNullExpressionValue(builder, "newBuilder(\"apple.com\")");
        // Stored on the activity, because the rest of this method reads the builder back through
        // activity.provider.
        activity.provider = builder;
        List scopes = m.m.g_2.o(new String[]{"email", "name"});
        // The email scope is needed: SocialLoginCompleteListener throws if the signed-in user has
        // no email.
        builder.b.putStringArrayList("com.google.firebase.auth.KEY_PROVIDER_SCOPES", new ArrayList<>(scopes));
        h.c.d.p.z localeProvider = activity.provider;
        if (localeProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("provider");
            throw null;
        }
        // The locale is always "en", whatever the device language is.
        localeProvider.c.putString("locale", "en");

        FirebaseAuth auth = activity.auth;
        if (auth == null) {
            Intrinsics.throwUninitializedPropertyAccessException("auth");
            throw null;
        }
        // A pending sign-in result is only reused while it is younger than one hour.
        h.c.d.p.h0.w pendingResultStore = auth.k.b;
        Objects.requireNonNull(pendingResultStore);
        Task<AuthResult> pendingResult;
        // 3600000 ms = 60 × 60 × 1000, so a result stamped 3600001 ms ago counts as absent.
        if (System.currentTimeMillis() - pendingResultStore.d < 3600000L) {
            pendingResult = pendingResultStore.c;
        } else {
            pendingResult = null;
        }
        // A pending result only gets logging listeners attached. It does not stop the fresh
        // sign-in started below.
        if (pendingResult != null) {
            PendingResultSuccessListener pendingSuccessListener = PendingResultSuccessListener.instance;
            h.c.b.b.m.e0 pendingTask = (h.c.b.b.m.e0) pendingResult;
            Executor pendingExecutor = TaskExecutors.MAIN_THREAD;
            pendingTask.addOnSuccessListener(pendingExecutor, pendingSuccessListener);
            pendingTask.addOnFailureListener(pendingExecutor, LogFailureListener.INSTANCE);
        }

        FirebaseAuth auth2 = activity.auth;
        if (auth2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("auth");
            throw null;
        }
        h.c.d.p.z provider = activity.provider;
        if (provider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("provider");
            throw null;
        }
        Bundle customParameters = provider.b;
        Status status;
        Task signInTask;
        // When f1.a is false, the task fails at once with status 17063 and no activity is started.
        if (!f1.a) {
            status = new Status(17063, null);
            signInTask = oq2.d(i1.a(status));
        } else {
            TaskCompletionSource completionSource = new TaskCompletionSource<>();
            h.c.d.p.h0.l_2 receiverState = auth2.k.c;
            boolean alreadyRegistered = receiverState.b;
            boolean started = true;
            // Only one receiver may be registered at a time. While receiverState.b is set, another
            // click launches nothing and fails with status 17057.
            if (!alreadyRegistered) {
                h.c.d.p.h0.q_2 receiver = new h.c.d.p.h0.q_2(receiverState, activity, completionSource, auth2, null);
                LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(activity);
                IntentFilter filter = new IntentFilter("com.google.firebase.auth.ACTION_RECEIVE_FIREBASE_AUTH_INTENT");
                // Does the same work as LocalBroadcastManager.registerReceiver. Under the lock,
                // the record is filed both by receiver and by each filter action, so broadcasts of
                // the auth action reach the receiver.
                synchronized (broadcastManager.d) {
                    f.t.a.c record = new f.t.a.c(filter, receiver);
                    ArrayList<f.t.a.c> receiverRecords = broadcastManager.d.get(receiver);
                    if (receiverRecords == null) {
                        receiverRecords = new ArrayList<>(1);
                        broadcastManager.d.put(receiver, receiverRecords);
                    }
                    receiverRecords.add(record);
                    for (int index = 0; index < filter.countActions(); index++) {
                        String action = filter.getAction(index);
                        ArrayList<f.t.a.c> actionRecords = broadcastManager.e.get(action);
                        if (actionRecords == null) {
                            actionRecords = new ArrayList<>(1);
                            broadcastManager.e.put(action, actionRecords);
                        }
                        actionRecords.add(record);
                    }
                }
                // Set only after registration completes. From this point, repeat clicks take the
                // 17057 branch.
                receiverState.b = true;
            } else {
                started = false;
            }
            if (started) {
                Context applicationContext = activity.getApplicationContext();
                Objects.requireNonNull(applicationContext, "null reference");
                SharedPreferences.Editor editor = applicationContext.getSharedPreferences("com.google.firebase.auth.internal.ProcessDeathHelper",
                        0).edit();
                FirebaseApp app = auth2.a_3;
                app.a();
                editor.putString("firebaseAppName", app.e);
                // commit() writes synchronously, so the app name is stored before the sign-in
                // activity starts.
                editor.commit();
                Intent intent = new Intent("com.google.firebase.auth.internal.NONGMSCORE_SIGN_IN");
                intent.setClass(activity, GenericIdpActivity.class);
                // setPackage keeps the intent inside this app. The extras are provider.b, the
                // bundle that holds the scopes set above.
                intent.setPackage(activity.getPackageName());
                intent.putExtras(customParameters);
                activity.startActivity(intent);
                signInTask = completionSource.a_3;
            } else {
                status = new Status(17057, null);
                signInTask = oq2.d(i1.a(status));
            }
        }

        AppleSignInSuccessListener appleSignInSuccessListener = new AppleSignInSuccessListener(activity);
        h.c.b.b.m.e0 signInTaskImpl = (h.c.b.b.m.e0) signInTask;
        Objects.requireNonNull(signInTaskImpl);
        // Both listeners run on the main thread because they show alerts and fragments on the
        // activity.
        Executor executor = TaskExecutors.MAIN_THREAD;
        signInTaskImpl.addOnSuccessListener(executor, appleSignInSuccessListener);
        signInTaskImpl.addOnFailureListener(executor, new SignInFailureListener(activity));
    }
}
