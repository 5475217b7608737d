/*
 * Holds the application, screen and section naming a tooltip hook, compared by value.
 */
package com.sellevex.helper.tooltips

data class TooltipHook(
    val application: String,
    val screen: String,
    val section: String
)
