/*
 * Holds a subscription price as display strings plus micro-unit amounts. formatPrice passes the
 * same strings to both the googlePlay fields and the regular/promotional fields, so each pair
 * holds the same value.
 */
package com.sellevex.premium.visual

class Price private constructor(
    val googlePlayRegularPrice: String?,
    val googlePlayPromotionalPrice: String,

    val regular: String,
    val regularAmountMicro: Long,

    val promotional: String,
    val promotionalAmountMicro: Long,
) {
    companion object {
        @JvmStatic
        fun formatPrice(
            regularPrice: String,
            promotionalPrice: String,
            regularAmountMicro: Long,
            promotionalAmountMicro: Long
        ): Price =
            Price(
                regularPrice,
                promotionalPrice,
                regularPrice,
                regularAmountMicro,
                promotionalPrice,
                promotionalAmountMicro
            )
    }
}
