/*
 * Supplies the premium library with this app's subscription catalogue and its panel creator.
 * Construction launches two independent coroutines on the given scope: one sends every product id
 * from getAllSubscriptions to the products manager, and the other synchronizes it, in no fixed
 * completion order. addExtraSubscriptions sends the full id list again after the base class
 * handles the extras. Each SubscriptionInfo pairs a product id with one of the three day counts in
 * the companion object, matched to the period named in the id.
 */
package com.zenvafen.translateeasy.premium

import android.content.Context
import com.sellevex.premium.PremiumHelperBase
import com.sellevex.premium.SubscriptionInfo
import com.sellevex.premium.launcher.PanelCreator
import com.sellevex.premium.model.products.ProductsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PremiumHelperImpl(
    context: Context,
    premiumPanelExtraConfig: PremiumPanelExtraConfig,
    override val productsManager: ProductsManager,
    private val coroutineScope: CoroutineScope,
) : PremiumHelperBase() {


    /**
     * Passes this while construction is still running; the creator only stores it and hands it to
     * PanelFactory.configure.
     */
    override val panelCreator: PanelCreator = PremiumPanelCreator(context,
            premiumPanelExtraConfig, this)


    /**
     * Runs after panelCreator is assigned, because Kotlin executes property initialisers and init
     * blocks in declaration order.
     */
    init {
        coroutineScope.launch {
            // The list holds 12 literal entries plus the 5 from the getters below, so 17 ids are
            // sent.
            productsManager.updateProductsList(getAllSubscriptions().map { it.getProductId() })
        }

        coroutineScope.launch {
            productsManager.synchronize()
        }
    }

    override fun addExtraSubscriptions(subscriptionsInfo: MutableList<out SubscriptionInfo>) {
        super.addExtraSubscriptions(subscriptionsInfo)
        // Re-sends the complete id list in a separate coroutine, so the update finishes after this
        // method returns.
        coroutineScope.launch {
            productsManager.updateProductsList(getAllSubscriptions().map { it.getProductId() })
        }
    }

    /**
     * Builds a new list on every call, so a caller that mutates the returned list does not change
     * what later calls return.
     */
    override fun getAllSubscriptions(): MutableList<SubscriptionInfo> {
        val extraList = arrayListOf<SubscriptionInfo>(
            SubscriptionInfo(
                "premium_1_year_50_v81",
                DAYS_PRE_EXPIRATION_YEAR
            ),
            SubscriptionInfo(
                "remove_ads_one_month",
                DAYS_PRE_EXPIRATION_MONTH
            ),
            SubscriptionInfo(
                "premium_one_week_three_days_trial_v81",
                DAYS_PRE_EXPIRATION_WEEK
            ),
            SubscriptionInfo(
                "premium_1_year_40_v81",
                DAYS_PRE_EXPIRATION_YEAR
            ),
            SubscriptionInfo(
                "premium_1_week_6_v81",
                DAYS_PRE_EXPIRATION_WEEK
            ),
            SubscriptionInfo(
                "premium_1_week_7_v81",
                DAYS_PRE_EXPIRATION_WEEK
            ),
            SubscriptionInfo(
                "premium_one_week_seven_days_trial_v81",
                DAYS_PRE_EXPIRATION_WEEK
            ),
            SubscriptionInfo(
                "premium_one_month_3euros_v84",
                DAYS_PRE_EXPIRATION_MONTH
            ),
            SubscriptionInfo(
                "premium_one_month_v81",
                DAYS_PRE_EXPIRATION_MONTH
            ),
            SubscriptionInfo(
                "premium_one_year_25euros_v84",
                DAYS_PRE_EXPIRATION_YEAR
            ),
            SubscriptionInfo("premium_one_month", DAYS_PRE_EXPIRATION_MONTH),
            SubscriptionInfo("premium_one_year", DAYS_PRE_EXPIRATION_YEAR),
            getSubscriptionLimitedOffer(),
            getSubscriptionMonthly(),
            getSubscriptionWeekly(),
            getSubscriptionYearly(),
            getSubscriptionYearlyTrial()

        )
        return extraList
    }

    /**
     * This getter and the weekly, monthly, limited-offer and yearly-trial getters each return a
     * new instance, and all five are also appended to getAllSubscriptions.
     */
    override fun getSubscriptionYearly(): SubscriptionInfo {
        return SubscriptionInfo(
            "premium_one_year_v89",
            DAYS_PRE_EXPIRATION_YEAR
        )
    }

    override fun getSubscriptionWeekly(): SubscriptionInfo {
        return SubscriptionInfo(
            "premium_one_week_89",
            DAYS_PRE_EXPIRATION_WEEK
        )
    }

    override fun getSubscriptionMonthly(): SubscriptionInfo {
        return SubscriptionInfo(
            "premium_one_month_v89",
            DAYS_PRE_EXPIRATION_MONTH
        )
    }



    override fun getSubscriptionLimitedOffer(): SubscriptionInfo {
        return SubscriptionInfo(
            "premium_one_year_3trial_v89",
            DAYS_PRE_EXPIRATION_YEAR
        )
    }

    override fun getSubscriptionYearlyTrial(): SubscriptionInfo {
        return SubscriptionInfo(
            "premium_one_year_3trial_40_v89",
            DAYS_PRE_EXPIRATION_YEAR
        )
    }

    private companion object {

        /**
         * Every SubscriptionInfo above takes one of these by period, so changing one affects all
         * products of that period; for example, all seven yearly ids use 30, the five monthly ids
         * use 7 and the five weekly ids use 2.
         */
        const val DAYS_PRE_EXPIRATION_YEAR = 30
        const val DAYS_PRE_EXPIRATION_WEEK = 2
        const val DAYS_PRE_EXPIRATION_MONTH = 7
    }


}
