/*
 * Keeps two thread-safe lists: product ids recorded by processPurchase, and extra subscriptions
 * added later. isUserPremium matches the recorded ids against the product ids of every known
 * subscription.
 */
package com.sellevex.premium

import com.sellevex.premium.launcher.PremiumActivityLauncher
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Decides premium from the purchases reported by billing: the user is premium while one of the
 * reported purchases is of a known subscription ([getAllSubscriptions] or an extra one).
 */
abstract class PremiumHelperBase : PremiumHelper {

    private val extraSubscriptions = CopyOnWriteArrayList<SubscriptionInfo>()
    private val purchasedProducts = CopyOnWriteArrayList<String>()

    override fun isUserPremium(): Boolean {
        // Extras come in both through getAllSubscriptions and directly; repeated ids do not change
        // the any check.
        val productIds = (getAllSubscriptions() + extraSubscriptions).map { it.productId }
        // Example: purchases ["a"] against subscriptions ["b", "a"] gives true; no purchases gives
        // false.
        return purchasedProducts.any { it in productIds }
    }

    override fun openPremiumActivity(launcher: PremiumActivityLauncher) {
        launcher.launch()
    }

    override fun processPurchase(purchase: Purchase) {
        // addIfAbsent ignores an id already recorded, so the same purchase reported twice changes
        // nothing; ids are never removed.
        purchasedProducts.addIfAbsent(purchase.id)
    }

    override fun getAllSubscriptions(): List<SubscriptionInfo> =
        listOf(
            getSubscriptionYearly(),
            getSubscriptionWeekly(),
            getSubscriptionMonthly(),
            getSubscriptionLimitedOffer(),
            getSubscriptionYearlyTrial()
        ) + extraSubscriptions

    override fun addExtraSubscriptions(subscriptionsInfo: MutableList<out SubscriptionInfo>) {
        subscriptionsInfo.forEach { info ->
            if (extraSubscriptions.none { it.productId == info.productId }) {
                extraSubscriptions.add(info)
            }
        }
    }
}
