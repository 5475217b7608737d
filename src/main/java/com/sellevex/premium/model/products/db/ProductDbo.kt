package com.sellevex.premium.model.products.db

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.sellevex.premium.model.products.ProductData

/**
 * One product per productId, with regular and optional promotional period and price stored under
 * reg_ and prom_ prefixed columns.
 */
@Entity
internal data class ProductDbo (
    @PrimaryKey val productId: String,
    @Embedded(prefix = "reg_") val regular: PeriodAndPriceDbo,
    @Embedded(prefix = "prom_") val promotional: PeriodAndPriceDbo?
) {
    /**
     * A null promotional stays null; a bad unit in either part throws.
     */
    @Throws(ParseDboException::class)
    internal fun toModel() = ProductData(productId, regular.toModel(), promotional?.toModel())
}
