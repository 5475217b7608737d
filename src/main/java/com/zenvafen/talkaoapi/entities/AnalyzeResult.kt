/*
 * Holds the verbs found by an analysis as a list of verb results.
 */
package com.zenvafen.talkaoapi.entities

data class AnalyzeResult(
    val verbs: List<VerbResult>
)
