/*
 * Shows ReminderExpiredSubscriptionDialog in a host activity that implements its Listener and
 * records each callback as a string. It checks that the three texts passed to newInstance land in
 * the title and body views. It also checks that accepting or cancelling reports the product id
 * back to the host. The default application is used, since the dialog needs none of the premium
 * graph.
 */
package com.sellevex.premium.visual.subscriptionExpiration

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.sellevex.premium.visual.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReminderExpiredSubscriptionDialogTest {

    /**
     * Implements Listener so clicks in the dialog end up in answers, in the order they happen.
     */
    class HostActivity : AppCompatActivity(), ReminderExpiredSubscriptionDialog.Listener {
        val answers = mutableListOf<String>()

        override fun onResubscription(sku: String) {
            answers += "resubscribe $sku"
        }

        override fun onCancelResubscription(sku: String) {
            answers += "cancel $sku"
        }
    }

    private fun show(activity: HostActivity): ReminderExpiredSubscriptionDialog {
        val dialog = ReminderExpiredSubscriptionDialog.newInstance(
            "premium_one_year_v89", "Your subscription has expired", "You are no longer premium", "Subscribe again"
        )
        dialog.show(activity.supportFragmentManager, "reminder")
        // Running the main looper completes the fragment transaction started by show, so
        // requireView has a view to return.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun reminderShowsItsTextsAndTellsTheResubscription() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val dialog = show(activity)
        val view = dialog.requireView()

        assertEquals("Your subscription has expired", view.findViewById<TextView>(R.id.textViewTitle).text.toString())
        assertEquals("You are no longer premium", view.findViewById<TextView>(R.id.textViewBody1).text.toString())
        assertEquals("Subscribe again", view.findViewById<TextView>(R.id.textViewBody2).text.toString())

        view.findViewById<TextView>(R.id.textViewAccept).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("resubscribe premium_one_year_v89"), activity.answers)
        // Accepting also dismisses the dialog, which removes it from the fragment manager.
        assertNull(activity.supportFragmentManager.findFragmentByTag("reminder"))
    }

    @Test
    fun cancellingTheReminderTellsTheCancellation() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()

        // The assertion follows the click without idling the looper, so the cancel callback has to
        // arrive during the click itself.
        show(activity).requireView().findViewById<TextView>(R.id.textViewCancel).performClick()

        assertEquals(listOf("cancel premium_one_year_v89"), activity.answers)
    }
}
