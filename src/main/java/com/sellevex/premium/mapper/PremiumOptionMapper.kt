/*
 * Copies option state both ways between the bound view form and the plain PremiumOption model,
 * through each field's get and set.
 */
package com.sellevex.premium.mapper

fun com.sellevex.premium.visual.PremiumOptionBinding.toModel() =
    com.sellevex.premium.model.PremiumOption(
        optionId,
        enabled.get(),
        detailedPrice.get(),
        detailedPeriod.get(),
        haveTrial.get()
    )

fun com.sellevex.premium.model.PremiumOption.fillBinding(binding: com.sellevex.premium.visual.PremiumOptionBinding): com.sellevex.premium.visual.PremiumOptionBinding =
    binding.apply {
        // The labels name the source option because inside apply the bare names refer to the
        // binding; optionId is not copied.
        detailedPrice.set(this@fillBinding.detailedPrice)
        detailedPeriod.set(this@fillBinding.detailedPeriod)
        enabled.set(this@fillBinding.enabled)
        haveTrial.set(this@fillBinding.haveTrial)
    }
