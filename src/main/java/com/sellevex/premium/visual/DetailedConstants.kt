/*
 * Each property is an Int resource id, not text, and callers must resolve it through resources
 * before showing it.
 */
package com.sellevex.premium.visual

/**
 * String resources naming each period unit: singular, plural and the per-unit form shown after a
 * price.
 */
interface DetailedConstants {
    val day: Int
    val days: Int
    val aDay: Int

    val week: Int
    val weeks: Int
    val aWeek: Int

    val month: Int
    val months: Int
    val aMonth: Int

    val year: Int
    val years: Int
    val aYear: Int
}
