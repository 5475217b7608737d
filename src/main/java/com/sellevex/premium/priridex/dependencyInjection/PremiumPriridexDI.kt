/*
 * Builds the priridex panel component once, from four values the app passes in, so the panel
 * activities can be injected from it. The app exposes the built object through Provider, which is
 * how the panels reach it.
 */
package com.sellevex.premium.priridex.dependencyInjection

import com.sellevex.premium.priridex.view.ConversationPanelVMFactory
import com.sellevex.premium.visual.DetailedConstants
import com.sellevex.premium.visual.PremiumDetails

/**
 * Injection graph of the priridex premium panels, built from what the app provides.
 */
class PremiumPriridexDI(
    conversationPanelVMFactory: ConversationPanelVMFactory,
    detailedConstants: DetailedConstants,
    limitedOfferDetails: PremiumDetails,
    conversationPanelDetails: PremiumDetails
) {

    /**
     * Built eagerly in the constructor. Each PremiumPriridexDI holds its own component, so scoped
     * bindings are shared only within one instance. The two PremiumDetails arguments have the same
     * type: swapping them still compiles but gives each panel the other panel's rows.
     */
    val premiumPriridexComponent: PremiumPriridexComponent = DaggerPremiumPriridexComponent.builder()
        .premiumPriridexModule(
            PremiumPriridexModule(
                conversationPanelVMFactory,
                detailedConstants,
                limitedOfferDetails,
                conversationPanelDetails
            )
        )
        .build()

    /**
     * Implemented by the Application that hosts the panels.
     */
    interface Provider {
        fun getPremiumPriridexDI(): PremiumPriridexDI
    }
}
