/*
 * Plain mutable holder for one option; by default it is disabled, without price, period or trial.
 */
package com.sellevex.premium.model

class PremiumOption(
    val optionId: String,
    var enabled: Boolean = false,
    var detailedPrice: com.sellevex.premium.visual.Price? = null,
    var detailedPeriod: com.sellevex.premium.visual.Period? = null,
    var haveTrial: Boolean = false
)
