/*
 * View model of the limited-offer panel. It reuses PanelVM's behaviour and offers exactly one
 * subscription option, whose product id is read from premiumHelper once, when the view model is
 * created.
 */
package com.sellevex.premium.priridex.view.limitedOffer

import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.subscription.SubscriptionListener
import com.sellevex.premium.view.vm.PanelVM
import com.sellevex.premium.visual.PremiumDetails
import com.sellevex.premium.visual.PremiumOptionBinding

class LimitedOfferVM(
    premiumHelper: PremiumHelper,
    subscriptionListener: SubscriptionListener,
    premiumDetails: PremiumDetails
) : PanelVM(premiumHelper, subscriptionListener, premiumDetails) {

    /**
     * The single option of the panel: the limited-offer subscription.
     */
    val option = PremiumOptionBinding(mPremiumHelper.getSubscriptionLimitedOffer().productId)

    /**
     * Every call returns a new one-element list that holds the same option instance.
     */
    override fun getPremiumOptions(): List<PremiumOptionBinding> = listOf(option)
}
