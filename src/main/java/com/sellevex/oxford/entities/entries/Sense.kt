/*
 * One meaning of a word: definitions and examples are nullable, so readers must handle null.
 */
package com.sellevex.oxford.entities.entries

data class Sense(
    val definitions: List<String>?,
    val examples: List<Example>?,
    val id: String
)
