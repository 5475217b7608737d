/*
 * Filters and searches lists of ExtendedLocale by their languageCode, as a stateless object whose
 * @JvmStatic functions can also be called statically from Java. filterLanguages applies the
 * wildcard rules of isNotFilter to each element. checkLanguage, containsLanguage and fixLanguage
 * all rely on the private findLanguage, which does an exact, case-sensitive lookup.
 */
package com.zenvafen.helper.translate

import java.util.Locale

object ExtendedLocaleHelper {

    @JvmStatic
    fun filterLanguages(
            originalList: List<ExtendedLocale>,
            filter: List<String>?
    ): List<ExtendedLocale> {
        // A null filter or one holding "*" returns the same list instance, not a filtered copy.
        if (filter == null || filter.contains("*")) {
            return originalList
        }
        return originalList.filter { isNotFilter(it, filter) }
    }

    @JvmStatic
    fun isNotFilter(
            extendedLocale: ExtendedLocale,
            filter: List<String>?
    ): Boolean {
        return isNotFilter(extendedLocale.languageCode, filter)
    }

    // Matches the exact code, "code-*" or, for regional codes, "base-*"
    @JvmStatic
    fun isNotFilter(languageCode: String, filter: List<String>?): Boolean {
        if (filter == null || filter.contains("*")) return true
        // Filter entries are compared as given, so they must already be lowercase and hyphenated;
        // e.g. "pt_BR" becomes "pt-br" and matches "pt-br", "pt-br-*" or "pt-*".
        val code = languageCode.lowercase(Locale.getDefault()).replace("_", "-")
        if (filter.contains(code) || filter.contains("$code-*")) return true
        if (code.contains("-")) {
            // Takes the part before the first hyphen, so "zh-hant-tw" is matched against "zh-*".
            val lang = code.split("-")[0]
            return filter.contains("$lang-*")
        }
        // A plain code is not matched by a regional entry: "en" is excluded by a filter of only
        // "en-us".
        return false
    }

    @JvmStatic
    fun checkLanguage(extendedLocales: List<ExtendedLocale>, extendedLocaleSearch: ExtendedLocale): Boolean {
        val language = findLanguage(extendedLocales, extendedLocaleSearch.languageCode)
        return language != null
    }

    @JvmStatic
    fun filterAuto(originalList: List<ExtendedLocale>): List<ExtendedLocale> {
        return originalList.filter { !it.isAuto }
    }

    @JvmStatic
    private fun findLanguage(originalList: List<ExtendedLocale>, languageCode: String): ExtendedLocale? {
        // Unlike isNotFilter there is no case or underscore normalisation here, and with duplicate
        // codes the first element wins.
        return originalList.firstOrNull { languageCode ==  it.languageCode}
    }

    @JvmStatic
    fun filterList(originalList: List<ExtendedLocale>, filterList: List<ExtendedLocale>): List<ExtendedLocale> {
        // Keeps the order and any duplicates of originalList; filterList only decides membership.
        return originalList.filter { origin -> filterList.any { origin.languageCode == it.languageCode } }
    }

    @JvmStatic
    fun containsLanguage(originalList: List<ExtendedLocale>, languageCode: String): Boolean {
        return findLanguage(originalList, languageCode) != null
    }

    @JvmStatic
    fun filterLangCode(originalList: List<ExtendedLocale>, languageCode: String): List<ExtendedLocale> {
        return originalList.filter { it.languageCode != languageCode }
    }

    @JvmStatic
    fun fixLanguage(
        extendedLocaleSearch: ExtendedLocale,
        extendedLocales: List<ExtendedLocale>
    ): ExtendedLocale {
        // Falls back to the first element, so an empty extendedLocales throws
        // IndexOutOfBoundsException when nothing matches.
        return findLanguage(extendedLocales, extendedLocaleSearch.languageCode) ?: extendedLocales[0]
    }

}
