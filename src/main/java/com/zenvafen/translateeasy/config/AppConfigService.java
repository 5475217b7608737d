/*
 * Builds a config client for one platform, product and variation, downloads the JSON body through
 * it and parses it with Gson into AppConfig. A usable config is stored in AppSettings. The caller
 * learns the outcome only through the AppConfigInterface callbacks, and one download ends in
 * either onSuccess or onFailure.
 */
package com.zenvafen.translateeasy.config;

import com.google.gson.Gson;
import com.zenvafen.configurationClient.AppConfigHelper;
import com.zenvafen.translateeasy.application.AppSettings;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Downloads the app config from the config server and keeps it in AppSettings.
 */
public class AppConfigService {

    private static final String CONFIG_DOMAIN = "https://app-config.example/";
    private static final String CONFIG_USER = "translateeasy";
    private static final String CONFIG_PASSWORD = "";
    private static final String PLATFORM = "android";
    private static final String PRODUCT = "translateeasy";
    private static final String VARIATION = "default";

    public interface AppConfigInterface {
        void onSuccess();

        void onFailure();
    }

    /**
     * The download runs on the io scheduler; the config is stored and the callback called on the
     * main thread. A failed download or a body that is no config calls onFailure and stores nothing.
     */
    public static void downloadAppConfig(AppSettings appSettings, AppConfigInterface callback) {
        // A new helper is built on every call, with a single parameter set made from the constants
        // above.
        AppConfigHelper appConfigHelper = new AppConfigHelper(new AppConfigHelper.Parameters[]{
                new AppConfigHelper.Parameters(CONFIG_DOMAIN, CONFIG_USER, CONFIG_PASSWORD, PLATFORM, PRODUCT, VARIATION)
        }, false);

        // fromCallable runs the blocking download and the parse only on subscription, on an io
        // thread. A thrown exception goes to the error branch, and so does a null result from
        // Gson, because a Single cannot emit null.
        Single.fromCallable(() -> new Gson().fromJson(appConfigHelper.downloadApplicationConfiguration(), AppConfig.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(appConfig -> {
                    // A body that parses but has no apis_keys counts as a failure. AppSettings
                    // therefore never holds a config without a key map.
                    if (appConfig.getApisKeys() == null) {
                        Timber.e("La configuración descargada no tiene claves");
                        callback.onFailure();
                        return;
                    }
                    // The config is stored before onSuccess, so the callback can already read it
                    // from AppSettings.
                    appSettings.setAppConfig(appConfig);
                    callback.onSuccess();
                }, e -> {
                    Timber.e(e, "Error al descargar la configuración");
                    callback.onFailure();
                });
    }
}
