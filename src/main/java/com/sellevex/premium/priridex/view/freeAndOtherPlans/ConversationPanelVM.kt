/*
 * View model that gives the conversation panel four subscription choices, each built from a
 * product id read from PremiumHelper. Everything else is inherited from PanelVM, which receives
 * the helper, listener and details.
 */
package com.sellevex.premium.priridex.view.freeAndOtherPlans

import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.subscription.SubscriptionListener
import com.sellevex.premium.view.vm.PanelVM
import com.sellevex.premium.visual.PremiumDetails
import com.sellevex.premium.visual.PremiumOptionBinding

class ConversationPanelVM (
    premiumHelper: PremiumHelper,
    subscriptionListener: SubscriptionListener,
    premiumDetails: PremiumDetails
) : PanelVM(premiumHelper, subscriptionListener, premiumDetails) {

    /**
     * These initializers run after the PanelVM constructor, so mPremiumHelper is already set when
     * the product ids are read.
     */
    val yearTrialOption = PremiumOptionBinding(mPremiumHelper.getSubscriptionYearlyTrial().productId)
    val weekOption = PremiumOptionBinding(mPremiumHelper.getSubscriptionWeekly().productId)
    val monthOption = PremiumOptionBinding(mPremiumHelper.getSubscriptionMonthly().productId)
    val yearOption = PremiumOptionBinding(mPremiumHelper.getSubscriptionYearly().productId)

    /**
     * Returns a new list on each call with the options in this order: yearly trial, weekly,
     * monthly, yearly.
     */
    override fun getPremiumOptions(): List<PremiumOptionBinding> =
        listOf(yearTrialOption, weekOption, monthOption, yearOption)

}
