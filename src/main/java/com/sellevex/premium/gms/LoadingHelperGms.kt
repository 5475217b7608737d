/*
 * Runs the billing part of app loading: it waits a bounded time for the billing client, queries
 * owned subscriptions, and passes each purchased product ID to PremiumHelper. It then records in
 * the reminder repository which known subscription is active, if any. For that subscription it
 * fetches the expiry through BillingApiClient and schedules or removes the reminder. Everything
 * runs in one main-thread coroutine scope that destroy cancels.
 */
package com.sellevex.premium.gms

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchasesParams
import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.Purchase
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository
import com.sellevex.premium.loading.LoadingHelper
import com.sellevex.premium.subscription.FinishLoadingListener
import com.zenvafen.billing.billingapi.BillingApiClient
import com.zenvafen.billing.model.Subscription
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

/**
 * Loading step of the app: waits for Google Play Billing, tells [premiumHelper] which
 * subscriptions the user owns and keeps the subscription reminders up to date. With no billing
 * service the loading ends after [initializationTimeout] and the user stays as he was (unpaid).
 */
class LoadingHelperGms(
    private val premiumHelper: PremiumHelper,
    private val robustBillingClient: RobustBillingClient,
    private val billingApiClient: BillingApiClient,
    private val subscriptionReminderRepository: SubscriptionReminderRepository,
    private val initializationTimeout: Long = 5000L
) : LoadingHelper {

    /**
     * SupervisorJob keeps one failed launch from cancelling the whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun init(activity: Activity, listener: FinishLoadingListener) {
        val packageName = activity.packageName
        scope.launch {
            // Null when initializationTimeout ms (5000 by default) pass before the client is
            // ready.
            val initialized = withTimeoutOrNull(initializationTimeout) {
                robustBillingClient.waitInitialization()
            }
            if (initialized != null) {
                loadPurchases(packageName)
            } else {
                Timber.e("Google Play Billing no disponible")
            }
            // Reached after a timeout or a billing error too, but not if the scope is cancelled or
            // loadPurchases throws.
            listener.onFinishLoading()
        }
    }

    private suspend fun loadPurchases(packageName: String) {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        val result = robustBillingClient.queryPurchasesAsync(params)
        // On a non-OK response nothing is granted and the reminder state is left as it was.
        if (result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            Timber.e("Error consultando suscripciones: ${result.billingResult.debugMessage}")
            return
        }
        val subscriptions = premiumHelper.getAllSubscriptions()
        // A null list counts as empty, and purchases in any state other than PURCHASED grant
        // nothing.
        val owned = result.purchasesList.orEmpty()
            .filter { it.purchaseState == com.android.billingclient.api.Purchase.PurchaseState.PURCHASED }
        for (purchase in owned) {
            // A purchase of products [a, b] yields two processPurchase calls.
            for (productId in purchase.products) {
                premiumHelper.processPurchase(Purchase(productId))
            }
        }

        // Picks the first owned product that is a known SubscriptionInfo. For example, purchases
        // A=[x] and B=[y] with only y known give (y, token of B); later matches are ignored.
        val active = owned.flatMap { purchase -> purchase.products.map { it to purchase.purchaseToken } }
            .firstOrNull { (productId, _) -> subscriptions.any { it.productId == productId } }
        // Failures here are logged and swallowed so that onFinishLoading still runs.
        try {
            if (active == null) {
                subscriptionReminderRepository.setNoSubscriptionActive().await()
            } else {
                val (productId, token) = active
                subscriptionReminderRepository.setActiveSubscription(productId).await()
                scheduleExpirationReminder(packageName, productId, token)
            }
        } catch (e: Exception) {
            Timber.e(e, "Error actualizando los recordatorios de suscripción")
        }
    }

    /**
     * Asks the Play Developer API when [productId] expires and schedules the reminder for the
     * days before it that its [com.sellevex.premium.SubscriptionInfo] gives.
     */
    private suspend fun scheduleExpirationReminder(packageName: String, productId: String, token: String) {
        // No matching SubscriptionInfo means 0 days, so the window starts at the expiry itself.
        val days = premiumHelper.getAllSubscriptions().firstOrNull { it.productId == productId }?.daysPreExpiration ?: 0
        val detail = billingApiClient.getSubscriptionDetail(Subscription(packageName, productId, token)).await()
        // A renewing subscription will not lapse, so its scheduled reminder is removed.
        if (detail.autoRenewing) {
            subscriptionReminderRepository.removeScheduledExpirationReminder(productId).await()
        } else {
            // Computed in Long; for example, 3 days before expiry T gives T minus 259,200,000.
            val fromDate = detail.expiryTimeMillis - days * DAY_MILLIS
            subscriptionReminderRepository.scheduleExpirationReminder(productId, fromDate, detail.expiryTimeMillis).await()
        }
    }

    /**
     * No consent service is used for billing, so nothing has to be consented.
     */
    override fun checkUserConsent(context: Context, publisherIdsGms: Array<String>?): Single<Boolean> =
        Single.just(true)

    /**
     * This helper starts no activity for a result, so there is nothing to handle.
     */
    override fun fromActivityResult(
        activity: Activity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        finishLoadingListener: FinishLoadingListener
    ) {
    }

    /**
     * Cancels an init still in progress, whose listener is then not called.
     */
    override fun destroy() {
        scope.cancel()
    }

    private companion object {
        const val DAY_MILLIS = 24 * 60 * 60 * 1000L
    }
}
