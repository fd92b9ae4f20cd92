package com.google.firebase.auth;

/** Stand-in for Firebase Auth's id-token result (firebase-auth is not served). */
public final class GetTokenResult {
    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
