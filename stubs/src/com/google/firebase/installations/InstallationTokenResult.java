/*
 * Stand-in for Firebase Installations (com.google.firebase:firebase-installations), which the registry does
 * not serve with its dependencies. An auth token of this installation.
 */
package com.google.firebase.installations;

public final class InstallationTokenResult {
    private final String token;

    InstallationTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
