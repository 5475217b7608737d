/*
 * Pairs a source and a target locale with a pinned flag; data-class equality compares all three.
 */
package com.zenvafen.helper.model

import com.zenvafen.helper.translate.ExtendedLocale

data class LanguageShortcut(val from: ExtendedLocale, val to: ExtendedLocale, val pinned: Boolean)
