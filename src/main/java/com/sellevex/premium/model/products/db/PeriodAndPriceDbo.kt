package com.sellevex.premium.model.products.db

import androidx.room.Embedded
import androidx.room.Entity

import com.sellevex.premium.model.products.PeriodAndPrice

/**
 * Room stores this embedded: the period columns (times, unit) and the price columns (amount,
 * formatted) keep their names under the prefix of the product field.
 */
@Entity
internal data class PeriodAndPriceDbo (
    @Embedded val period: PeriodDbo,
    @Embedded val price: PriceDbo
) {
    @Throws(ParseDboException::class)
    internal fun toModel() = PeriodAndPrice(period = period.toModel(), price = price.toModel())
}
