/*
 * Contract for premium state and the subscription catalogue. It covers five named subscriptions
 * plus extras that callers may add, purchases fed in from billing, and the ways into the premium
 * screen and panels.
 */
package com.sellevex.premium

import com.sellevex.premium.launcher.PanelCreator
import com.sellevex.premium.launcher.PremiumActivityLauncher
import com.sellevex.premium.model.products.ProductsManager

/**
 * Premium state of the user and the subscriptions the app sells.
 */
interface PremiumHelper {

    val productsManager: ProductsManager

    val panelCreator: PanelCreator

    /**
     * True while billing reports (or [processPurchase] received) a purchase of one of the app's
     * subscriptions.
     */
    fun isUserPremium(): Boolean

    fun openPremiumActivity(launcher: PremiumActivityLauncher)

    /**
     * Records a purchase that billing reported.
     */
    fun processPurchase(purchase: Purchase)

    fun getAllSubscriptions(): List<SubscriptionInfo>

    /**
     * Typed MutableList<out SubscriptionInfo>, so a list of any SubscriptionInfo subtype can be
     * passed.
     */
    fun addExtraSubscriptions(subscriptionsInfo: MutableList<out SubscriptionInfo>)

    fun getSubscriptionYearly(): SubscriptionInfo

    fun getSubscriptionWeekly(): SubscriptionInfo

    fun getSubscriptionMonthly(): SubscriptionInfo

    fun getSubscriptionLimitedOffer(): SubscriptionInfo

    fun getSubscriptionYearlyTrial(): SubscriptionInfo
}
