/*
 * Fetches one subscription purchase by package name, subscription id and token, then copies the
 * response into a SubscriptionDetail. The Retrofit service is built once per client, at
 * construction, and every request passes through TokenInterceptor for authorisation. Results come
 * as RxJava Singles, so nothing is sent until one is subscribed.
 */
package com.zenvafen.billing.billingapi

import com.zenvafen.billing.billingapi.entities.SubscriptionDetailResponse
import com.zenvafen.billing.googleaccountapi.GoogleCredentials
import com.zenvafen.billing.model.Subscription
import com.zenvafen.billing.model.SubscriptionDetail
import io.reactivex.Single
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Google Play Developer API (purchases.subscriptions), authorised through [TokenInterceptor].
 * The base URL can be changed with the system property [BASE_URL_PROPERTY].
 */
class BillingApiClient(googleCredentials: GoogleCredentials) {

    /**
     * System.getProperty returns BASE_URL when the property is unset, so the !! cannot fail.
     * Retrofit rejects a base URL that does not end with a slash.
     */
    private val service: BillingApiService = Retrofit.Builder()
        .baseUrl(System.getProperty(BASE_URL_PROPERTY, BASE_URL)!!)
        .client(
            OkHttpClient.Builder()
                .addInterceptor(TokenInterceptor(googleCredentials))
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(BillingApiService::class.java)

    /**
     * The id is taken from the request rather than the response; every other field is copied as
     * received.
     */
    fun getSubscriptionDetail(subscription: Subscription): Single<SubscriptionDetail> =
        service.getSubscription(subscription.packageName, subscription.subscriptionId, subscription.token)
            .map { response ->
                SubscriptionDetail(
                    id = subscription.subscriptionId,
                    kind = response.kind,
                    startTimeMillis = response.startTimeMillis,
                    expiryTimeMillis = response.expiryTimeMillis,
                    autoResumeTimeMillis = response.autoResumeTimeMillis,
                    autoRenewing = response.autoRenewing,
                    paymentState = response.paymentState
                )
            }

    private interface BillingApiService {
        @GET("androidpublisher/v3/applications/{packageName}/purchases/subscriptions/{subscriptionId}/tokens/{token}")
        fun getSubscription(
            @Path("packageName") packageName: String,
            @Path("subscriptionId") subscriptionId: String,
            @Path("token") token: String
        ): Single<SubscriptionDetailResponse>
    }

    companion object {
        const val BASE_URL = "https://androidpublisher.googleapis.com/"
        /**
         * Must be set before a client is constructed, because the base URL is read only once, at
         * construction.
         */
        const val BASE_URL_PROPERTY = "com.zenvafen.billing.billingApiUrl"
    }
}
