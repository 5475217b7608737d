/*
 * Supplies this library's string resource ids for the DetailedConstants contract that
 * Period.formatPeriod reads. The singular and plural forms label promotional durations, and the "a
 * ..." forms label the regular billing unit.
 */
package com.sellevex.premium.visual

class DetailedConstantsImpl : DetailedConstants {
    override val day: Int = R.string.lib_premium_day
    override val days: Int = R.string.lib_premium_days
    override val aDay: Int = R.string.lib_premium_a_day

    override val week: Int = R.string.lib_premium_week
    override val weeks: Int = R.string.lib_premium_weeks
    override val aWeek: Int = R.string.lib_premium_a_week

    override val month: Int = R.string.lib_premium_month
    override val months: Int = R.string.lib_premium_months
    override val aMonth: Int = R.string.lib_premium_a_month

    override val year: Int = R.string.lib_premium_year
    override val years: Int = R.string.lib_premium_years
    override val aYear: Int = R.string.lib_premium_a_year
}
