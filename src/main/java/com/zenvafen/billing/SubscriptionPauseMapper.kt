/*
 * Wraps BillingHelper.isSubscriptionInPause as an RxJava Function, so a stream of Subscription
 * values can be mapped, for example with flatMap, to a Single<Boolean> that uses the injected
 * BillingApiClient.
 */
package com.zenvafen.billing

import com.zenvafen.billing.billingapi.BillingApiClient
import com.zenvafen.billing.model.Subscription

import io.reactivex.Single
import io.reactivex.functions.Function

internal class SubscriptionPauseMapper(
    private val billingApiClient: BillingApiClient
) :
    Function<Subscription, Single<Boolean>> {
    override fun apply(subscription: Subscription): Single<Boolean> {
        return BillingHelper.isSubscriptionInPause(
            billingApiClient = billingApiClient,
            subscription = subscription
        )
    }
}
