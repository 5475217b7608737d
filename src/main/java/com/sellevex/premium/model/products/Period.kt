/*
 * Models a repeat period as a count and a unit, writes it as ISO 8601 duration text, parses such
 * text back, and converts itself to a database object.
 */
package com.sellevex.premium.model.products

import com.sellevex.premium.model.products.db.ParseDboException
import com.sellevex.premium.model.products.db.PeriodDbo
import kotlin.text.Regex

data class Period(
    val times: Int,
    val unit: PeriodUnit
) {

    /**
     * For example, Period(3, WEEK) becomes P3W.
     */
    fun toISO8601(): String =
        "P$times${unit.iso8601}"

    @Throws(ParseDboException::class)
    internal fun toDbo() =
        PeriodDbo(
            times = times,
            unit = unit.iso8601
        )

    companion object {
        private val rePeriod = Regex("(\\d+)([DWMY])")

        // Takes the first digits-plus-letter match anywhere in the text, so P1M gives Period(1,
        // MONTH) and P1Y2M gives Period(1, YEAR); the result is null when nothing matches or the
        // digits overflow Int.
        fun formatPeriod(sPeriod: String): Period? {
            return rePeriod.find(sPeriod)?.groupValues?.let {
                val periodInt = it.getOrNull(1)?.toIntOrNull() ?: return null
                val periodUnit = it.getOrNull(2)?.let {
                    when(it) {
                        "D" -> PeriodUnit.DAY
                        "W" -> PeriodUnit.WEEK
                        "M" -> PeriodUnit.MONTH
                        "Y" -> PeriodUnit.YEAR
                        else -> null
                    }
                } ?: return null

                Period(periodInt, periodUnit)
            }
        }
    }
}
