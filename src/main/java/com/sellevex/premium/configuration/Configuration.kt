/*
 * Mutable flag; simulatePurchase() sets it and returns this for chaining.
 */
package com.sellevex.premium.configuration

data class Configuration(
    var simulatePurchase: Boolean = false
) {
    fun simulatePurchase(): Configuration {
        simulatePurchase = true
        return this
    }
}
