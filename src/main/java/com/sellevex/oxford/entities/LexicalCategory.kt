/*
 * Pairs a word-class category's id with its display text.
 */
package com.sellevex.oxford.entities

data class LexicalCategory(
    val id: String,
    val text: String
)
