/*
 * Binds the four objects passed to its constructor into the PremiumPriridex Dagger scope, so a
 * component built with this module hands its consumers exactly those instances. The two
 * PremiumDetails have the same type, so Dagger tells them apart only by their @Named qualifiers.
 */
package com.sellevex.premium.priridex.dependencyInjection

import com.sellevex.premium.priridex.view.ConversationPanelVMFactory
import com.sellevex.premium.visual.DetailedConstants
import com.sellevex.premium.visual.PremiumDetails
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * Hands the instances it was built with to the PremiumPriridex scope; it creates nothing, so each
 * provider returns the same object the caller passed in.
 */
@Module
class PremiumPriridexModule constructor(
    private val conversationPanelVMFactory: ConversationPanelVMFactory,
    private val detailedConstants: DetailedConstants,
    private val limitedOfferDetails: PremiumDetails,
    private val conversationPanelDetails: PremiumDetails
) {

    @Scopes.PremiumPriridex
    @Provides
    fun provideConversationPanelVMFactory(): ConversationPanelVMFactory {
        return this.conversationPanelVMFactory
    }

    @Scopes.PremiumPriridex
    @Provides
    fun provideDetailedConstants() : DetailedConstants {
        return this.detailedConstants
    }

    /**
     * Without this qualifier, the two PremiumDetails providers would bind the same type, and
     * Dagger would report a duplicate binding.
     */
    @Scopes.PremiumPriridex
    @Provides
    @Named(LIMITED_OFFER_DETAILS)
    fun provideLimitedOfferDetails(): PremiumDetails {
        return this.limitedOfferDetails
    }

    @Scopes.PremiumPriridex
    @Provides
    @Named(CONVERSATION_PANEL_DETAILS)
    fun provideConversationPanelDetails(): PremiumDetails {
        return this.conversationPanelDetails
    }

    companion object {
        const val LIMITED_OFFER_DETAILS = "LIMITED_OFFER_DETAILS"
        const val CONVERSATION_PANEL_DETAILS = "CONVERSATION_PANEL_DETAILS"
    }

}
