/*
 * Provides the Firebase-backed config repository and exposes that same object as
 * PremiumPanelExtraConfig, so premium code and direct users share one remote-config state.
 */
package com.zenvafen.translateeasy.application.di

import android.content.Context
import com.google.gson.Gson
import com.zenvafen.translateeasy.application.AppSettings
import com.zenvafen.translateeasy.application.di.DaggerScope.ApplicationScope
import com.zenvafen.translateeasy.premium.PremiumPanelExtraConfig
import com.zenvafen.translateeasy.repositories.ConfigRepositoryFirebase
import dagger.Module
import dagger.Provides

@Module
class RepositoryModule {

    @ApplicationScope
    @Provides
    fun providesConfigRepository(
        context: Context,
        gson: Gson,
        appSettings: AppSettings
    ): ConfigRepositoryFirebase {
        return ConfigRepositoryFirebase(context, gson, appSettings.getRemoteConfig(), false)
    }

    @ApplicationScope
    @Provides
    fun providesPremiumPanelExtraConfig(
        configRepository: ConfigRepositoryFirebase
    ): PremiumPanelExtraConfig {
        // No new object is made here. ConfigRepositoryFirebase is a PremiumPanelExtraConfig, and
        // returning the scoped instance makes both bindings refer to one repository.
        return configRepository
    }
}
