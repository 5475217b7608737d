/*
 * Ties one headword's text and language to its category and its entries.
 */
package com.sellevex.oxford.entities.entries

import com.sellevex.oxford.entities.LexicalCategory

data class LexicalEntry(
    val language: String,
    val lexicalCategory: LexicalCategory,
    val text: String,
    val entries: List<Entry>
)
