/*
 * One matched word with its language, type and nested lexical entries.
 */
package com.sellevex.oxford.entities.entries

data class Result(
    val id: String,
    val language: String,
    val lexicalEntries: List<LexicalEntry>,
    val type: String,
    val word: String
)
