/*
 * Holds one base form, by id and text, that an entry inflects.
 */
package com.sellevex.oxford.entities.lemmas

data class InflectionOf(
    val id: String,
    val text: String
)
