/*
 * Keeps a price as a raw amount and its display text, copied straight into Price.
 */
package com.sellevex.premium.model.products.db

import androidx.room.Entity

import com.sellevex.premium.model.products.Price

@Entity
internal data class PriceDbo (
    val amount: Long,
    val formatted: String
) {
    internal fun toModel() = Price(amount, formatted)
}
