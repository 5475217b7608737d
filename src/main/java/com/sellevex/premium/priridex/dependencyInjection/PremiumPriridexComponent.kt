/*
 * Dagger component for the priridex premium panels. It takes its bindings from
 * PremiumPriridexModule, and each inject method fills the injected fields of one of the two panel
 * activities.
 */
package com.sellevex.premium.priridex.dependencyInjection

import com.sellevex.premium.priridex.view.freeAndOtherPlans.ActivityConversationPanel
import com.sellevex.premium.priridex.view.limitedOffer.ActivityLimitedOffer
import dagger.Component

@Scopes.PremiumPriridex
@Component(modules = [PremiumPriridexModule::class])
interface PremiumPriridexComponent {
    fun inject(activityConversationPanel: ActivityConversationPanel)

    fun inject(activityLimitedOffer: ActivityLimitedOffer)
}
