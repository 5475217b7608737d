/*
 * Pairs an optional Int with an optional String, both null by default.
 */
package com.sellevex.core.type

open class IntString(
    val intValue: Int? = null,
    val stringValue: kotlin.String? = null
)
