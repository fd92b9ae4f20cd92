package com.google.firebase.auth;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Auth (firebase-auth is not served; the sign-in service is not rebuilt).
 * Signing in with a provider (Apple) completes at once with a stand-in user: the provider's
 * stand-in e-mail and a fresh id token. There is never a pending result from an earlier start.
 */
public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> getPendingAuthResult() {
        return null;
    }

    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, OAuthProvider provider) {
        currentUser = new FirebaseUser(provider.providerId.replace(".com", "") + ".user@example.com");
        return Tasks.forResult(new AuthResult(currentUser));
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }
}
