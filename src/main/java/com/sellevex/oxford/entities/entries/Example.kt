/*
 * Carries the text of one usage example, referenced from a sense.
 */
package com.sellevex.oxford.entities.entries

data class Example(
    val text: String
)
