/*
 * Keeps a first and a second language code in SharedPreferences under fixed keys and resolves them
 * to ExtendedLocale through LanguageHelper. Construction runs init, which keeps whichever codes
 * are already stored and fills a missing one with a default that differs from the kept code. Each
 * setter also records an in-memory timestamp. getLanguagesSetSortedByTime uses these timestamps to
 * list the stored codes with the most recently set first. The timestamps are not persisted, so
 * ordering reflects only calls made on this instance.
 */
package com.zenvafen.helper.translate.language

import android.content.SharedPreferences
import com.zenvafen.helper.translate.ExtendedLocale
import com.zenvafen.helper.translate.LanguageHelper
import java.util.LinkedList

class ActiveLanguages(
    firstLanguageCode: String,
    secondLanguageCode: String,
    private val languageHelper: LanguageHelper,
    private val mPrefs: SharedPreferences
    ) {

    companion object {
        private const val K_FIRST = "first"
        private const val K_SECOND = "second"
    }

    /**
     * Zero means the matching setter has not been called on this instance.
     */
    private var mSetTimeFirst: Long = 0
    private var mSetTimeSecond: Long = 0

    fun hasFirstLanguage() = mPrefs.contains(K_FIRST)

    fun hasSecondLanguage() = mPrefs.contains(K_SECOND)

    fun setFirstLanguage(languageCode: String) {
        setLanguage(K_FIRST, languageCode)
        mSetTimeFirst = System.currentTimeMillis()
    }

    fun setSecondLanguage(languageCode: String) {
        setLanguage(K_SECOND, languageCode)
        mSetTimeSecond = System.currentTimeMillis()
    }

    private fun setLanguage(languageKey: String, languageCode: String) {
        // apply() commits to disk asynchronously, but the in-memory preferences change at once, so
        // a following getString already sees the new code.
        mPrefs.edit().putString(languageKey, languageCode).apply()
    }

    fun getFirstLanguage(defaultLanguageCode: String) = getLanguage(K_FIRST, defaultLanguageCode)

    fun getSecondLanguage(defaultLanguageCode: String) = getLanguage(K_SECOND, defaultLanguageCode)

    private fun getLanguage(languageKey: String, defaultLanguageCode: String): ExtendedLocale {
        // The default is used only when the key is absent; the raw string is then handed to
        // languageHelper for resolution.
        val activeLanguage = mPrefs.getString(languageKey, defaultLanguageCode)
        return languageHelper.getExtendedLocale(activeLanguage)
    }

    /**
     * Example: first set at 1000 ms and second at 2000 ms gives [second code, first code]; with
     * neither set it is empty.
     */
    fun getLanguagesSetSortedByTime(): List<String> {
        return when {
            mSetTimeFirst == 0L -> when {
                mSetTimeSecond == 0L -> emptyList()
                else -> loadLanguagesInOrder(K_SECOND, null)
            }
            mSetTimeSecond == 0L -> loadLanguagesInOrder(K_FIRST, null)
            // Equal timestamps fall to the else branch, so the second language is listed first.
            mSetTimeFirst > mSetTimeSecond -> loadLanguagesInOrder(K_FIRST, K_SECOND)
            else -> loadLanguagesInOrder(K_SECOND, K_FIRST)
        }
    }

    private fun loadLanguagesInOrder(
            firsLangCodeKey: String?,
            secondLangCodeKey: String?
    ): LinkedList<String> {
        val languages = LinkedList<String>()
        addLanguageFromPreferencesIgnoringNull(firsLangCodeKey, languages)
        addLanguageFromPreferencesIgnoringNull(secondLangCodeKey, languages)
        return languages
    }

    /**
     * Adds nothing when the key is null or the preference is missing.
     */
    private fun addLanguageFromPreferencesIgnoringNull(
            languageKey: String?,
            list: MutableList<String>
    ) = languageKey?.let { mPrefs.getString(it, null)?.let { list.add(it) } }

    /**
     * Example: used "en", aLanguage "en", bLanguage "es" returns "es"; otherwise aLanguage is
     * returned unchanged.
     */
    private fun getNotUsedLanguageCode(
            used: ExtendedLocale,
            aLanguage: String,
            bLanguage: String
    ) = if (aLanguage == used.languageCode) bLanguage else aLanguage

    init {
        // When both keys are stored nothing is written, so both timestamps stay 0 and
        // getLanguagesSetSortedByTime stays empty until a setter is called.
        val firstCheck = hasFirstLanguage()
        val secondCheck = hasSecondLanguage()
        when {
            firstCheck -> when {
                secondCheck.not() -> {
                    //Keep the stored first language and set the second to a default not used by it
                    val first = getFirstLanguage(firstLanguageCode)
                    // Writes back the resolved code, which also stamps the first language's time.
                    setFirstLanguage(first.languageCode)
                    // If the stored first already equals the default second, the second falls back
                    // to the default first.
                    getNotUsedLanguageCode(
                            first,
                            secondLanguageCode,
                            firstLanguageCode
                    )
                        .apply { setSecondLanguage(this) }
                }
            }
            secondCheck -> {
                //Keep the stored second language
                val second = getSecondLanguage(secondLanguageCode)
                setSecondLanguage(second.languageCode)
                //Set the first to a default not used by the second
                getNotUsedLanguageCode(
                        second,
                        firstLanguageCode,
                        secondLanguageCode
                )
                    .apply { setFirstLanguage(this) }
            }
            //Nothing stored yet: use the defaults
            else -> {
                // Second is set before first, so the first normally gets the later time unless
                // both calls land in the same millisecond.
                setSecondLanguage(secondLanguageCode)
                setFirstLanguage(firstLanguageCode)
            }
        }
    }

}
