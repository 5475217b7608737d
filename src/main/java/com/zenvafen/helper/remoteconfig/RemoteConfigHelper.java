/*
 * Holds one process-wide wrapper around the Firebase Remote Config instance, created once by init
 * and then reached through getInstance. The constructor applies the fetch settings and a defaults
 * resource. fetchAndActivate wraps the fetch in an RxJava Single. The getters read the currently
 * active values, which fall back to the defaults until a fetch has been activated.
 */
package com.zenvafen.helper.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import io.reactivex.Single;

import timber.log.Timber;

public class RemoteConfigHelper {

    private final String TAG = "REMOTE_CONFIG";

    private static RemoteConfigHelper instance;
    private FirebaseRemoteConfig remoteConfig;

    /**
     * defaultParams goes to setDefaultsAsync, which takes the resource id of an XML defaults file
     * rather than a value.
     */
    private RemoteConfigHelper(int defaultParams, boolean developerMode) {
        // inicialización de la instancia de FirebaseRemoteConfig
        this.remoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSettings;
        // With developerMode the minimum fetch interval is zero, so every fetch goes to the
        // server; otherwise the library's default interval applies and recently fetched values can
        // be served from cache.
        if (developerMode) {
            configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(0)
                    .build();
        } else {
            configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .build();
        }


        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaultsAsync(defaultParams);
    }

    /**
     * init must have run first, and a second init throws, so callers unsure of the order can check
     * isInitiated before calling init.
     */
    public static RemoteConfigHelper getInstance() {
        if (instance != null) {
            return instance;
        }
        throw new RuntimeException("You must call RemoteConfigHelper.init() before use RemoteConfig");
    }

    public static void init(int defaultParams, boolean developerMode) {
        if (instance != null) {
            throw new RuntimeException("RemoteConfig is initialized yet!!");
        }
        instance = new RemoteConfigHelper(defaultParams, developerMode);
    }

    /**
     * Nothing is fetched until the Single is subscribed, and each subscription starts a new fetch;
     * a failed fetch emits false instead of an error.
     */
    public Single<Boolean> fetchAndActivate() {
        return Single.create(e -> {
            remoteConfig.fetchAndActivate()
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            Timber.i("Fetch and activated success");
                        } else {
                            Timber.e("Fetch failed");
                        }
                        e.onSuccess(task.isSuccessful());
                    });
        });
    }


    public String getStringValue(String label) {
        return remoteConfig.getString(label);
    }

    public int getIntValue(String label) {
        // Any active value that is not a plain decimal integer makes parseInt throw
        // NumberFormatException to the caller.
        return Integer.parseInt(remoteConfig.getString(label));
    }

    public boolean getBooleanValue(String label) {
        return remoteConfig.getBoolean(label);
    }

    public static boolean isInitiated() {
        return instance != null;
    }
}
