package com.google.firebase.auth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for Firebase Auth's OAuthProvider (firebase-auth is not served): the provider asked for. */
public final class OAuthProvider {
    final String providerId;
    final List<String> scopes;
    final Map<String, String> customParameters;

    private OAuthProvider(Builder builder) {
        this.providerId = builder.providerId;
        this.scopes = new ArrayList<>(builder.scopes);
        this.customParameters = new HashMap<>(builder.customParameters);
    }

    /**
     * The auth argument is ignored here, while Firebase requires a non-null instance.
     */
    public static Builder newBuilder(String providerId, FirebaseAuth auth) {
        return new Builder(providerId);
    }

    public String getProviderId() {
        return providerId;
    }

    public static final class Builder {
        final String providerId;
        final List<String> scopes = new ArrayList<>();
        final Map<String, String> customParameters = new HashMap<>();

        Builder(String providerId) {
            this.providerId = providerId;
        }

        public Builder setScopes(List<String> scopes) {
            this.scopes.clear();
            this.scopes.addAll(scopes);
            return this;
        }

        public Builder addCustomParameter(String key, String value) {
            customParameters.put(key, value);
            return this;
        }

        public OAuthProvider build() {
            return new OAuthProvider(this);
        }
    }
}
