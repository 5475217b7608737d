/*
 * Pairs a period with its price and converts both parts together into one database object.
 */
package com.sellevex.premium.model.products

import com.sellevex.premium.model.products.db.PeriodAndPriceDbo

data class PeriodAndPrice(
    val period: Period,
    val price: Price
) {

    internal fun toDbo() =
        PeriodAndPriceDbo(
            period = period.toDbo(),
            price = price.toDbo()
        )

}
