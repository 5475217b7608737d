/*
 * Converts between three forms of a supported language: the localized display string from string
 * resources, the value of a Language constant's getName(), and a matching flag drawable, string
 * resource id, enum constant or java.util.Locale. getLanguages builds and caches a sorted list of
 * eleven display names. Every other method is an if-else chain that tests ten languages in turn
 * and returns the Spanish result for anything else. Methods that take a Context match against
 * localized strings, and the others match against Language.getName(). A null language argument
 * throws NullPointerException in every lookup, because language.equals is called first.
 */
package com.dorbeno.learn;

import android.content.Context;

import com.dorbeno.learn.model.Language;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class Locales {

    /**
     * Static cache shared by all callers; once built, it keeps the strings resolved from the first
     * caller's resources, so a later locale change does not refresh it.
     */
    private static List<String> languageList;

    public static List<String> getLanguages(Context context) {
        if (languageList == null) {
            languageList = new ArrayList<>();
            languageList.add(context.getResources().getString(R.string.lang_english));
            languageList.add(context.getResources().getString(R.string.lang_french));
            languageList.add(context.getResources().getString(R.string.lang_chinese));
            languageList.add(context.getResources().getString(R.string.lang_german));
            languageList.add(context.getResources().getString(R.string.lang_italian));
            languageList.add(context.getResources().getString(R.string.lang_japanese));
            languageList.add(context.getResources().getString(R.string.lang_korean));
            languageList.add(context.getResources().getString(R.string.lang_russian));
            languageList.add(context.getResources().getString(R.string.lang_portuguese));
            languageList.add(context.getResources().getString(R.string.lang_turkish));
            languageList.add(context.getResources().getString(R.string.lang_spanish));
            // Sorted by String natural order, which compares UTF-16 code units rather than using
            // locale collation, so the order depends on the translated names; for example, with
            // English names "Chinese" comes before "English".
            Collections.sort(languageList);
        }
        // The same mutable list instance is returned on every call, so a caller that edits it
        // changes what later callers see.
        return languageList;
    }

    /**
     * Matches against Language.getName() values, not display strings; the last branch also catches
     * unknown input, so a misspelled name gets flag_spanish.
     */
    public static int getFlag(String language) {
        if (language.equals(Language.ENGLISH.getName())) {
            return R.drawable.flag_english;
        } else if (language.equals(Language.FRENCH.getName())) {
            return R.drawable.flag_french;
        } else if (language.equals(Language.CHINESE.getName())) {
            return R.drawable.flag_chinese;
        } else if (language.equals(Language.GERMAN.getName())) {
            return R.drawable.flag_german;
        } else if (language.equals(Language.ITALIAN.getName())) {
            return R.drawable.flag_italian;
        } else if (language.equals(Language.JAPANESE.getName())) {
            return R.drawable.flag_japanese;
        } else if (language.equals(Language.KOREAN.getName())) {
            return R.drawable.flag_korean;
        } else if (language.equals(Language.RUSSIAN.getName())) {
            return R.drawable.flag_russian;
        } else if (language.equals(Language.PORTUGUESE.getName())) {
            return R.drawable.flag_portuguese;
        } else if (language.equals(Language.TURKISH.getName())) {
            return R.drawable.flag_turkish;
        } else {
            // Spanish has no branch of its own in this chain; it is reached only as the default.
            return R.drawable.flag_spanish;
        }
    }

    /**
     * Same mapping keyed on display strings, re-reading each resource string as it goes; a name
     * from a locale other than the context's matches nothing and falls through to flag_spanish.
     */
    public static int getFlag(Context context, String language) {
        if (language.equals(context.getResources().getString(R.string.lang_english))) {
            return R.drawable.flag_english;
        } else if (language.equals(context.getResources().getString(R.string.lang_french))) {
            return R.drawable.flag_french;
        } else if (language.equals(context.getResources().getString(R.string.lang_chinese))) {
            return R.drawable.flag_chinese;
        } else if (language.equals(context.getResources().getString(R.string.lang_german))) {
            return R.drawable.flag_german;
        } else if (language.equals(context.getResources().getString(R.string.lang_italian))) {
            return R.drawable.flag_italian;
        } else if (language.equals(context.getResources().getString(R.string.lang_japanese))) {
            return R.drawable.flag_japanese;
        } else if (language.equals(context.getResources().getString(R.string.lang_korean))) {
            return R.drawable.flag_korean;
        } else if (language.equals(context.getResources().getString(R.string.lang_russian))) {
            return R.drawable.flag_russian;
        } else if (language.equals(context.getResources().getString(R.string.lang_portuguese))) {
            return R.drawable.flag_portuguese;
        } else if (language.equals(context.getResources().getString(R.string.lang_turkish))) {
            return R.drawable.flag_turkish;
        } else {
            return R.drawable.flag_spanish;
        }
    }

    /**
     * Returns a string resource id, not text. Round trip: getName(Language.FRENCH.getName()) gives
     * R.string.lang_french, whose resolved string getLanguageFromName maps back to Language.FRENCH
     * when given the same context.
     */
    public static int getName(String language) {
        if (language.equals(Language.ENGLISH.getName())) {
            return R.string.lang_english;
        } else if (language.equals(Language.FRENCH.getName())) {
            return R.string.lang_french;
        } else if (language.equals(Language.CHINESE.getName())) {
            return R.string.lang_chinese;
        } else if (language.equals(Language.GERMAN.getName())) {
            return R.string.lang_german;
        } else if (language.equals(Language.ITALIAN.getName())) {
            return R.string.lang_italian;
        } else if (language.equals(Language.JAPANESE.getName())) {
            return R.string.lang_japanese;
        } else if (language.equals(Language.KOREAN.getName())) {
            return R.string.lang_korean;
        } else if (language.equals(Language.RUSSIAN.getName())) {
            return R.string.lang_russian;
        } else if (language.equals(Language.PORTUGUESE.getName())) {
            return R.string.lang_portuguese;
        } else if (language.equals(Language.TURKISH.getName())) {
            return R.string.lang_turkish;
        } else {
            return R.string.lang_spanish;
        }
    }

    /**
     * Turns a display string, such as one from getLanguages, back into its enum constant, and
     * returns SPANISH when nothing matches.
     */
    public static Language getLanguageFromName(Context context, String language) {
        if (language.equals(context.getResources().getString(R.string.lang_english))) {
            return Language.ENGLISH;
        } else if (language.equals(context.getResources().getString(R.string.lang_french))) {
            return Language.FRENCH;
        } else if (language.equals(context.getResources().getString(R.string.lang_chinese))) {
            return Language.CHINESE;
        } else if (language.equals(context.getResources().getString(R.string.lang_german))) {
            return Language.GERMAN;
        } else if (language.equals(context.getResources().getString(R.string.lang_italian))) {
            return Language.ITALIAN;
        } else if (language.equals(context.getResources().getString(R.string.lang_japanese))) {
            return Language.JAPANESE;
        } else if (language.equals(context.getResources().getString(R.string.lang_korean))) {
            return Language.KOREAN;
        } else if (language.equals(context.getResources().getString(R.string.lang_russian))) {
            return Language.RUSSIAN;
        } else if (language.equals(context.getResources().getString(R.string.lang_portuguese))) {
            return Language.PORTUGUESE;
        } else if (language.equals(context.getResources().getString(R.string.lang_turkish))) {
            return Language.TURKISH;
        } else {
            return Language.SPANISH;
        }
    }

    /**
     * The first seven branches use Locale constants; English has a language only, while French
     * through Korean also carry a country, for example Locale.FRANCE is fr_FR.
     */
    public static Locale getLocaleFromLanguageName(String language) {
        if (language.equals(Language.ENGLISH.getName())) {
            return Locale.ENGLISH;
        } else if (language.equals(Language.FRENCH.getName())) {
            return Locale.FRANCE;
        } else if (language.equals(Language.CHINESE.getName())) {
            return Locale.CHINA;
        } else if (language.equals(Language.GERMAN.getName())) {
            return Locale.GERMANY;
        } else if (language.equals(Language.ITALIAN.getName())) {
            return Locale.ITALY;
        } else if (language.equals(Language.JAPANESE.getName())) {
            return Locale.JAPAN;
        } else if (language.equals(Language.KOREAN.getName())) {
            return Locale.KOREA;
        } else if (language.equals(Language.RUSSIAN.getName())) {
            // Russian, Portuguese, Turkish and the Spanish fallback are built from bare language
            // codes with no country, so Russian yields the locale "ru".
            return new Locale("ru");
        } else if (language.equals(Language.PORTUGUESE.getName())) {
            return new Locale("pt");
        } else if (language.equals(Language.TURKISH.getName())) {
            return new Locale("tr");
        } else {
            return new Locale("es");
        }
    }
}
