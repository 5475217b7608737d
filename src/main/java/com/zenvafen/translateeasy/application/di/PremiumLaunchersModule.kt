/*
 * Provides preconfigured builders for two premium panel launchers. Both get the same white
 * launcher icon, app-name string and analytics prefix, and are built once per ApplicationScope
 * component.
 */
package com.zenvafen.translateeasy.application.di

import android.content.Context
import com.sellevex.premium.priridex.view.freeAndOtherPlans.ConversationPanelLauncher
import com.sellevex.premium.priridex.view.limitedOffer.LimitedOfferPanelLauncher
import com.zenvafen.translateeasy.R
import com.zenvafen.translateeasy.application.di.DaggerScope.ApplicationScope
import dagger.Module
import dagger.Provides

@Module
class PremiumLaunchersModule {

    companion object {
        /**
         * Passed as appPrefix to both launchers, so changing it changes the prefix for both panels
         * at once.
         */
        private const val APP_PREFIX_ANALYTICS = "tv"
    }

    @ApplicationScope
    @Provides
    fun provideConverstionPanelLauncherBuilder(): ConversationPanelLauncher {

        return ConversationPanelLauncher()
            .appIcon(R.drawable.ic_launcher_white)
            .appName(R.string.app_name)
            .appPrefix(APP_PREFIX_ANALYTICS)
    }

    @ApplicationScope
    @Provides
    fun provideLimitedOfferLauncherBuilder(
        context: Context
    ): LimitedOfferPanelLauncher {

        // The description is resolved through Context.getString when this provider runs. Since the
        // result is cached per scope, a later configuration or locale change does not update this
        // instance's text.
        return LimitedOfferPanelLauncher()
            .appIcon(R.drawable.ic_launcher_white)
            .appName(R.string.app_name)
            .appPrefix(APP_PREFIX_ANALYTICS)
            .primaryDescription(
                context.getString(
                    R.string.limited_offer_panel_free_trial
                )
            )
    }

}
