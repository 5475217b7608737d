/*
 * Opens the limited offer panel through its launcher and checks what reaches the activity. The
 * request code and the primary description travel in the start intent. The built activity offers
 * the limited offer subscription and shows the three limited offer details. Closing it finishes
 * the activity as cancelled.
 */
package com.sellevex.premium.priridex

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.sellevex.premium.model.PremiumPanelReason
import com.sellevex.premium.priridex.view.limitedOffer.ActivityLimitedOffer
import com.sellevex.premium.priridex.view.limitedOffer.LimitedOfferPanelLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = PremiumPanelsTestApp::class)
class LimitedOfferPanelTest {

    @Test
    fun limitedOfferPanelOpensFromItsLauncherWithItsOfferAndDetails() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Passing a request code to build makes launch start the panel for a result, so the host
        // records it as started for result rather than plainly started.
        LimitedOfferPanelLauncher()
            .appIcon(R.drawable.lib_premium_priridex_ic_logo)
            .appName(R.string.lib_premium_priridex_premium)
            .appPrefix("tv")
            .primaryDescription("Try premium free for 3 days")
            .panelPremiumReason(PremiumPanelReason.FIRST)
            .build(host, 7)
            .launch()
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(7, started.requestCode)
        // primary_description is the extra the launcher writes the description under.
        assertEquals("Try premium free for 3 days", started.intent.getStringExtra("primary_description"))

        val activity = Robolectric.buildActivity(ActivityLimitedOffer::class.java, started.intent).setup().get()
        // Runs the posted work that binds the option and the detail rows to the views.
        shadowOf(Looper.getMainLooper()).idle()

        // This id is the one TestPremiumHelper returns from getSubscriptionLimitedOffer.
        assertEquals("premium_one_year_3trial_v89", activity.getViewModel().option.optionId)
        assertEquals("All pronunciations", activity.findViewById<TextView>(R.id.textViewDetail1).text.toString())
        assertEquals("No ads", activity.findViewById<TextView>(R.id.textViewDetail3).text.toString())
        // LIMITED_OFFER_DETAILS holds only three rows, so the fourth detail view is hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.textViewDetail4).visibility)

        activity.findViewById<View>(R.id.imageViewClose).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
