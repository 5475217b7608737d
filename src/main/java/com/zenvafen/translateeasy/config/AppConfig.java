/*
 * Gson fills these fields from the config JSON by their @SerializedName keys. A key missing from
 * the JSON leaves its object field null and the boolean false. AppConfigService rejects a parsed
 * config whose key map is null.
 */
package com.zenvafen.translateeasy.config;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * The app's configuration as the config server serves it (v1/android/translateeasy/default.json):
 * the API keys of the translation, speech and synonym services, and whether the own API's
 * translations are used.
 */
public class AppConfig {

    /** Keys by service: microsoft, google, naver_client_id, naver_secret_key, priridex, ... */
    @SerializedName("apis_keys")
    private Map<String, String> apisKeys;

    /**
     * When the JSON has no such key this stays false, because Gson leaves a primitive field at its
     * default.
     */
    @SerializedName("use_priridex_translations")
    private boolean usePriridexTranslations;

    @SerializedName("keys")
    private Keys keys;

    public Map<String, String> getApisKeys() {
        return apisKeys;
    }

    public boolean getUsePriridexTranslations() {
        return usePriridexTranslations;
    }

    public Keys getKeys() {
        return keys;
    }

    /**
     * Read from the nested "keys" object; it holds a single key string.
     */
    public static class Keys {

        @SerializedName("microsoft_translate_key")
        private String microsoftTranslateKey;

        public String getMicrosoftTranslateKey() {
            return microsoftTranslateKey;
        }
    }
}
