/*
 * Binds the LoadingHelper interface to LoadingHelperGms for the loading subcomponent, building it
 * from the premium helper, both billing clients and the reminder repository resolved elsewhere in
 * the graph. Because it is ActivityScope, each new loading subcomponent gets its own helper.
 */
package com.zenvafen.translateeasy.application.di

import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository
import com.sellevex.premium.gms.LoadingHelperGms
import com.sellevex.premium.gms.RobustBillingClient
import com.sellevex.premium.loading.LoadingHelper
import com.zenvafen.billing.billingapi.BillingApiClient
import com.zenvafen.translateeasy.application.di.DaggerScope.ActivityScope
import dagger.Module
import dagger.Provides

@Module
class LoadingModule {

    @ActivityScope
    @Provides
    fun provideLoadingHelper(
        premiumHelper: PremiumHelper,
        robustBillingClient: RobustBillingClient,
        billingApiClient: BillingApiClient,
        subscriptionReminderRepository: SubscriptionReminderRepository
    ): LoadingHelper {

        // The arguments are positional, so their order must match the LoadingHelperGms
        // constructor.
        return LoadingHelperGms(
            premiumHelper,
            robustBillingClient,
            billingApiClient,
            subscriptionReminderRepository
        )
    }

}
