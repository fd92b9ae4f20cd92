package com.google.android.gms.auth.api.signin;

import java.util.UUID;

/** Stand-in for a signed-in Google account (play-services-auth): its e-mail and id token. */
public final class GoogleSignInAccount {
    private final String email;
    private final String idToken;

    GoogleSignInAccount(String email, String idToken) {
        this.email = email;
        this.idToken = idToken;
    }

    static String newIdToken() {
        return "google-id-token-" + UUID.randomUUID();
    }

    public String getEmail() {
        return email;
    }

    public String getIdToken() {
        return idToken;
    }
}
