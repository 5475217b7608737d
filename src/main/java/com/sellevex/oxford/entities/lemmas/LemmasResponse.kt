/*
 * Top-level lemma reply pairing provider metadata with a list of results.
 */
package com.sellevex.oxford.entities.lemmas

data class LemmasResponse(
    val metadata: Metadata,
    val results: List<Result>
)
