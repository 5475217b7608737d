/*
 * Wraps two private SharedPreferences files. APP_SETTINGS holds user toggles, rating and advert
 * counters and also backs the RemoteConfig. A separate file holds the language spinner histories
 * as comma-joined code lists. The constructor seeds toggle defaults and first-run spinner
 * languages, and the getters fall back to those same defaults when a key was never written.
 * AppConfig lives only in memory and counts as ready once set.
 */
package com.zenvafen.translateeasy.application;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.zenvafen.translateeasy.config.AppConfig;
import com.zenvafen.translateeasy.config.app.RemoteConfig;

import java.util.List;

public class AppSettings {

    public static final String SHOW_SUBSCRIPTION_ADVERT_COUNT_KEY = "SHOW_SUBSCRIPTION_ADVERT_COUNT";

    private static final String ENABLE_AUTO_TRANSLATE_FROM_VOICE = "ENABLE_AUTO_TRANSLATE_FROM_VOICE";

    private static String APP_SETTINGS_KEY = "APP_SETTINGS";
    private static String CLEAR_TEXT_AFTER_TRANSLATION_KEY = "CLEAR_TEXT_AFTER_TRANSLATION";
    public static final String FIRST_SPINNER_HISTORY_KEY = "FIRST_SPINNER_HISTORY";
    public static final String SECOND_SPINNER_HISTORY_KEY = "SECOND_SPINNER_HISTORY";
    public static final String LEFT_SPINNER_HISTORY_KEY = "LEFT_SPINNER_HISTORY";
    public static final String RIGHT_SPINNER_HISTORY_KEY = "RIGHT_SPINNER_HISTORY";


    private static String UPDATED_LANGUAGE_SPINNER_HISTORY_KEY = "UPDATED_LANGUAGE_SPINNER_HISTORY_KEY";
    private static String FIRST_INIT_KEY = "FIRST_INIT";
    private static String LOG_TAG = "APP_SETTINGS";

    private static final String ENABLE_AUTO_SPEAK_TRANSLATION = "ENABLE_AUTO_SPEAK_TRANSLATION";
    private static final String SHOW_RATE = "show_rate";
    private static final String RATE_COUNT = "rate_count";
    private static final String INTERSTITIAL_SHOWED = "interstitial_showed";

    private SharedPreferences settings;
    private SharedPreferences.Editor editor;
    private final RemoteConfig remoteConfig;
    private Context context;
    private AppConfig appConfig;

    public AppSettings(Context context, String systemLanguage) {
        this.context = context;
        settings = context.getSharedPreferences(APP_SETTINGS_KEY, Context.MODE_PRIVATE);
        editor = settings.edit();
        // Each default is put only when its key is absent, so values the user already chose are
        // left alone.
        if (!settings.contains(CLEAR_TEXT_AFTER_TRANSLATION_KEY)) {
            editor.putBoolean(CLEAR_TEXT_AFTER_TRANSLATION_KEY, false);
        }
        if (!settings.contains(ENABLE_AUTO_SPEAK_TRANSLATION)) {
            editor.putBoolean(ENABLE_AUTO_SPEAK_TRANSLATION, true);
        }
        if (!settings.contains(ENABLE_AUTO_TRANSLATE_FROM_VOICE)) {
            editor.putBoolean(ENABLE_AUTO_TRANSLATE_FROM_VOICE, true);
        }
        // Writes the default spinner history only on the first initialisation.
        initLanguageSpinnerHistory(this.context, systemLanguage);
        // Built over the same APP_SETTINGS preferences that hold the toggles.
        remoteConfig = new RemoteConfig(settings, "RemoteConfig");
    }

    public RemoteConfig getRemoteConfig() {
        return remoteConfig;
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public void setAppConfig(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    /**
     * appConfig stays null until setAppConfig is called, so getAppConfig can return null before
     * this reports true.
     */
    public boolean isAppConfigReady() {
        return appConfig != null;
    }

    public boolean isClearTextAfterTranslationEnabled() {
        if (!settings.contains(CLEAR_TEXT_AFTER_TRANSLATION_KEY)) {
            settings.edit().putBoolean(CLEAR_TEXT_AFTER_TRANSLATION_KEY, false);
        }
        // The fallback false matches the default the constructor seeds.
        return settings.getBoolean(CLEAR_TEXT_AFTER_TRANSLATION_KEY, false);
    }

    public void setEnableClearTextAfterTranslation(boolean isEnableAutoDeleteText) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(CLEAR_TEXT_AFTER_TRANSLATION_KEY, isEnableAutoDeleteText);
        // commit writes synchronously and blocks until the value is stored, unlike the apply used
        // for the rating keys below.
        editor.commit();
    }

    public boolean isAutoSpeakTranslation() {
        return settings.getBoolean(ENABLE_AUTO_SPEAK_TRANSLATION, true);
    }

    public void setAutoSpeakTranslation(boolean enabled) {
        settings.edit().putBoolean(ENABLE_AUTO_SPEAK_TRANSLATION, enabled).commit();
    }

    public boolean isAutoTranslateFromVoiceRecognition() {
        return settings.getBoolean(ENABLE_AUTO_TRANSLATE_FROM_VOICE, true);
    }

    public void setAutoTranslateFromVoiceRecognition(boolean isEnableAutoTranslateFromVoice) {
        settings.edit().putBoolean(ENABLE_AUTO_TRANSLATE_FROM_VOICE, isEnableAutoTranslateFromVoice).commit();
    }

    /**
     * Writes defaults only while FIRST_INIT is unset or true. Second language is
     * English, or Spanish when the system language is English, so the two sides never start equal.
     */
    private static void initLanguageSpinnerHistory(Context context, String defaultLanguage) {
        SharedPreferences spinner;
        spinner = context.getSharedPreferences(UPDATED_LANGUAGE_SPINNER_HISTORY_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spinner.edit();
        if (!spinner.getBoolean(FIRST_INIT_KEY, true)) {
            return;
        }
        // First and left get the system language, and second and right get the other side. For
        // example, system "de" gives de/en and system "en" gives en/es. defaultLanguage must be
        // non-null because equals is called on it.
        editor.putString(FIRST_SPINNER_HISTORY_KEY, defaultLanguage);
        editor.putString(LEFT_SPINNER_HISTORY_KEY, defaultLanguage);
        if (!defaultLanguage.equals("en")) {
            editor.putString(SECOND_SPINNER_HISTORY_KEY, "en");
            editor.putString(RIGHT_SPINNER_HISTORY_KEY, "en");
        } else {
            editor.putString(SECOND_SPINNER_HISTORY_KEY, "es");
            editor.putString(RIGHT_SPINNER_HISTORY_KEY, "es");
        }
        // The flag goes out in the same commit as the languages, so they are saved together and
        // every later start returns early.
        editor.putBoolean(FIRST_INIT_KEY, false);
        editor.commit();
    }

    public String getSpinnerHistoryData(String key) {
        SharedPreferences spinner;
        spinner = context.getSharedPreferences(UPDATED_LANGUAGE_SPINNER_HISTORY_KEY, Context.MODE_PRIVATE);
        // Returns "" for a spinner name that was never saved.
        return spinner.getString(key, "");
    }

    public void saveSpinnerHistoryData(String spinnerName, List<String> languageCodes) {
        String joinedHistory = "";
        // Joins with commas and no trailing comma: [en, fr, de] becomes "en,fr,de", [en] becomes
        // "en", and an empty list stores "".
        for (int i = 0; i != languageCodes.size(); i++) {
            String entry = languageCodes.get(i);
            if (i != (languageCodes.size() - 1)) {
                entry = entry + ",";
            }
            joinedHistory = joinedHistory + entry;
        }
        SharedPreferences spinner;
        spinner = context.getSharedPreferences(UPDATED_LANGUAGE_SPINNER_HISTORY_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor dataEditor = spinner.edit();
        dataEditor.putString(spinnerName, joinedHistory);
        dataEditor.commit();
    }

    public int getSubscriptionAdvertCount(Context context) {
        // Opened through the passed Context but with the same file name and mode as settings, so
        // it reads the same counter.
        SharedPreferences settings = context.getSharedPreferences(APP_SETTINGS_KEY, Context.MODE_PRIVATE);
        return settings.getInt(SHOW_SUBSCRIPTION_ADVERT_COUNT_KEY, 0);
    }

    public void addSubscriptionAdvertCountCount(Context context) {
        // Starts from 0 when the key is unset, so the first call stores 1.
        int i = getSubscriptionAdvertCount(context) + 1;
        SharedPreferences settings = context.getSharedPreferences(APP_SETTINGS_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(SHOW_SUBSCRIPTION_ADVERT_COUNT_KEY, i);
        Log.d(LOG_TAG, "subscriptionAdvertCount: " + i);
        editor.commit();
    }

    public void setRated() {
        // Stores false under SHOW_RATE; getShowRate defaults to true, so it turns false only after
        // this.
        settings.edit().putBoolean(SHOW_RATE, false).apply();
    }

    public boolean getShowRate(){
        return settings.getBoolean(SHOW_RATE, true);
    }

    public void addRateCount(){
        // Starts from 0, so the first call stores 1. apply saves in the background, but the
        // in-memory value changes at once, so a following getRateCount already sees it.
        settings.edit().putInt(RATE_COUNT, getRateCount() + 1).apply();
    }

    public int getRateCount(){
        return settings.getInt(RATE_COUNT, 0);
    }

    public boolean getInterstitialShowed(){
        // Reads false until setInterstitialShowed has stored a value.
        return settings.getBoolean(INTERSTITIAL_SHOWED, false);
    }

    public void setInterstitialShowed(boolean showed){
        settings.edit().putBoolean(INTERSTITIAL_SHOWED, showed).apply();
    }
}
