/*
 * Supplies ad objects to the Dagger graph. Each provider is ApplicationScope, so one helper and
 * one consent manager are built per scoped component and shared by every injection point.
 */
package com.zenvafen.translateeasy.application.di

import android.content.Context
import com.sellevex.mediacion.admob.consent.GoogleMobileAdsConsentManager
import com.zenvafen.translateeasy.ads.AdsHelpers
import com.zenvafen.translateeasy.application.di.DaggerScope.ApplicationScope
import dagger.Module
import dagger.Provides

@Module
class AdsModule {

    @ApplicationScope
    @Provides
    fun providesAdsHelpers(): AdsHelpers {
        return AdsHelpers()
    }

    @ApplicationScope
    @Provides
    fun providesAdsConsent(context: Context): GoogleMobileAdsConsentManager {
        return GoogleMobileAdsConsentManager(context)
    }
}
