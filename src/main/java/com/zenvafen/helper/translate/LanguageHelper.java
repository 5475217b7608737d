/*
 * Only method signatures are declared here: code checks by language or language pair, the default
 * first and second languages, ExtendedLocale lookups by language or country code, and locale
 * lists. Searching comes in two Observable forms, one over a supplied list and one over the full
 * set with a showAuto flag, plus a synchronous form returning an ArrayList.
 */
package com.zenvafen.helper.translate;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Languages the app offers, which provider serves each one, and their flags.
 */
public interface LanguageHelper {

    boolean isKorean(String languageCode);

    String getEnglish();

    String getSpanish();

    String getChinese();

    String getIndonesianId();

    String getIndonesianIn();

    boolean isGoogleCloudChinese(String languageCode);

    boolean isSpanish(String languageCode);

    boolean isEnglish(String languageCode);

    boolean isMicrosoftLanguage(String languageCode);

    boolean isNaverPair(String inputLanguageCode, String outputLanguageCode);

    boolean isMicrosoftPair(String inputLanguageCode, String outputLanguageCode);

    String getFirstDefaultLanguage();

    String getSecondDefaultLanguage();

    boolean isTTSLanguage(String languageCode);

    boolean isTTSMicrosoftLanguage(String languageCode);

    String getSpeechToTextDefaultLanguageCode(String languageInputCode);

    Locale getDefaultLocale();

    ExtendedLocale getExtendedLocale(String languageCode);

    ExtendedLocale getLocalizedExtendedLocale(String countryIsoCode);

    List<ExtendedLocale> getAllLocales();

    /**
     * Overload that takes bAuto and returns an ArrayList rather than a List.
     */
    ArrayList<ExtendedLocale> getAllLocales(boolean bAuto);

    List<ExtendedLocale> getFromLocales();

    List<String> getRecommendedLanguages(String language);

    List<ExtendedLocale> getToLocales();

    Observable<List<ExtendedLocale>> searchLocalesObservable(String query, List<ExtendedLocale> extendedLocales);

    Observable<List<ExtendedLocale>> searchLocalesObservable(String query, boolean showAuto);

    ArrayList<ExtendedLocale> searchLocales(String query, boolean showAuto);

    Integer getFlagId(String languageCode);

    ExtendedLocale getAutoExtendedLocale();

    /**
     * Takes a premium language and returns a free ExtendedLocale for it.
     */
    ExtendedLocale getFreeExtendedLocaleFromPremiumLanguage(String premiumLanguage);
}
