/*
 * Exposes purchase progress from a premium panel to the UI as LiveData, and forwards every
 * PremiumPanelVM member to a delegate, which by default is built from the same helper and
 * subscription listener. onCreateVM must be called first. It fills the delegate's options from the
 * subclass, installs a listener that turns purchase callbacks into LiveData values, and then
 * starts the delegate. Clearing the ViewModel tears the delegate down through onDestroy.
 */
package com.sellevex.premium.view.vm

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.model.PremiumPanelReason
import com.sellevex.premium.subscription.SubscriptionListener
import com.sellevex.premium.visual.PremiumDetailBinding
import com.sellevex.premium.visual.PremiumDetails
import com.sellevex.premium.visual.PremiumOptionBinding

@Deprecated("Use lib com.sellevex.premium22.panels")
abstract class PanelVM(
    protected val mPremiumHelper: PremiumHelper,
    private val subscriptionListener: SubscriptionListener,
    premiumDetails: PremiumDetails,
    private val panelVMDelegate: PremiumPanelVMDelegate = PremiumPanelVMDelegate(mPremiumHelper, subscriptionListener),
) : ViewModel(), PremiumPanelVM by panelVMDelegate {

    private val _purchasing = MutableLiveData<Boolean>()
    /**
     * Null means there is no result yet. It is reset to null whenever a new purchase starts and is
     * left unchanged when a purchase is cancelled.
     */
    private val _purchasedSuccessful = MutableLiveData<Boolean?>()
    val isPurchasing: LiveData<Boolean> = _purchasing
    var isPurchaseSuccessful: LiveData<Boolean?> = _purchasedSuccessful

    private val details: List<PremiumDetailBinding> = premiumDetails.details

    fun onCreateVM(
        activity: AppCompatActivity,
        checkoutRequestCode: Int,
        appPrefix: String,
        reason: PremiumPanelReason,
    ) {
        // Options and listener must both be set before onCreate runs, because onCreate loads
        // products only when options is non-empty and reports every purchase outcome through
        // listener.
        options = getPremiumOptions()
        listener = object : PremiumPanelVM.PurchaseListener {
            override fun purchasing() {
                _purchasing.value = true
                _purchasedSuccessful.value = null
            }

            override fun purchaseCompleted() {
                _purchasing.value = false
                _purchasedSuccessful.value = true
            }

            override fun purchaseCancelled() {
                _purchasing.value = false
            }

            override fun purchaseError() {
                _purchasing.value = false
                _purchasedSuccessful.value = false
            }
        }
        onCreate(activity, checkoutRequestCode, appPrefix, reason.description)
    }

    override fun onCleared() {
        onDestroy()
        super.onCleared()
    }

    /**
     * A position past the end yields a new empty binding; for example, with 3 details, position 5
     * returns PremiumDetailBinding(). The position must not be negative.
     */
    fun getDetails(position: Int): PremiumDetailBinding {
        return if (details.size > position) {
            details[position]
        } else {
            PremiumDetailBinding()
        }
    }

    abstract fun getPremiumOptions(): List<PremiumOptionBinding>
}
