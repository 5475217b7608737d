/*
 * Price as an amount plus display text; toDbo stores amountMicro under the field named amount.
 */
package com.sellevex.premium.model.products

import com.sellevex.premium.model.products.db.PriceDbo

data class Price(
    val amountMicro: Long,
    val formatted: String
) {

    internal fun toDbo() =
        PriceDbo(
            amount = amountMicro,
            formatted = formatted
        )
}
