/*
 * One entry's text, language and category, plus the base forms it inflects.
 */
package com.sellevex.oxford.entities.lemmas

import com.sellevex.oxford.entities.LexicalCategory

data class LexicalEntry(
    val inflectionOf: List<InflectionOf>,
    val language: String,
    val lexicalCategory: LexicalCategory,
    val text: String
)
