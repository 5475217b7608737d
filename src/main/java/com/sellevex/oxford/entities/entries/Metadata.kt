/*
 * Three plain strings describing the response's operation, provider and schema.
 */
package com.sellevex.oxford.entities.entries

data class Metadata(
    val operation: String,
    val provider: String,
    val schema: String
)
