/*
 * Parses billing period strings into a single count in one unit. parsePeriod scans the string for
 * number-letter pairs and ignores every other character. When several units appear, the larger
 * units are folded into the smallest one present.
 */
package com.sellevex.premium.visual

data class PeriodTime(
    val value: kotlin.Int,
    val unit: PeriodUnit
) {
    companion object {
        /**
         * rePeriod isolates each number-letter pair; the two smaller regexes then pull the letter
         * and the number back out of that pair.
         */
        private val rePeriod = Regex("((\\d+)([DWMY]))")
        private val rePeriodUnit = Regex("([DWMY])")
        private val rePeriodValue = Regex("(\\d+)")

        // parse P1Y for 1 year etc
        // you can also parse for more than one time unit during parsing
        // the units are then combined into the smallest unit given
        fun parsePeriod(period: String): PeriodTime? {
            var days = 0
            var weeks = 0
            var months = 0
            var years = 0

            // If a unit appears twice, the later pair overwrites the earlier one; zero values and
            // numbers too large for an Int are ignored.
            rePeriod.findAll(period).forEach {
                val unit = PeriodUnit.findByCode(
                    rePeriodUnit.find(it.value)?.value.orEmpty()
                )

                val value = rePeriodValue.find(it.value)?.value?.toIntOrNull()

                if (unit != null && value != null && value > 0) {
                    when (unit) {
                        PeriodUnit.DAY -> days = value
                        PeriodUnit.WEEK -> weeks = value
                        PeriodUnit.MONTH -> months = value
                        PeriodUnit.YEAR -> years = value
                    }
                }
            }

            // Each step adds only when the smaller unit was itself present, using 12 months per
            // year, 4 weeks per month and 7 days per week. For example, P1Y2M gives 14 months, and
            // P2W3D gives 17 days.
            if (months > 0) months += years * 12
            if (weeks > 0) weeks += months * 4
            if (days > 0) days += weeks * 7

            return when {
                days > 0 -> PeriodTime(days, PeriodUnit.DAY)
                weeks > 0 -> PeriodTime(weeks, PeriodUnit.WEEK)
                months > 0 -> PeriodTime(months, PeriodUnit.MONTH)
                years > 0 -> PeriodTime(years, PeriodUnit.YEAR)
                else -> null
            }
        }
    }
}
