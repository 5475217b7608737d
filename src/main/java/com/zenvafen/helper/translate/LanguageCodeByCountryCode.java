/*
 * getInstance builds the one shared instance on first call, and its constructor copies a table of
 * country and language code pairs into a HashMap that getLanguageCode then reads; nothing changes
 * the map after construction.
 */
package com.zenvafen.helper.translate;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The main language spoken in a country, as one of the app's language codes.
 */
public class LanguageCodeByCountryCode {

    private static LanguageCodeByCountryCode instance;

    private final Map<String, String> languageByCountry = new HashMap<>();

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized LanguageCodeByCountryCode getInstance() {
        if (instance == null) {
            instance = new LanguageCodeByCountryCode();
        }
        return instance;
    }

    private LanguageCodeByCountryCode() {
        // Each row is {country, language}; codes may carry a region, as "GB" gives "en-GB", or
        // not, as "AR" gives "es". Should a country appear twice, the later row wins when put into
        // the map.
        String[][] table = {
                {"US", "en-US"}, {"GB", "en-GB"}, {"AU", "en-AU"}, {"CA", "en-CA"}, {"IE", "en-IE"},
                {"IN", "hi"}, {"NZ", "en"}, {"ZA", "af"}, {"ES", "es-ES"}, {"MX", "es-MX"}, {"AR", "es"},
                {"CO", "es"}, {"CL", "es"}, {"PE", "es"}, {"VE", "es"}, {"FR", "fr-FR"}, {"BE", "nl"},
                {"CH", "de-CH"}, {"DE", "de-DE"}, {"AT", "de-AT"}, {"IT", "it"}, {"PT", "pt-PT"},
                {"BR", "pt-BR"}, {"NL", "nl"}, {"SE", "sv"}, {"NO", "no"}, {"DK", "da"}, {"FI", "fi"},
                {"IS", "is"}, {"PL", "pl"}, {"CZ", "cs"}, {"SK", "sk"}, {"HU", "hu"}, {"RO", "ro"},
                {"BG", "bg"}, {"GR", "el"}, {"TR", "tr"}, {"RU", "ru"}, {"UA", "uk"}, {"BY", "be"},
                {"RS", "sr"}, {"HR", "hr"}, {"SI", "sl"}, {"BA", "bs"}, {"MK", "mk"}, {"AL", "sq"},
                {"EE", "et"}, {"LV", "lv"}, {"LT", "lt"}, {"IL", "iw"}, {"SA", "ar"}, {"EG", "ar"},
                {"MA", "ar"}, {"AE", "ar"}, {"IR", "fa"}, {"PK", "ur"}, {"BD", "bn"}, {"CN", "zh-CN"},
                {"TW", "zh-TW"}, {"HK", "zh-HK"}, {"JP", "ja"}, {"KR", "ko"}, {"VN", "vi"}, {"TH", "th"},
                {"ID", "id"}, {"MY", "ms"}, {"PH", "tl"}, {"KH", "km"}, {"LA", "lo"}, {"MN", "mn"},
                {"NP", "ne"}, {"LK", "si"}, {"KE", "sw"}, {"TZ", "sw"}, {"NG", "yo"}, {"ET", "am"},
                {"SO", "so"}, {"GE", "ka"}, {"AM", "hy"}, {"AZ", "az"}, {"KZ", "kk"}, {"UZ", "uz"},
        };
        for (String[] row : table) {
            languageByCountry.put(row[0], row[1]);
        }
    }

    /**
     * @param countryIsoCode ISO 3166 code in either case, e.g. "es" or "ES"
     * @return the language code, or "" for a country not in the table
     */
    public String getLanguageCode(String countryIsoCode) {
        // Null returns early rather than failing on toUpperCase.
        if (countryIsoCode == null) {
            return "";
        }
        // Locale.ROOT keeps the case rule fixed: under a Turkish default locale "it" would become
        // "İT" and miss the "IT" row. Example: "gb" becomes "GB" and yields "en-GB".
        String languageCode = languageByCountry.get(countryIsoCode.toUpperCase(Locale.ROOT));
        return languageCode == null ? "" : languageCode;
    }
}
