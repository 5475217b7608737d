/*
 * Describes a product with its regular period and price and an optional promotional one, converts
 * itself to a database object, and writes display values into an option binding.
 */
package com.sellevex.premium.model.products

import com.sellevex.premium.model.products.db.ProductDbo
import com.sellevex.premium.visual.DetailedConstants
import com.sellevex.premium.visual.PremiumOptionBinding

data class ProductData(
    val productId: String,
    val regular: PeriodAndPrice,
    val promotional: PeriodAndPrice?
) {

    internal fun toDbo() =
        ProductDbo(
            productId = productId,
            regular = regular.toDbo(),
            promotional = promotional?.toDbo()
        )

    /**
     * Mutates and returns the same binding; missing promotional data is passed on as an empty
     * string and zero, haveTrial is true exactly when a promotional phase exists, and enabled is
     * always set.
     */
    fun fillInOption(
        option: PremiumOptionBinding,
        detailedConstants: DetailedConstants
    ): PremiumOptionBinding {
        option.detailedPrice.set(
            com.sellevex.premium.visual.Price.formatPrice(
                this.regular.price.formatted,
                this.promotional?.price?.formatted ?: "",
                this.regular.price.amountMicro,
                this.promotional?.price?.amountMicro ?: 0
            )
        )
        option.detailedPeriod.set(
            com.sellevex.premium.visual.Period.formatPeriod(
                this.regular.period.toISO8601(),
                this.promotional?.period?.toISO8601() ?: "",
                detailedConstants
            )
        )
        option.haveTrial.set(this.promotional != null)
        option.enabled.set(true)

        return option
    }
}
