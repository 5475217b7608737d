/*
 * Runs BillingHelper.isSubscriptionInPause against a PlayDeveloperStandIn server that records
 * every request it gets; the server is started and stopped around each test. The test expects a
 * token refresh first, then the Android Publisher subscription lookup with the refreshed access
 * token in its query. The lookup's 404 must come back as an HttpException error.
 */
package com.zenvafen.billing

import com.zenvafen.billing.billingapi.BillingApiClient
import com.zenvafen.billing.googleaccountapi.GoogleCredentials
import com.zenvafen.billing.model.Subscription
import com.zenvafen.billing.standin.PlayDeveloperStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.HttpException

class BillingHelperTest {

    private lateinit var standIn: PlayDeveloperStandIn

    @Before
    fun startServers() {
        standIn = PlayDeveloperStandIn.start()
    }

    @After
    fun stopServers() {
        standIn.stop()
    }

    @Test
    fun pauseCheckAsksPlayWithAFreshAccessTokenAndFindsNoSubscription() {
        val billingApiClient = BillingApiClient(GoogleCredentials("client-id", "client-secret", "refresh-token"))

        // test() subscribes a TestObserver, await blocks until the call ends, and
        // errors().single() fails unless exactly one error arrived.
        val error = BillingHelper.isSubscriptionInPause(
            billingApiClient,
            Subscription("com.zenvafen.translateeasy", "premium_one_year_v89", "purchase-token")
        ).test().await().errors().single()

        assertTrue(error is HttpException && error.code() == 404)
        // The list shows the order: the POST to /token comes before the GET that carries the token
        // it returned.
        assertEquals(
            listOf(
                "POST /token",
                "GET /androidpublisher/v3/applications/com.zenvafen.translateeasy/purchases/subscriptions/premium_one_year_v89/tokens/purchase-token?access_token=${PlayDeveloperStandIn.ACCESS_TOKEN}"
            ),
            standIn.requests
        )
    }
}
