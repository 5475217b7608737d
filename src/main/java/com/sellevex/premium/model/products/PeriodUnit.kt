/*
 * Units of a period keyed by their ISO 8601 letter; lookup is case-sensitive, and an unknown
 * letter gives null.
 */
package com.sellevex.premium.model.products

enum class PeriodUnit(val iso8601: String) {
    DAY("D"),
    WEEK("W"),
    MONTH("M"),
    YEAR("Y");

    companion object {
        fun fromISO8601(iso8601: String): PeriodUnit? =
            values().firstOrNull { it: PeriodUnit -> it.iso8601 == iso8601 }
    }
}
