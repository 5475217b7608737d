/*
 * Binds SubscriptionListener to the GMS subscription helper, built on the injected
 * RobustBillingClient and DetailedConstants. ProductsManager and the conversation-panel factory
 * receive this listener.
 */
package com.zenvafen.translateeasy.application.di

import com.sellevex.premium.configuration.Configuration
import com.sellevex.premium.gms.RobustBillingClient
import com.sellevex.premium.gms.SubscriptionHelperGMS
import com.sellevex.premium.subscription.SubscriptionListener
import com.sellevex.premium.visual.DetailedConstants
import com.zenvafen.translateeasy.application.di.DaggerScope.ApplicationScope
import dagger.Module
import dagger.Provides

@Module
class SubscriptionModule {

    @ApplicationScope
    @Provides
    fun providesSubscriptionListener(
        robustBillingClient: RobustBillingClient,
        detailedConstants: DetailedConstants
    ): SubscriptionListener {
        // A default Configuration is created inline rather than injected, so no other binding
        // supplies or shares it.
        return SubscriptionHelperGMS(
            robustBillingClient, detailedConstants, Configuration()
        )
    }

}
