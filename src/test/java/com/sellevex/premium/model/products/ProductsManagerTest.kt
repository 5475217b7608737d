/*
 * Fills the Room products cache directly and checks what ProductsManager reads back. Cached
 * products return with their regular and promotional periods, and an uncached id gives null. A
 * cached product turns into an enabled PremiumOptionBinding, while an uncached one stays disabled.
 */
package com.sellevex.premium.model.products

import androidx.test.core.app.ApplicationProvider
import com.sellevex.premium.priridex.PremiumPanelsTestApp
import com.sellevex.premium.visual.PremiumOptionBinding
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = PremiumPanelsTestApp::class)
class ProductsManagerTest {

    private val app = ApplicationProvider.getApplicationContext<PremiumPanelsTestApp>()
    private val productsManager = app.premiumHelper.productsManager

    /**
     * runBlocking lets the suspending DAO inserts and manager lookups run in order inside a plain
     * JUnit test.
     */
    @Test
    fun productsCacheStoresAndReturnsProductsWithTheirPeriods() = runBlocking {
        // Amounts are given in micros next to their formatted text: 4_990_000 goes with "4,99 €".
        // A null promotional part means the product has no trial.
        val weekly = ProductData(
            "premium_one_week_89",
            PeriodAndPrice(Period(1, PeriodUnit.WEEK), Price(4_990_000L, "4,99 €")),
            null
        )
        val yearlyTrial = ProductData(
            "premium_one_year_3trial_40_v89",
            PeriodAndPrice(Period(1, PeriodUnit.YEAR), Price(39_990_000L, "39,99 €")),
            PeriodAndPrice(Period(3, PeriodUnit.DAY), Price(0L, ""))
        )
        app.productsDB.productsDao().insert(weekly.toDbo())
        app.productsDB.productsDao().insert(yearlyTrial.toDbo())

        // Equality with the original ProductData values shows that the round trip through the DBO
        // keeps every field, both periods included.
        assertEquals(listOf(weekly, yearlyTrial), productsManager.getProductsInfo(listOf("premium_one_week_89", "premium_one_year_3trial_40_v89")))
        assertNull(productsManager.getProductInfo("premium_one_month_v89"))

        val option = productsManager.fillPremiumOptionBinding(PremiumOptionBinding("premium_one_year_3trial_40_v89"))
        assertTrue(option.enabled.get())
        assertTrue(option.haveTrial.get())
        assertEquals("39,99 €", option.detailedPrice.get()!!.regular)
        // promotionalDuration holds the trial's period count as text, so Period(3, DAY) gives "3".
        assertEquals("3", option.detailedPeriod.get()!!.promotionalDuration)

        val missing = productsManager.fillPremiumOptionBinding(PremiumOptionBinding("premium_one_month_v89"))
        assertFalse(missing.enabled.get())
    }
}
