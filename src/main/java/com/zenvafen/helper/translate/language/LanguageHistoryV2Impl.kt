/*
 * Keeps per-section language state for translation: a pair of active first and second languages, a
 * list of recent languages, and from→to shortcuts, all stored in SharedPreferences files named
 * from the prefix and the section key. Sections are built lazily on first access and cached in a
 * map. Every public method goes through getSection and then hands off to ActiveLanguages,
 * SelectedLanguageHistory or ShortcutsLanguagesHistory. Active choices stay separate from the
 * recent list until commitActiveLanguages writes them into it. When a section is first built, its
 * history and shortcuts are seeded from the helper's recommended languages for firstLangCode.
 */
package com.zenvafen.helper.translate.language

import android.content.Context
import com.zenvafen.helper.model.LanguageShortcut
import com.zenvafen.helper.translate.ExtendedLocale
import com.zenvafen.helper.translate.LanguageHelper
import io.reactivex.Completable
import io.reactivex.Single
import kotlin.math.min

/**
 * firstLangCode and secondLangCode are handed to each ActiveLanguages as its defaults, and
 * firstLangCode also picks the recommendations used for seeding; the prefix starts every
 * preferences file name.
 */
class LanguageHistoryV2Impl @JvmOverloads constructor(
    private val context: Context,
    private val languageHelper: LanguageHelper,
    private val firstLangCode : String,
    private val secondLangCode : String,
    private val prefixSharedPreference : String = "languages"
) : LanguageHistoryV2 {

    /**
     * Cache of built sections keyed by section name; entries are added by createSection and never
     * removed, so later calls reuse the same objects.
     */
    private val sections = hashMapOf<String, LanguageSection>()

    override fun getFirstExtendedLocale(section: String, defaultLanguage: String): ExtendedLocale =
            getActiveLanguages(section).getFirstLanguage(defaultLanguage)

    override fun getSecondExtendedLocale(section: String, defaultLanguage: String): ExtendedLocale =
            getActiveLanguages(section).getSecondLanguage(defaultLanguage)

    override fun saveFirstLanguage(extendedLocale: ExtendedLocale, section: String) {
        getActiveLanguages(section).setFirstLanguage(extendedLocale.languageCode)
    }

    override fun saveSecondLanguage(extendedLocale: ExtendedLocale, section: String) {
        getActiveLanguages(section).setSecondLanguage(extendedLocale.languageCode)
    }

    override fun getRecentLanguages(section: String): Single<List<ExtendedLocale>> =
        getCommonLanguageHistory(section).map { it.getRecentLanguages() }

    /**
     * The history object is obtained through the Single, and the active languages are written into
     * it only when the returned Completable is subscribed.
     */
    override fun commitActiveLanguages(section: String): Completable =
            getCommonLanguageHistory(section).flatMapCompletable { languageHistory ->
                Completable.fromAction {
                    // Oldest first, so the most recent language ends up on top of the history
                    getActiveLanguages(section).getLanguagesSetSortedByTime()
                            .reversed()
                            .forEach { languageHistory.addNewHistory(it) }
                }
            }

    /**
     * Both current locales are read before either save, so the second save uses the original first
     * language rather than the one just overwritten.
     */
    override fun swapLanguage(section: String, fromDefaultLanguage: String, toDefaultLanguage: String) {
        val firstLanguage = getFirstExtendedLocale(section, fromDefaultLanguage)
        val secondLanguage = getSecondExtendedLocale(section, toDefaultLanguage)
        saveFirstLanguage(secondLanguage, section)
        saveSecondLanguage(firstLanguage, section)
    }

    override fun getShortcutsLanguages(section: String): List<LanguageShortcut> {
        return getSection(section).shortcuts.getShortcuts()
    }

    override fun addShortcutLanguage(section: String, from: String, to: String) {
        getSection(section).shortcuts.addShortcut(from, to)
    }

    override fun setShortcutLanguagePinned(section: String, from: String, to: String, pinned: Boolean): Boolean {
        return getSection(section).shortcuts.setShortcutPinned(from, to, pinned)
    }

    /**
     * Used to access the shared history that reads and writes the list of recent languages
     * @return Single of the selected language history of the section
     */
    private fun getCommonLanguageHistory(section: String): Single<SelectedLanguageHistory> {
        return Single.just(getSection(section).selectedLanguageHistory)
    }

    /**
     * Used to access the active languages of the section
     * No need for using the Single wrapper in this case because the active languages
     * are stored locally
     */
    private fun getActiveLanguages(section: String): ActiveLanguages {
        return getSection(section).activeLanguages
    }

    /**
     * Returns the cached section, or builds one through createSection, which also stores it so
     * later lookups hit the cache.
     */
    private fun getSection(sectionKey: String) : LanguageSection{
        val section = sections[sectionKey]

        return if (section == null){
            createSection(sectionKey)
        } else section
    }

    private fun createSection(sectionKey: String) : LanguageSection{
        // With the default prefix, an empty key gives "languages_active.dat", while key "chat"
        // gives "languages_active_chat.dat".
        val postfixFileName = if (sectionKey.isNotEmpty()) "_$sectionKey" else ""

        val activeLanguages = ActiveLanguages(
            firstLangCode, secondLangCode, languageHelper,
            context.getSharedPreferences(
                prefixSharedPreference + "_active" + postfixFileName + ".dat",
                Context.MODE_PRIVATE
            )
        )

        val selectedLanguageHistory = SelectedLanguageHistory(
            languageHelper,
            context.getSharedPreferences(
                prefixSharedPreference + "_history" + postfixFileName + ".dat",
                Context.MODE_PRIVATE
            )
        )

        val shortcutsLanguagesHistory = ShortcutsLanguagesHistory(
            languageHelper,
            context.getSharedPreferences(
                prefixSharedPreference + "_history" + postfixFileName + ".dat",
                Context.MODE_PRIVATE
            )
        )

        val recommended = languageHelper.getRecommendedLanguages(firstLangCode)
        if (recommended != null){
            val recentLanguages = selectedLanguageHistory.getRecentLanguages()
            // Tops the recent list up to five entries. For example, with 2 recent languages toFill
            // is 3, so the first 3 recommended codes not already recent are added in reverse
            // order. The 2 recent ones are then re-added oldest first, which keeps them above the
            // recommendations.
            val toFill = MAX_RECOMMENDED_LANGUAGES - recentLanguages.size
            if (toFill > 0){
                val codes = recentLanguages.map { it.languageCode }
                val notRecent = recommended.filterNot { codes.contains(it) }
                notRecent.subList(0, min(toFill, notRecent.size))
                        .reversed().forEach { selectedLanguageHistory.addNewHistory(it) }

                recentLanguages.reversed().forEach { selectedLanguageHistory.addNewHistory(it.languageCode) }
            }
            // Shortcuts are seeded only when none are stored yet, pairing firstLangCode with every
            // recommended code.
            if (shortcutsLanguagesHistory.getShortcuts().isEmpty()){
                recommended.forEach { shortcutsLanguagesHistory.addShortcut(firstLangCode, it) }
            }
        }

        val section = LanguageSection(activeLanguages, selectedLanguageHistory, shortcutsLanguagesHistory)
        sections[sectionKey] = section
        return section
    }

    companion object {
        /**
         * Target size of the seeded recent list in createSection.
         */
        private const val MAX_RECOMMENDED_LANGUAGES = 5

    }
}
