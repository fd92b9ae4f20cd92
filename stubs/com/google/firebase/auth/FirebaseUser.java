package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/** Stand-in for a Firebase Auth user (firebase-auth is not served): its e-mail and id token. */
public final class FirebaseUser {
    private final String email;
    private final String idToken = "firebase-id-token-" + UUID.randomUUID();

    FirebaseUser(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult(idToken));
    }
}
