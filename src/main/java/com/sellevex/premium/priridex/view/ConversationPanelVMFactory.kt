/*
 * ViewModelProvider factory for the two priridex panel view models. Both share premiumHelper and
 * subscriptionListener, but each gets its own PremiumDetails: conversationPanelDetails goes to
 * ConversationPanelVM and limitedOfferDetails goes to LimitedOfferVM.
 */
package com.sellevex.premium.priridex.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.priridex.view.freeAndOtherPlans.ConversationPanelVM
import com.sellevex.premium.priridex.view.limitedOffer.LimitedOfferVM
import com.sellevex.premium.subscription.SubscriptionListener
import com.sellevex.premium.visual.PremiumDetails

/**
 * Builds the view models of the conversation and limited-offer panels, each with its own details.
 */
class ConversationPanelVMFactory(
    private val premiumHelper: PremiumHelper,
    private val subscriptionListener: SubscriptionListener,
    private val limitedOfferDetails: PremiumDetails,
    private val conversationPanelDetails: PremiumDetails
) : ViewModelProvider.Factory {

    /**
     * The casts hold because each branch builds an instance of the class its isAssignableFrom test
     * has just matched.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom matches the class itself or any supertype of it, so a request for
            // plain ViewModel takes this first branch.
            modelClass.isAssignableFrom(ConversationPanelVM::class.java) ->
                ConversationPanelVM(premiumHelper, subscriptionListener, conversationPanelDetails) as T
            // Any other class, such as a third panel's view model, falls through to the
            // IllegalArgumentException.
            modelClass.isAssignableFrom(LimitedOfferVM::class.java) ->
                LimitedOfferVM(premiumHelper, subscriptionListener, limitedOfferDetails) as T
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
