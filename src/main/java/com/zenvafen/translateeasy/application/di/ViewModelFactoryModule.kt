/*
 * Supplies the ViewModel factories for the main and loading screens, handing each the repository
 * or premium helper it needs from elsewhere in the graph. Both factories are ApplicationScope, so
 * each is built once per scoped component and reused.
 */
package com.zenvafen.translateeasy.application.di

import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository
import com.zenvafen.translateeasy.application.di.DaggerScope.ApplicationScope
import com.zenvafen.translateeasy.loading.LoadingVMFactory
import com.zenvafen.translateeasy.repositories.ConfigRepositoryFirebase
import com.zenvafen.translateeasy.viewmodel.MainActivityVMFactory
import dagger.Module
import dagger.Provides

@Module
class ViewModelFactoryModule {

    @ApplicationScope
    @Provides
    fun provideMainViewModelFactory(
        subscriptionReminderRepository: SubscriptionReminderRepository
    ): MainActivityVMFactory {
        // The main-screen factory receives only the subscription reminder repository.
        return MainActivityVMFactory(subscriptionReminderRepository)
    }

    @ApplicationScope
    @Provides
    fun provideLoadingVMFactory(
        premiumHelper: PremiumHelper,
        configRepository: ConfigRepositoryFirebase
    ): LoadingVMFactory {
        // Takes the concrete ConfigRepositoryFirebase rather than PremiumPanelExtraConfig. Through
        // the scoped bindings, it is the same instance the premium helper receives.
        return LoadingVMFactory(premiumHelper, configRepository)
    }
}
