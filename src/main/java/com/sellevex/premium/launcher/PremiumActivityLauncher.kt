/*
 * One no-argument call; all settings come from how the builder made it.
 */
package com.sellevex.premium.launcher

/**
 * Opens a premium panel as it was configured by its builder.
 */
interface PremiumActivityLauncher {
    fun launch()
}
