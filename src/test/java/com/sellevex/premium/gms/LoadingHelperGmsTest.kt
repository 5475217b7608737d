/*
 * Runs LoadingHelperGms against Play Billing where no Play Store is installed. It checks that init
 * still reports the end of loading through its callback, and that the user stays unpaid
 * afterwards.
 */
package com.sellevex.premium.gms

import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository
import com.sellevex.premium.priridex.PremiumPanelsTestApp
import com.zenvafen.billing.billingapi.BillingApiClient
import com.zenvafen.billing.googleaccountapi.GoogleCredentials
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = PremiumPanelsTestApp::class)
class LoadingHelperGmsTest {

    @Test
    fun withoutPlayStoreLoadingEndsAndTheUserStaysUnpaid() {
        val app = ApplicationProvider.getApplicationContext<PremiumPanelsTestApp>()
        // The 1000 ms timeout is half of the two seconds the main looper is advanced below, so
        // init has to finish by then even if billing never answers.
        val loadingHelper = LoadingHelperGms(
            app.premiumHelper,
            app.robustBillingClient,
            BillingApiClient(GoogleCredentials("client", "secret", "refresh")),
            SubscriptionReminderRepository(app),
            initializationTimeout = 1000L
        )
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var finished = false

        loadingHelper.init(activity) { finished = true }
        // Runs everything posted to the main looper that falls due within the next two seconds,
        // delayed tasks included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertTrue(finished)
        assertFalse(app.premiumHelper.isUserPremium())
        loadingHelper.destroy()
    }
}
