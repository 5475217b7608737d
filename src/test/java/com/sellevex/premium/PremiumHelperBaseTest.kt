/*
 * Checks when the test application's premium helper counts the user as premium. A processed
 * purchase of one of its subscriptions turns isUserPremium true, and so does a purchase of an id
 * added through addExtraSubscriptions. A purchase of any other product id leaves it false.
 */
package com.sellevex.premium

import androidx.test.core.app.ApplicationProvider
import com.sellevex.premium.priridex.PremiumPanelsTestApp
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = PremiumPanelsTestApp::class)
class PremiumHelperBaseTest {

    /**
     * Robolectric builds a new application for each test, so every test starts with an unpaid
     * helper.
     */
    private val premiumHelper = ApplicationProvider.getApplicationContext<PremiumPanelsTestApp>().premiumHelper

    @Test
    fun userIsUnpaidUntilBillingReportsAPurchaseOfOneOfTheSubscriptions() {
        assertFalse(premiumHelper.isUserPremium())

        // The id is the one TestPremiumHelper returns from getSubscriptionYearlyTrial.
        premiumHelper.processPurchase(Purchase("premium_one_year_3trial_40_v89"))

        assertTrue(premiumHelper.isUserPremium())
    }

    @Test
    fun purchaseOfAnotherProductDoesNotMakeTheUserPremium() {
        premiumHelper.processPurchase(Purchase("coins_pack"))

        assertFalse(premiumHelper.isUserPremium())
    }

    @Test
    fun purchaseOfAnExtraSubscriptionMakesTheUserPremium() {
        premiumHelper.addExtraSubscriptions(mutableListOf(SubscriptionInfo("premium_two_years", 30)))

        premiumHelper.processPurchase(Purchase("premium_two_years"))

        assertTrue(premiumHelper.isUserPremium())
    }
}
