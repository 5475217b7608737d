/*
 * Base for a premium panel fragment that reads its panel id and reason from arguments and hands
 * purchase work to the view model's delegate. It reacts to each PremiumPanelMessage by showing
 * dialogs, opening links or closing. Closing does not remove the fragment; it reports to the
 * parent fragment manager through fragment results. These go under K_PANEL_CLOSE, carrying the tag
 * and a result code, or under K_PURCHASE_CANCEL, carrying the tag, so the parent must listen for
 * those keys. closePanel also updates the view model's counter, clearing it on purchase and adding
 * an opening for this id and reason otherwise.
 */
package com.sellevex.premium22.panels.base

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import com.sellevex.baseui.vm.UIMessageCustom
import com.sellevex.dagger.fragment.FragmentBaseVmDagger
import com.sellevex.extensions.openUrlOrCopy
import com.sellevex.premium.launcher.PanelCreator
import com.sellevex.premium22.panels.R
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject

abstract class PremiumPanelFragment<H : ViewDataBinding, T : PremiumPanelVM> : FragmentBaseVmDagger<H, T>(), PremiumDialogShower {

    companion object {
        const val K_PURCHASE_CANCEL = "purchase_cancel"
        const val K_PANEL_CLOSE = "panel_close"
        private const val K_PANEL_ID = "k_panel_id"
        private const val K_REASON = "k_reason"

        const val K_FRAGMENT_TAG = "fragment_tag"
        const val K_FRAGMENT_RESULT_CODE = "fragment_result_code"

        /**
         * The given bundle, or a new one when null, is modified and returned with the id and
         * reason written in.
         */
        fun setArguments(
            panelId: String,
            reason: String,
            bundle: Bundle? = null
        ) = (bundle ?: Bundle()).apply {
            putString(K_PANEL_ID, panelId)
            putString(K_REASON, reason)
        }

        /**
         * parameters.data becomes the base bundle, so its extras travel in the same arguments.
         */
        fun setArguments(parameters: PanelCreator.Parameters) = setArguments(parameters.panelId, parameters.reason, parameters.data)
    }

    @Inject
    lateinit var configuration: ConfigurationPanels

    /**
     * Only results with this request code go to the delegate; subclasses may pick another code.
     */
    open val purchaseRequestCode = 1001

    /**
     * Read on first access and cached; throws IllegalArgumentException if the arguments were not
     * built with setArguments.
     */
    val panelId: String by lazy { (arguments?.getString(K_PANEL_ID) ?: throw IllegalArgumentException("Not premium panel id")) }
    val panelReason: String by lazy { (arguments?.getString(K_REASON) ?: throw IllegalArgumentException("No premium opened reason")) }
    /**
     * Run when the single-argument showPremiumPanelError gets closeOnOk; by default it closes as
     * not purchased, which increments the counter.
     */
    var onCloseError: () -> Unit = { closePanel(false) }

    override fun initVM() {
        super.initVM()

        (activity as? AppCompatActivity)?.run {
            // The delegate is set up only when hosted by an AppCompatActivity. Reading panelReason
            // here means a missing reason throws during initVM.
            viewModelLegacy.premiumPanelDelegate.onCreate(this, purchaseRequestCode, analyticsPrefix, panelReason)
        }
    }

    /**
     * A getter, so it is rebuilt on each access; a prefix "app" and an id "p1" give "app_p1".
     */
    open val analyticsPrefix get() = "${configuration.APP_PREFIX_ANALYTICS}_${panelId}"

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Returns early only when there is no activity and the fragment is not added.
        if (activity == null && !isAdded) return

        if (requestCode == purchaseRequestCode) {
            viewModelLegacy.premiumPanelDelegate.onActivityResult(requestCode, resultCode, data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun closePanel(purchased: Boolean) {
        // A purchase gives RESULT_OK (-1) and resets the counter; anything else gives
        // RESULT_CANCELED (0) and counts one more opening.
        val result = if (purchased) {
            viewModelLegacy.premiumPanelsCounter.clearTimes()
            Activity.RESULT_OK
        } else {
            viewModelLegacy.premiumPanelsCounter.increasePremiumPanelOpenedTimes(panelId, panelReason)
            Activity.RESULT_CANCELED
        }

        notifyClosePanel(result)
    }

    private fun notifyCancelPurchase() {
        parentFragmentManager.setFragmentResult(K_PURCHASE_CANCEL, bundleOf(K_FRAGMENT_TAG to tag))
    }

    private fun notifyClosePanel(result: Int) {
        // The tag lets the parent tell which panel closed when several share the manager.
        parentFragmentManager.setFragmentResult(K_PANEL_CLOSE, bundleOf(K_FRAGMENT_TAG to tag, K_FRAGMENT_RESULT_CODE to result))
    }

    /**
     * -10 differs from both RESULT_OK and RESULT_CANCELED, and the counter is left untouched.
     */
    fun closePanelHtmlError() {
        // Result code reported when the HTML panel failed
        notifyClosePanel(-10)
    }

    private fun openUrl(url: String, urlLabel: String) {
        val uri = Uri.parse(url)
        openUrl(uri, urlLabel)
    }

    private fun openUrl(url: Uri, @StringRes urlLabelRes: Int) {
        openUrl(url, getString(urlLabelRes))
    }

    private fun openUrl(url: Uri, urlLabel: String) {
        // The snackbar shows only on an explicit false; a null activity yields null and shows
        // nothing.
        if (activity?.openUrlOrCopy(url, urlLabel) == false) {
            Snackbar.make(binding.root, getString(R.string.premium22_panel_core_general_url_browser_not_found), Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * Messages other than PremiumPanelMessage fall through to the base class handling.
     */
    override fun customMessage(message: UIMessageCustom) {
        if (message is PremiumPanelMessage) {
            processPremiumMessage(message)
        } else {
            super.customMessage(message)
        }
    }

    private fun processPremiumMessage(message: PremiumPanelMessage) {
        when {
            message is PremiumPanelMessage.UIMPurchaseCompleted -> {
                // The panel closes as purchased only after the thanks dialog calls back.
                showPurchaseThanks { closePanel(true) }
            }
            message is PremiumPanelMessage.UIMPurchaseError -> {
                showPurchaseError()
            }
            message is PremiumPanelMessage.UIMPurchaseCancelled -> {
                // Reports the cancel but leaves the panel open.
                notifyCancelPurchase()
            }
            message is PremiumPanelMessage.UIMOpenTOU -> {
                openUrl(configuration.URL_TERMS_OR_USE, R.string.premium22_panel_core_terms_of_use_underlined)
            }
            message is PremiumPanelMessage.UIMOpenPrivacyPolicy -> {
                openUrl(configuration.URL_PRIVACY_POLICY, R.string.premium22_panel_core_privacy_policy)
            }
            message is PremiumPanelMessage.UIMClose -> {
                closePanel(message.completed)
            }
            message is PremiumPanelMessage.UIMCloseHtml -> {
                closePanelHtmlError()
            }
            message is PremiumPanelMessage.UIMOpenUrl -> {
                openUrl(message.url, message.label)
            }
            message is PremiumPanelMessage.UIMError -> {
                showPremiumPanelError(
                    message.title,
                    message.message,
                    message.messageButtonOk,
                    message.closeOnOk
                ) {
                    // closeOnOk is passed to the dialog and checked again here, so OK closes the
                    // panel as not purchased only when it is set.
                    if (message.closeOnOk) {
                        closePanel(false)
                    }
                }
            }
        }
    }

    private fun showPremiumPanelError(message: PremiumPanelMessage.UIMError) {
        showPremiumPanelError(message.title, message.message, message.messageButtonOk, message.closeOnOk) {
            if (message.closeOnOk) {
                onCloseError()
            }
        }
    }
}
