/*
 * Wraps one entry's senses, each carrying its own definitions and examples.
 */
package com.sellevex.oxford.entities.entries

data class Entry(
    val senses: List<Sense>
)
