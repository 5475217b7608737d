/*
 * Base view model for premium panels. It wraps a purchase delegate built from the helper and
 * subscription listener, turns the delegate's callbacks into an isPurchasing flag and one-off
 * panel messages, and leaves open hooks for subclasses to change how completion, cancellation and
 * errors are shown. Requests to open the privacy policy, the terms of use or a URL, and requests
 * to close the panel, are posted as messages too.
 */
package com.sellevex.premium22.panels.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sellevex.baseui.vm.VMBase
import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.subscription.SubscriptionListener
import com.sellevex.premium.view.vm.PremiumPanelVMDelegate
import com.sellevex.premium22.data.PremiumPanelsCounter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class PremiumPanelVM(
    premiumHelper: PremiumHelper,
    subscriptionListener: SubscriptionListener,
    val premiumPanelsCounter: PremiumPanelsCounter
) : VMBase() {

    private val _purchasing = MutableLiveData<Boolean>()
    val isPurchasing: LiveData<Boolean> = _purchasing

    val premiumPanelDelegate: com.sellevex.premium.view.vm.PremiumPanelVM = PremiumPanelVMDelegate(
        premiumHelper = premiumHelper,
        subscriptionListener = subscriptionListener
    )

    init {
        // Each terminal callback clears the purchasing flag before calling its overridable hook,
        // so the progress state resets even when a subclass replaces the hook's behaviour.
        premiumPanelDelegate.listener = object : com.sellevex.premium.view.vm.PremiumPanelVM.PurchaseListener {
            override fun purchasing() {
                // Setting LiveData.value must happen on the main thread, or LiveData throws, so
                // these callbacks are expected to arrive there.
                _purchasing.value = true
            }

            override fun purchaseCompleted() {
                _purchasing.value = false
                onPurchaseCompleted()
            }

            override fun purchaseCancelled() {
                _purchasing.value = false
                onPurchaseCanceled()
            }

            override fun purchaseError() {
                _purchasing.value = false
                onPurchaseError()
            }
        }
    }

    protected open fun onPurchaseCompleted() {
        showPurchaseCompleted()
    }

    protected open fun onPurchaseCanceled() {
        // Unlike completion and error, cancellation posts at once without launching a coroutine.
        // All three purchase outcomes pass true as the second putMessage argument.
        putMessage(PremiumPanelMessage.UIMPurchaseCancelled, true)
    }

    protected open fun showPurchaseCompleted() {
        // Main.immediate runs the post straight away when already on the main thread and otherwise
        // dispatches it there. The job is cancelled along with viewModelScope when the view model
        // is cleared.
        viewModelScope.launch(Dispatchers.Main.immediate) {
            putMessage(PremiumPanelMessage.UIMPurchaseCompleted, true)
        }
    }

    protected open fun onPurchaseError() {
        showPurchaseError()
    }

    protected open fun showPurchaseError() {
        viewModelScope.launch(Dispatchers.Main.immediate) {
            putMessage(PremiumPanelMessage.UIMPurchaseError, true)
        }
    }

    override fun onCleared() {
        // The delegate is torn down before the base class cleanup runs.
        premiumPanelDelegate.onDestroy()
        super.onCleared()
    }

    open fun openPrivacyPolicy() {
        putMessage(PremiumPanelMessage.UIMOpenPrivacyPolicy)
    }

    open fun openTermsOfUse() {
        putMessage(PremiumPanelMessage.UIMOpenTOU)
    }

    open fun openUrl(url: String, label: String) {
        putMessage(PremiumPanelMessage.UIMOpenUrl(url, label))
    }

    fun closePanel(completed: Boolean) {
        putMessage(PremiumPanelMessage.UIMClose(completed))
    }

    fun closePanelHtmlError(timeout: Boolean) {
        putMessage(PremiumPanelMessage.UIMCloseHtml(timeout))
    }

    /**
     * A close with no argument reports completed as false.
     */
    fun closePanel() {
        closePanel(false)
    }
}
