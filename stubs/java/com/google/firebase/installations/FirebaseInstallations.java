package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Stand-in for Firebase Installations, because the served library needs a configured FirebaseApp
 * (google-services values) that this app does not have. It issues one random token per process.
 */
public class FirebaseInstallations {

    private static FirebaseInstallations instance;

    private final String token = UUID.randomUUID().toString();

    public static synchronized FirebaseInstallations getInstance() {
        if (instance == null) {
            instance = new FirebaseInstallations();
        }
        return instance;
    }

    /**
     * forceRefresh is ignored: where the library would fetch a new token, the same one always
     * comes back here.
     */
    public Task<InstallationTokenResult> getToken(boolean forceRefresh) {
        return Tasks.forResult(new InstallationTokenResult(token));
    }
}
