/*
 * Builds the premium object graph in onCreate for every Robolectric test that names this
 * application. Every test that names this application gets its RobustBillingClient,
 * SubscriptionHelperGMS, ProductsDB, TestPremiumHelper and PremiumPriridexDI from there. Tests
 * reach the pieces through the application's fields, so they work on the same instances the panels
 * get through PremiumPriridexDI.Provider. The companion holds the two detail lists shown by the
 * conversation and limited offer panels.
 */
package com.sellevex.premium.priridex

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.sellevex.premium.PremiumHelperBase
import com.sellevex.premium.SubscriptionInfo
import com.sellevex.premium.gms.RobustBillingClient
import com.sellevex.premium.gms.SubscriptionHelperGMS
import com.sellevex.premium.launcher.PanelCreator
import com.sellevex.premium.model.products.ProductsManager
import com.sellevex.premium.model.products.db.ProductsDB
import com.sellevex.premium.priridex.dependencyInjection.PremiumPriridexDI
import com.sellevex.premium.priridex.view.ConversationPanelVMFactory
import com.sellevex.premium.visual.DetailedConstantsImpl
import com.sellevex.premium.visual.PremiumDetailBinding
import com.sellevex.premium.visual.PremiumDetails
import kotlinx.coroutines.GlobalScope

/**
 * Application hosting the priridex premium panels in tests, wired like the app's premium modules:
 * the served Play Billing client (no Play Store here), the Room products cache and the panels'
 * injection graph.
 */
class PremiumPanelsTestApp : Application(), PremiumPriridexDI.Provider {

    /**
     * internal so tests in this module can insert products straight into the cache that
     * ProductsManager reads.
     */
    internal lateinit var productsDB: ProductsDB
    lateinit var robustBillingClient: RobustBillingClient
    lateinit var premiumHelper: TestPremiumHelper
    private lateinit var premiumPriridexDI: PremiumPriridexDI

    override fun onCreate() {
        super.onCreate()
        val detailedConstants = DetailedConstantsImpl()
        // GlobalScope is tied to no lifecycle, so billing work started here is not cancelled when
        // a panel or activity ends. The same client is later handed to LoadingHelperGms.
        robustBillingClient = RobustBillingClient(this, GlobalScope, detailedConstants)
        // The ProductsManager and the conversation panel view-model factory both get this one
        // SubscriptionHelperGMS instance.
        val subscriptionListener = SubscriptionHelperGMS(robustBillingClient, detailedConstants)
        productsDB = ProductsDB.create(this, "premium-products.db")
        premiumHelper = TestPremiumHelper(ProductsManager(productsDB, subscriptionListener, detailedConstants))
        // The two detail lists go both to the factory and to the DI object, so the view models and
        // the screens read the same lists.
        premiumPriridexDI = PremiumPriridexDI(
            ConversationPanelVMFactory(premiumHelper, subscriptionListener, LIMITED_OFFER_DETAILS, CONVERSATION_DETAILS),
            detailedConstants,
            LIMITED_OFFER_DETAILS,
            CONVERSATION_DETAILS
        )
    }

    /**
     * Panels call this through Provider. It throws if reached before onCreate has set the lateinit
     * field.
     */
    override fun getPremiumPriridexDI(): PremiumPriridexDI = premiumPriridexDI

    /**
     * The subscriptions of the app's premium helper.
     */
    class TestPremiumHelper(override val productsManager: ProductsManager) : PremiumHelperBase() {
        /**
         * Every creation method throws PanelNotFound and nextPanel returns its input unchanged, so
         * the helper builds no panel itself; the tests open panels through their launchers.
         */
        override val panelCreator: PanelCreator = object : PanelCreator {
            override val debug = true
            override fun createFragmentChecked(parameters: PanelCreator.Parameters): Fragment =
                throw PanelCreator.CreationException.PanelNotFound(parameters)
            override fun createIntentChecked(context: Context, parameters: PanelCreator.Parameters): Intent =
                throw PanelCreator.CreationException.PanelNotFound(parameters)
            override fun nextPanel(parameters: PanelCreator.Parameters) = parameters
        }

        /**
         * The tests rely on these exact ids, such as the yearly trial id that is cached and
         * purchased and the limited offer id the limited offer panel shows.
         */
        override fun getSubscriptionYearly() = SubscriptionInfo("premium_one_year_v89", 30)
        override fun getSubscriptionWeekly() = SubscriptionInfo("premium_one_week_89", 2)
        override fun getSubscriptionMonthly() = SubscriptionInfo("premium_one_month_v89", 7)
        override fun getSubscriptionLimitedOffer() = SubscriptionInfo("premium_one_year_3trial_v89", 30)
        override fun getSubscriptionYearlyTrial() = SubscriptionInfo("premium_one_year_3trial_40_v89", 30)
    }

    companion object {
        /**
         * Four rows, shown in textViewDetail1 to textViewDetail4 of the conversation panel;
         * ConversationPanelTest checks the first and the last.
         */
        val CONVERSATION_DETAILS = PremiumDetails(
            listOf(
                PremiumDetailBinding(R.string.lib_premium_priridex_conversation_panel_talk, R.drawable.lib_premium_priridex_ic_panel_premium_translation),
                PremiumDetailBinding(R.string.lib_premium_priridex_conversation_panel_conversation, R.drawable.lib_premium_priridex_ic_panel_premium_connection),
                PremiumDetailBinding(R.string.lib_premium_priridex_conversation_panel_synonyms, R.drawable.lib_premium_priridex_ic_panel_premium_synonyms),
                PremiumDetailBinding(R.string.lib_premium_priridex_conversation_panel_ads, R.drawable.lib_premium_priridex_ic_panel_premium_ads)
            )
        )
        /**
         * Three rows only, so the limited offer panel hides its fourth detail view.
         */
        val LIMITED_OFFER_DETAILS = PremiumDetails(
            listOf(
                PremiumDetailBinding(R.string.lib_premium_priridex_limited_offer_all_pronunciations, R.drawable.lib_premium_priridex_ic_panel_premium_translation),
                PremiumDetailBinding(R.string.lib_premium_priridex_limited_offer_real_time, R.drawable.lib_premium_priridex_ic_panel_premium_connection),
                PremiumDetailBinding(R.string.lib_premium_priridex_limited_offer_no_ads, R.drawable.lib_premium_priridex_ic_panel_premium_ads)
            )
        )
    }
}
