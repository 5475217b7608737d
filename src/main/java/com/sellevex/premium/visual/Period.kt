/*
 * Builds display data from Google Play billing period strings. formatPeriod parses both strings
 * with PeriodTime.parsePeriod, then resolves unit words to string resource ids through
 * DetailedConstants and stores them in ObservableInt fields that the binding adapters read with
 * get(). The constructor is private, so instances come from empty() or formatPeriod. A period that
 * fails to parse falls back to lib_premium_empty and an empty duration string.
 */
package com.sellevex.premium.visual

import androidx.databinding.ObservableInt

class Period private constructor(
    val googlePlayRegularPeriod: String,
    val googlePlayPromotionalPeriod: String,

    val regularPeriodTime: PeriodTime?, // regular billing period, can be null
    val promotionalPeriodTime: PeriodTime?, // promotional billing period, can be null

    val regularTimeUnit: ObservableInt = ObservableInt(
        R.string.lib_premium_empty
    ),
    val promotionalDuration: String = "", // promotional duration number
    val promotionalTimeUnit: ObservableInt = ObservableInt(
        R.string.lib_premium_empty
    )
) {
    companion object {
        @JvmStatic
        fun empty(): Period =
            Period("", "", null, null)

        @JvmStatic
        fun formatPeriod(
            regularPeriod: String,
            promotionalPeriod: String,
            detailedConstants: DetailedConstants
        ): Period {
            val regularPeriodTime = PeriodTime.parsePeriod(regularPeriod)
            val promotionalPeriodTime = PeriodTime.parsePeriod(promotionalPeriod)

            // The promotional duration is the parsed value as text, for example "3" for P3D, or ""
            // when there is no promotional period.
            return Period(
                regularPeriod,
                promotionalPeriod,
                regularPeriodTime,
                promotionalPeriodTime,
                ObservableInt(
                    regularPeriodTime?.let {
                        // Only the unit is checked, so P1M and P3M both map to aMonth.
                        when (it.unit) {
                            PeriodUnit.DAY -> detailedConstants.aDay
                            PeriodUnit.WEEK -> detailedConstants.aWeek
                            PeriodUnit.MONTH -> detailedConstants.aMonth
                            PeriodUnit.YEAR -> detailedConstants.aYear
                        }
                    }
                        ?: R.string.lib_premium_empty
                ),
                (promotionalPeriodTime?.value?.toString() ?: ""),
                ObservableInt(
                    promotionalPeriodTime?.let {
                        // A value of exactly 1 picks the singular id; for example, P3D gives days
                        // and P1W gives week.
                        val isSingular = it.value == 1

                        when (it.unit) {
                            PeriodUnit.DAY ->
                                if (isSingular) detailedConstants.day else detailedConstants.days

                            PeriodUnit.WEEK ->
                                if (isSingular) detailedConstants.week else detailedConstants.weeks

                            PeriodUnit.MONTH ->
                                if (isSingular) detailedConstants.month else detailedConstants.months

                            PeriodUnit.YEAR ->
                                if (isSingular) detailedConstants.year else detailedConstants.years
                        }
                    }
                        ?: R.string.lib_premium_empty
                )
            )
        }
    }
}
