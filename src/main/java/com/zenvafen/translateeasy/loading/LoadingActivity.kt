/*
 * Runs the startup sequence. After injection it reads any shared text, creates the LoadingVM and
 * asks for ad consent, then lets LoadingHelper run. When the helper finishes, the listener calls
 * viewModel.initialize(). Once loadStatus reaches EXTRA_SUBSCRIPTIONS, the main screen opens with
 * the shared text. Activity results go back into the same helper with the same listener, and the
 * helper is released in onDestroy.
 */
package com.zenvafen.translateeasy.loading

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.ump.FormError
import com.sellevex.mediacion.admob.consent.GoogleMobileAdsConsentManager
import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository
import com.sellevex.premium.loading.LoadingHelper
import com.sellevex.premium.subscription.FinishLoadingListener
import com.zenvafen.billing.billingapi.BillingApiClient
import com.zenvafen.translateeasy.MainActivity
import com.zenvafen.translateeasy.R
import com.zenvafen.translateeasy.application.App
import com.zenvafen.translateeasy.application.AppSettings
import com.zenvafen.translateeasy.application.di.LoadingModule
import javax.inject.Inject

/**
 * The launcher: asks for ad consent, lets the loading helper bring the purchases up to date,
 * waits for the remote config and then opens the main screen with the text shared to the app, if
 * any.
 */
class LoadingActivity : AppCompatActivity() {

    @Inject
    lateinit var premiumHelper: PremiumHelper

    @Inject
    lateinit var mSubscriptionReminderRepository: SubscriptionReminderRepository

    @Inject
    lateinit var billingApiClient: BillingApiClient

    @Inject
    lateinit var appSettings: AppSettings

    @Inject
    lateinit var loadingHelper: LoadingHelper

    @Inject
    lateinit var vmFactory: LoadingVMFactory

    @Inject
    lateinit var adsConsentManager: GoogleMobileAdsConsentManager

    private lateinit var viewModel: LoadingVM

    private var sharedText: String? = null

    /**
     * Built with the activity, but it reads viewModel only when called. Calling it before onCreate
     * has set viewModel would throw for an uninitialized lateinit.
     */
    private val finishLoadingListener = FinishLoadingListener { viewModel.initialize() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loading)

        // Injection has to come first: every @Inject lateinit field used below throws until it is
        // set.
        App.getApplicationComponent().plus(LoadingModule()).inject(this)

        sharedText = getSharedText(intent)

        // The factory from injection builds the LoadingVM that finishLoadingListener and the
        // observer below both use.
        viewModel = ViewModelProvider(this, vmFactory).get(LoadingVM::class.java)
        // Only the EXTRA_SUBSCRIPTIONS step acts; every other step passes without effect.
        viewModel.loadStatus.observe(this) { step ->
            if (step == LoadingVM.Step.EXTRA_SUBSCRIPTIONS) {
                // sharedText is handed on as read in onCreate, and it is null for a plain launch.
                MainActivity.start(this, sharedText)
            }
        }

        // Loading goes on whether consent was gathered or its form failed.
        adsConsentManager.gatherConsent(this, object : GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener {
            override fun consentGatheringComplete(error: FormError?) {
                // Starts the helper only after consent handling ends, so consent is settled before
                // loading goes on.
                loadingHelper.init(this@LoadingActivity, finishLoadingListener)
            }

            override fun requestFormError(error: FormError?) {
                loadingHelper.init(this@LoadingActivity, finishLoadingListener)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results of screens started during loading come back here and go to the helper with the
        // same listener, so loading can still finish after them.
        loadingHelper.fromActivityResult(this, requestCode, resultCode, data, finishLoadingListener)
    }

    override fun onDestroy() {
        // The helper is released before super.onDestroy, while the activity is still whole.
        loadingHelper.destroy()
        super.onDestroy()
    }

    /**
     * The text of a SEND (text/plain) or PROCESS_TEXT intent; null for a plain launch.
     */
    private fun getSharedText(intent: Intent): String? =
        when (intent.action) {
            Intent.ACTION_SEND -> intent.getStringExtra(Intent.EXTRA_TEXT)
            // The extra is a CharSequence that may carry styling; toString keeps only the text,
            // and a missing extra stays null.
            Intent.ACTION_PROCESS_TEXT -> intent.getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT)?.toString()
            else -> null
        }
}
