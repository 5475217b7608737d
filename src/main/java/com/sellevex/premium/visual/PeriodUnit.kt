/*
 * Billing period units keyed by their period-string letter; findByCode returns null for any other
 * code.
 */
package com.sellevex.premium.visual

enum class PeriodUnit(
    val code: String,
) {
    DAY("D"),
    WEEK("W"),
    MONTH("M"),
    YEAR("Y");

    companion object {
        fun findByCode(code: String): PeriodUnit? {
            return values().find { it.code == code }
        }
    }
}
