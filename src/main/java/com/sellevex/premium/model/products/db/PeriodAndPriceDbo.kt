package com.sellevex.premium.model.products.db

import androidx.room.Embedded
import androidx.room.Entity

import com.sellevex.premium.model.products.PeriodAndPrice

/**
 * Room stores this embedded, so the period columns keep their names and the price columns get the
 * "price_" prefix to avoid clashing.
 */
@Entity
internal data class PeriodAndPriceDbo (
    @Embedded val period: PeriodDbo,
    @Embedded(prefix = "price_") val price: PriceDbo
) {
    @Throws(ParseDboException::class)
    internal fun toModel() = PeriodAndPrice(period = period.toModel(), price = price.toModel())
}
