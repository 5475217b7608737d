/*
 * Root of the lookup response, holding metadata and a list of matched results.
 */
package com.sellevex.oxford.entities.entries

data class EntriesResponse(
    val id: String,
    val metadata: Metadata,
    val results: List<Result>,
    val word: String
)
