/*
 * One looked-up word with its id, language and lexical entries.
 */
package com.sellevex.oxford.entities.lemmas

data class Result(
    val id: String,
    val language: String,
    val lexicalEntries: List<LexicalEntry>,
    val word: String
)
