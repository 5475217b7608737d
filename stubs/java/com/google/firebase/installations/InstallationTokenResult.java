package com.google.firebase.installations;

/**
 * Stand-in for Firebase Installations' token result, because the served library needs a
 * configured FirebaseApp that this app does not have.
 */
public class InstallationTokenResult {

    private final String token;

    InstallationTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
