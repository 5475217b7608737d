/*
 * Groups the three per-section stores that LanguageHistoryV2Impl builds and caches under one key.
 */
package com.zenvafen.helper.translate.language

data class LanguageSection(val activeLanguages: ActiveLanguages,
                      val selectedLanguageHistory: SelectedLanguageHistory,
                      val shortcuts : ShortcutsLanguagesHistory,)
