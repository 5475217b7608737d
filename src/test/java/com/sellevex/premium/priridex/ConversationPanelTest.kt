/*
 * Drives the conversation panel end to end under Robolectric with a paused main looper. Before
 * each test a yearly trial product is put in the products cache. openPanel lets the launcher start
 * ActivityConversationPanel from a host activity, then builds that activity from the recorded
 * intent. It waits until the view model has filled the option from the cache, and idle then drains
 * the looper so the views show it. The tests check the texts, the other-plans bottom sheet,
 * closing with RESULT_CANCELED, and the error dialog shown when a purchase is tried without
 * billing.
 */
package com.sellevex.premium.priridex

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sellevex.premium.model.PremiumPanelReason
import com.sellevex.premium.model.products.Period
import com.sellevex.premium.model.products.PeriodAndPrice
import com.sellevex.premium.model.products.PeriodUnit
import com.sellevex.premium.model.products.Price
import com.sellevex.premium.model.products.ProductData
import com.sellevex.premium.priridex.view.freeAndOtherPlans.ActivityConversationPanel
import com.sellevex.premium.priridex.view.freeAndOtherPlans.ConversationPanelLauncher
import com.zenvafen.dialogs.CustomDialog
import com.zenvafen.translateeasy.screens.ScreensTestSupport.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@Config(application = PremiumPanelsTestApp::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ConversationPanelTest {

    private val app = ApplicationProvider.getApplicationContext<PremiumPanelsTestApp>()

    @Before
    fun cacheYearlyTrialProduct() {
        // what Google Play returned at an earlier start: 3 days free, then 39.99 a year
        val product = ProductData(
            "premium_one_year_3trial_40_v89",
            PeriodAndPrice(Period(1, PeriodUnit.YEAR), Price(39_990_000L, "39,99 €")),
            PeriodAndPrice(Period(3, PeriodUnit.DAY), Price(0L, ""))
        )
        // Blocks until the row is stored, so the panel that reads it in the test finds it.
        runBlocking { app.productsDB.productsDao().insert(product.toDbo()) }
    }

    private fun openPanel(): ActivityConversationPanel {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ConversationPanelLauncher()
            .appIcon(R.drawable.lib_premium_priridex_ic_logo)
            .appName(R.string.lib_premium_priridex_premium)
            .appPrefix("tv")
            .panelPremiumReason(PremiumPanelReason.SETTINGS)
            .build(host)
            .launch()
        // Under Robolectric, launch only records the intent on the host and creates no activity,
        // so the test builds the panel itself from that intent.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(ActivityConversationPanel::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(ActivityConversationPanel::class.java, intent).setup().get()
        // The options are filled from the products cache off the main thread; each takes clicks once filled
        assertTrue(waitFor { activity.getViewModel().yearTrialOption.listener != null })
        idle()
        return activity
    }

    private fun idle() {
        // Drains the main looper five times with 50 ms sleeps in between, about 250 ms in all, so
        // work that background threads post back meanwhile also runs.
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun panelShowsYearlyTrialDetailsAndOtherPlansAndCloses() {
        val activity = openPanel()

        // the yearly-trial option, priced from the products cache
        assertEquals("premium_one_year_3trial_40_v89", activity.getViewModel().yearTrialOption.optionId)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.textViewFreeTrial).visibility)
        // The text joins the cached product's 3-day trial with its regular 39,99 € price and YEAR
        // unit.
        assertEquals("Free for 3 days, then 39,99 € a year", activity.findViewById<TextView>(R.id.textViewUpgrade).text.toString())
        // the details of the conversation panel
        assertEquals("Talk in any language", activity.findViewById<TextView>(R.id.textViewDetail1).text.toString())
        assertEquals("No ads", activity.findViewById<TextView>(R.id.textViewDetail4).text.toString())

        // other plans open in the bottom sheet
        activity.findViewById<View>(R.id.textViewOtherPlans).performClick()
        idle()
        val bottomSheet = activity.findViewById<View>(R.id.bottomSheet)
        val state = BottomSheetBehavior.from(bottomSheet).state
        // Both states pass, because the sheet may still be animating toward expanded when it is
        // checked.
        assertTrue(state == BottomSheetBehavior.STATE_EXPANDED || state == BottomSheetBehavior.STATE_SETTLING)

        activity.findViewById<View>(R.id.imageViewClose).performClick()
        assertTrue(activity.isFinishing)
        // Closing with the close button reports a cancel, not a purchase.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun choosingAPlanWithoutBillingShowsPurchaseNotAvailable() {
        val activity = openPanel()

        activity.findViewById<View>(R.id.textViewFreeTrial).performClick()
        var dialog: CustomDialog? = null
        // Polls up to 80 times at roughly 250 ms per idle, giving the dialog about 20 seconds to
        // appear. Once a dialog is found, the remaining rounds do nothing.
        repeat(80) {
            if (dialog == null) {
                idle()
                dialog = activity.supportFragmentManager.fragments.filterIsInstance<CustomDialog>().firstOrNull()
            }
        }

        assertNotNull(dialog)
        // FIND_VIEWS_WITH_TEXT matches text that contains the searched string, ignoring case, so
        // the message only has to appear inside a TextView.
        val message = dialog!!.requireView().findViewsWithTextIn("The purchase is not available right now. Please try again later.")
        assertTrue(message)
        // The failed purchase leaves the panel open instead of finishing it.
        assertTrue(!activity.isFinishing)
    }

    /**
     * Returns true when at least one matching view under this view is a TextView. Other matching
     * views do not count.
     */
    private fun View.findViewsWithTextIn(text: String): Boolean {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.any { it is TextView }
    }
}
