/*
 * Builds the rate dialog the main screen shows a user who is not premium, with
 * MainActivityAdsDelegate's rateDialog as its native ad provider. When no ad is served, the ad
 * slot must stay visible but hold no views, and the dialog's buttons must still reach the
 * listener. The looper clock is moved past the load and its retry before the slot is checked.
 */
package com.zenvafen.translateeasy.main

import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.zenvafen.dialogs.CustomDialog
import com.zenvafen.dialogs.DialogStyle
import com.zenvafen.dialogs.R
import com.zenvafen.translateeasy.ads.AdsHelpers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityAdsDelegateTest {

    @Test
    fun rateDialogKeepsItsNativeAdSlotEmptyAndItsButtonsWork() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // As the main screen builds its rate dialog for a user who is not premium
        val dialog = CustomDialog.Builder(DialogStyle.PRIRIDEX)
            .nativeAdDelegateProvider(MainActivityAdsDelegate(AdsHelpers()).rateDialog)
            .title("Rate us")
            .positive(R.string.ok)
            .build(activity)
        // Collects every button the listener hears, in order, so the final check also proves that
        // one tap gives exactly one callback.
        val tapped = mutableListOf<CustomDialog.CustomDialogButton>()
        dialog.setButtonListener { tapped += it }

        dialog.show(activity.supportFragmentManager)
        // Past the first load and its retry, ten seconds apart
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25))

        val root = dialog.requireView()
        val slot = root.findViewById<RelativeLayout>(R.id.dialog_custom_relativeLayout_nativeAd)
        // The slot is shown but empty, because no ad view was added during the load or its retry.
        assertEquals(View.VISIBLE, slot.visibility)
        assertEquals(0, slot.childCount)

        root.findViewById<View>(R.id.dialog_custom_view_positive).performClick()
        // Idled so any work the click posts has run before the taps are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(CustomDialog.CustomDialogButton.POSITIVE), tapped)
    }
}
