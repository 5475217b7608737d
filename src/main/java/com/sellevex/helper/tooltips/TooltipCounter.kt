/*
 * Holds the application, screen and section naming a tooltip counter, compared by value.
 */
package com.sellevex.helper.tooltips

data class TooltipCounter(
    val application: String,
    val screen: String,
    val section: String
)
