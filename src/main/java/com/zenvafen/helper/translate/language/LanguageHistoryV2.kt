/*
 * Keeps language state per section: every method takes a section string, so each part of the app
 * has its own first and second language, recent list and shortcut list. Recent languages and the
 * commit step go through Rx types, while the current pair and the shortcuts are read and written
 * synchronously.
 */
package com.zenvafen.helper.translate.language

import com.zenvafen.helper.model.LanguageShortcut
import com.zenvafen.helper.translate.ExtendedLocale
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The chosen languages, the recent ones and the language-pair shortcuts of each section of the app.
 */
interface LanguageHistoryV2 {

    fun getFirstExtendedLocale(section: String, defaultLanguage: String): ExtendedLocale

    fun getSecondExtendedLocale(section: String, defaultLanguage: String): ExtendedLocale

    fun saveFirstLanguage(extendedLocale: ExtendedLocale, section: String)

    fun saveSecondLanguage(extendedLocale: ExtendedLocale, section: String)

    fun getRecentLanguages(section: String): Single<List<ExtendedLocale>>

    fun commitActiveLanguages(section: String): Completable

    /**
     * Takes one default code per side, just as each of the two getters above takes one.
     */
    fun swapLanguage(section: String, fromDefaultLanguage: String, toDefaultLanguage: String)

    fun getShortcutsLanguages(section: String): List<LanguageShortcut>

    fun addShortcutLanguage(section: String, from: String, to: String)

    fun setShortcutLanguagePinned(section: String, from: String, to: String, pinned: Boolean): Boolean
}
