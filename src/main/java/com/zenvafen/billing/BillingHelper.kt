/*
 * Decides pause state by fetching the subscription detail and mapping it through isPaused. The
 * request runs only when the returned Single is subscribed.
 */
package com.zenvafen.billing

import com.zenvafen.billing.billingapi.BillingApiClient
import com.zenvafen.billing.model.Subscription
import io.reactivex.Single

object BillingHelper {

    /**
     * Whether Google Play reports [subscription] as paused now.
     */
    fun isSubscriptionInPause(
        billingApiClient: BillingApiClient,
        subscription: Subscription
    ): Single<Boolean> =
        billingApiClient.getSubscriptionDetail(subscription).map { it.isPaused() }
}
