/*
 * Wires the premium-subscription graph. RobustBillingClient and DetailedConstants feed the
 * SubscriptionListener bound elsewhere. That listener, with a local products database, feeds
 * ProductsManager, which goes into PremiumHelperImpl together with the premium panel config. The
 * two PremiumDetails lists share one type, so only their @Named qualifiers tell them apart, and
 * those strings must match exactly at every injection site. Every binding here is
 * ApplicationScope, so each object is built once per scoped component.
 */
package com.zenvafen.translateeasy.application.di

import android.content.Context
import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository
import com.sellevex.premium.gms.RobustBillingClient
import com.sellevex.premium.model.products.ProductsManager
import com.sellevex.premium.model.products.db.ProductsDB
import com.sellevex.premium.subscription.SubscriptionListener
import com.sellevex.premium.priridex.view.ConversationPanelVMFactory
import com.sellevex.premium.visual.DetailedConstants
import com.sellevex.premium.visual.DetailedConstantsImpl
import com.sellevex.premium.visual.PremiumDetailBinding
import com.sellevex.premium.visual.PremiumDetails
import com.zenvafen.translateeasy.R
import com.zenvafen.translateeasy.application.App
import com.zenvafen.translateeasy.application.di.DaggerScope.ApplicationScope
import com.zenvafen.translateeasy.premium.PremiumHelperImpl
import com.zenvafen.translateeasy.premium.PremiumPanelExtraConfig
import dagger.Module
import dagger.Provides
import javax.inject.Named
import kotlinx.coroutines.GlobalScope

@Module
class PremiumModule {

    companion object {
        /**
         * Passed to ProductsDB.create as the database name; changing it points ProductsManager at
         * a different database.
         */
        private const val PRODUCTS_DB_NAME = "premium-products.db"
    }

    @ApplicationScope
    @Provides
    fun providesPremiumhelper(
        context: Context,
        premiumPanelExtraConfig: PremiumPanelExtraConfig,
        productsManager: ProductsManager
    ): PremiumHelper {
        // GlobalScope is tied to no lifecycle, so coroutines the helper starts in it are not
        // cancelled when any screen or component goes away.
        return PremiumHelperImpl(
            context,
            premiumPanelExtraConfig,
            productsManager,
            GlobalScope
        )
    }

    @ApplicationScope
    @Provides
    fun providesSubscriptionsReminder(
        context: Context
    ): SubscriptionReminderRepository {
        return SubscriptionReminderRepository(context)
    }

    @ApplicationScope
    @Provides
    fun provideConversationPanelVMFactory(
        premiumHelper: PremiumHelper,
        subscriptionListener: SubscriptionListener,
        @Named("LIMITED_OFFER_DETAILS") limitedOfferDetails: PremiumDetails,
        @Named("CONVERSATION_PANEL_DETAILS") conversationPanelDetails: PremiumDetails,
    ): ConversationPanelVMFactory {
        return ConversationPanelVMFactory(
            premiumHelper,
            subscriptionListener,
            limitedOfferDetails,
            conversationPanelDetails
        )
    }

    @ApplicationScope
    @Provides
    fun providesDetailedConstants(): DetailedConstants {
        return DetailedConstantsImpl()
    }

    /**
     * Five feature rows for the limited-offer panel, each pairing a string resource with an icon.
     * The synonyms row reuses the conversation-panel string, so editing that string changes the
     * text on both panels.
     */
    @ApplicationScope
    @Provides
    @Named("LIMITED_OFFER_DETAILS")
    fun provideLimitedOfferDetails(): PremiumDetails {
        return PremiumDetails(
            listOf(
                PremiumDetailBinding(
                    R.string.lib_premium_priridex_limited_offer_all_pronunciations,
                    R.drawable.lib_premium_priridex_ic_panel_premium_translation,
                ),
                PremiumDetailBinding(
                    R.string.lib_premium_priridex_limited_offer_real_time,
                    R.drawable.lib_premium_priridex_ic_panel_premium_connection,
                ),
                PremiumDetailBinding(
                    R.string.lib_premium_priridex_conversation_panel_synonyms,
                    R.drawable.lib_premium_priridex_ic_panel_premium_synonyms,
                ),
                PremiumDetailBinding(
                    R.string.lib_premium_priridex_limited_offer_learn,
                    R.drawable.lib_premium_priridex_ic_panel_premium_learning,
                ),
                PremiumDetailBinding(
                    R.string.lib_premium_priridex_limited_offer_no_ads,
                    R.drawable.lib_premium_priridex_ic_panel_premium_ads,
                )
            )
        )
    }

    /**
     * Four rows under the conversation-panel qualifier. They reuse the translation, connection,
     * synonyms and ads icons from the limited-offer list, and there is no learning row.
     */
    @ApplicationScope
    @Provides
    @Named("CONVERSATION_PANEL_DETAILS")
    fun provideOtherPlansDetails(): PremiumDetails {
        return PremiumDetails(
            listOf(
                PremiumDetailBinding(
                    R.string.lib_premium_priridex_conversation_panel_talk,
                    R.drawable.lib_premium_priridex_ic_panel_premium_translation
                ),
                PremiumDetailBinding(
                    R.string.lib_premium_priridex_conversation_panel_conversation,
                    R.drawable.lib_premium_priridex_ic_panel_premium_connection
                ),

                PremiumDetailBinding(
                    R.string.lib_premium_priridex_conversation_panel_synonyms,
                    R.drawable.lib_premium_priridex_ic_panel_premium_synonyms
                ),
                PremiumDetailBinding(
                    R.string.lib_premium_priridex_conversation_panel_ads,
                    R.drawable.lib_premium_priridex_ic_panel_premium_ads
                ),
            )
        )
    }

    @ApplicationScope
    @Provides
    fun provideRobustBilling(
        application: App,
        detailedConstants: DetailedConstants
    ): RobustBillingClient {
        // Takes the App instance rather than a plain Context, and GlobalScope as its coroutine
        // scope, so its work is not bound to any activity's lifetime.
        return RobustBillingClient(
            application,
            GlobalScope,
            detailedConstants
        )
    }

    @ApplicationScope
    @Provides
    fun providesProductsManager(
        context: Context,
        subscriptionListener: SubscriptionListener,
        detailedConstants: DetailedConstants
    ): ProductsManager {
        // ProductsDB.create runs inside this scoped provider, so the database object is created
        // once per component and handed only to this ProductsManager.
        return ProductsManager(
            ProductsDB.create(context, PRODUCTS_DB_NAME),
            subscriptionListener,
            detailedConstants
        )
    }

}
