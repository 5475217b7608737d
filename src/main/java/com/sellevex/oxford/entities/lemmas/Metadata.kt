/*
 * Carries only the provider name reported with a lemma response.
 */
package com.sellevex.oxford.entities.lemmas

data class Metadata(
    val provider: String
)
