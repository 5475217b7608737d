/*
 * Stores recently chosen language codes in one preference string, capped at maxItems, and maps
 * them back to ExtendedLocale through LanguageHelper; every read parses the preference again.
 */
package com.zenvafen.helper.translate.language

import android.content.SharedPreferences
import com.zenvafen.helper.translate.ExtendedLocale
import com.zenvafen.helper.translate.LanguageHelper

/**
 * The languages the user chose last, newest first, kept in preferences as a comma-separated list of
 * codes.
 */
class SelectedLanguageHistory(private val languageHelper: LanguageHelper,
                              private val preferences: SharedPreferences,
                              val maxItems: Int = 10) {

    companion object {
        private const val K_HISTORY = "history"
        private const val SEPARATOR = ","
    }

    /**
     * A missing preference and empty pieces are both filtered away, so no history yields an empty
     * list.
     */
    private fun getCodes(): List<String> =
        preferences.getString(K_HISTORY, "").orEmpty().split(SEPARATOR).filter { it.isNotEmpty() }

    /**
     * Puts the language on top; a language already in the list moves up instead of repeating.
     */
    fun addNewHistory(languageCode: String) {
        val codes = getCodes().filterNot { it == languageCode }.toMutableList()
        codes.add(0, languageCode)
        // For example, "fr,en,de" plus "en" is stored as "en,fr,de"; take keeps only the newest
        // maxItems codes.
        preferences.edit()
            .putString(K_HISTORY, codes.take(maxItems).joinToString(SEPARATOR))
            .apply()
    }

    fun getRecentLanguages(): List<ExtendedLocale> = getCodes().map { languageHelper.getExtendedLocale(it) }
}
