/*
 * Checks how InsistencePremiumPanelVM counts closes of the root panel in PremiumPanelsCounter and
 * when it asks for the insistence close panel. Each onRootClose is followed by draining the main
 * looper so LiveData delivers. The messages gathered by a forever observer are then compared with
 * the expected ones.
 */
package com.sellevex.premium22.panels.insistence

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.sellevex.baseui.vm.UIMessageCustom
import com.sellevex.premium.launcher.PanelResult
import com.sellevex.premium.priridex.PremiumPanelsTestApp
import com.sellevex.premium22.data.PremiumPanelsCounter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = PremiumPanelsTestApp::class)
class InsistencePremiumPanelVMTest {

    @Test
    fun closePanelIsShownAtTheConfiguredCloseCounts() {
        val app = ApplicationProvider.getApplicationContext<PremiumPanelsTestApp>()
        // The counter keeps its numbers in this preferences file, under a bucket key built from
        // the configured names, here conversation:settings:close.
        val counter = PremiumPanelsCounter(app.getSharedPreferences("premium_panels_counter", Context.MODE_PRIVATE))
        val viewModel = InsistencePremiumPanelVM(app.premiumHelper, counter)
        // the close panel shows at the 3rd close of the root panel, then every 2 closes
        viewModel.configure("conversation", "settings", insistenceClose = InsistencePremiumPanelVM.InsistenceClose("close_offer", "settings", 3, 2))
        val messages = mutableListOf<UIMessageCustom?>()
        // observeForever needs no lifecycle owner, so events are collected without an activity.
        viewModel.uiEventComunicator.uiEventLiveData.observeForever { messages += it }

        // Closes seven times and keeps the close numbers after which ShowClose arrived: starting
        // at 3 and repeating every 2 gives 3, 5 and 7.
        val shownAt = (1..7).filter { close ->
            messages.clear()
            viewModel.onRootClose(PanelResult(PanelResult.CANCELED))
            shadowOf(Looper.getMainLooper()).idle()
            messages.contains(InsistenceMessage.ShowClose)
        }

        assertEquals(listOf(3, 5, 7), shownAt)
        // Every cancelled close was counted, including the rounds that showed ShowClose.
        assertEquals(7, counter.getBucketInt("conversation:settings:close"))
    }

    @Test
    fun purchaseFromTheRootPanelClosesWithoutCounting() {
        val app = ApplicationProvider.getApplicationContext<PremiumPanelsTestApp>()
        val counter = PremiumPanelsCounter(app.getSharedPreferences("premium_panels_counter", Context.MODE_PRIVATE))
        val viewModel = InsistencePremiumPanelVM(app.premiumHelper, counter)
        // The close panel is configured to start at the first close, yet the purchase below still
        // produces only ClosePanel.
        viewModel.configure("conversation", "settings", insistenceClose = InsistencePremiumPanelVM.InsistenceClose("close_offer", "settings", 1, 0))
        val messages = mutableListOf<UIMessageCustom?>()
        viewModel.uiEventComunicator.uiEventLiveData.observeForever { messages += it }

        viewModel.onRootClose(PanelResult(PanelResult.PURCHASED))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<UIMessageCustom?>(InsistenceMessage.ClosePanel(purchased = true)), messages)
        // A purchase leaves the bucket unset, so getBucketInt returns null rather than 0.
        assertEquals(null, counter.getBucketInt("conversation:settings:close"))
    }
}
