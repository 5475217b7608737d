/*
 * Compares subscription prices on different billing periods by scaling each price to a per-year
 * amount in micros. It returns the percentage difference from a reference price.
 */
package com.sellevex.premium.visual

object PriceUtils {

    fun differencePercent(
        periodTime: PeriodTime,
        priceMicro: Long,
        periodTimeRef: PeriodTime,
        priceMicroRef: Long
    ): Float {
        val unit = PeriodUnit.YEAR

        val price = priceAt(periodTime, priceMicro, unit)
        val priceRef = priceAt(periodTimeRef, priceMicroRef, unit)

        // Example: 50,000,000 micros per P1Y against 5,000,000 micros per P1M gives 60,000,000 for
        // the reference, so the result is about -16.67. A reference of zero or less returns 0
        // instead of dividing.
        return if (priceRef > 0) (price - priceRef) * 100f / priceRef else 0f
    }

    fun priceAt(periodTime: PeriodTime, priceMicro: Long, unit: PeriodUnit): Long {
        // The price is scaled by (periods per year / period length) / (target units per year); for
        // example, 5,000,000 micros for P1M, converted to YEAR, is 5,000,000 × 12 / 1 / 1 =
        // 60,000,000. The result is truncated to a Long.
        val price = 1f * priceMicro *
                (timesInYear(periodTime.unit) / periodTime.value / timesInYear(unit))

        return price.toLong()
    }

    private fun timesInYear(unit: PeriodUnit) =
        when (unit) {
            PeriodUnit.DAY -> 365f
            // The number of weeks in a 365-day year.
            PeriodUnit.WEEK -> 52.1429f
            PeriodUnit.MONTH -> 12f
            PeriodUnit.YEAR -> 1f
        }
}
