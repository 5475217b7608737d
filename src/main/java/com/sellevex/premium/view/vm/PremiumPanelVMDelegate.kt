/*
 * Runs the premium panel's purchase flow. onCreate starts the subscription listener, records a
 * show event and loads product info for the options, attaching a click handler to each. A click
 * marks the state as purchasing, then creates and listens to a purchase flow under the stored
 * request code, logs the click and opens the purchase. A successful purchase goes through
 * processPurchase, and an error from either stream goes through processPurchaseError; both map the
 * outcome onto the PurchaseListener. All subscriptions share one CompositeDisposable, which
 * onDestroy clears.
 */
package com.sellevex.premium.view.vm

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.Purchase
import com.sellevex.premium.analytics.AnalyticsEventSender
import com.sellevex.premium.subscription.PurchaseError
import com.sellevex.premium.subscription.PurchaseListeningCancel
import com.sellevex.premium.subscription.SubscriptionListener
import com.sellevex.premium.visual.PremiumOptionBinding
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx2.rxCompletable
import timber.log.Timber

class PremiumPanelVMDelegate(
    private val premiumHelper: PremiumHelper,
    private val subscriptionListener: SubscriptionListener,
) : PremiumPanelVM {
    /**
     * This is assigned in onCreate, so calling sendEvent or clicking an option before onCreate
     * throws because the lateinit property is still unset.
     */
    private lateinit var analyticsEventSender: AnalyticsEventSender
    private var from: String? = null
    override var listener: PremiumPanelVM.PurchaseListener? = null
    private val _options: MutableList<PremiumOptionBinding> = mutableListOf()
    private val disposables = CompositeDisposable()
    /**
     * This default is used until onCreate stores the caller's request code.
     */
    private var checkoutRequestCode = 1000

    /**
     * Reads return a snapshot copy, so callers cannot change the backing list, and setting the
     * property replaces the whole contents.
     */
    override var options: List<PremiumOptionBinding>
        get() = _options.toList()
        set(value) {
            _options.clear()
            _options.addAll(value)
        }

    /**
     * A cancelled result notifies the listener first, but the result is still passed on, and the
     * subscription listener's answer is what this method returns.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (resultCode == Activity.RESULT_CANCELED) {
            listener?.purchaseCancelled()
        }
        return subscriptionListener.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(activity: AppCompatActivity, checkoutRequestCode: Int, appPrefix: String, reason: String) {
        // For example, prefix "app" and reason "limit" give "app limit", which is later passed
        // along when a purchase is opened.
        from = "${appPrefix} $reason"
        analyticsEventSender = AnalyticsEventSender(appPrefix, reason)
        subscriptionListener.start(activity)
        analyticsEventSender.sendShow()
        loadSubscriptionProducts()

        this.checkoutRequestCode = checkoutRequestCode
    }

    override fun onDestroy() {
        disposables.clear()
    }

    override fun loadSubscriptionProducts() {
        // When there are no options, nothing is requested. Each item the product stream emits gets
        // its click wired to optionClick.
        if (options.isNotEmpty()) {
            disposables.add(
                premiumHelper.productsManager.getProductsInfoRx(options)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        it.setListener { productId -> optionClick(productId) }
                    }, { Timber.e(it, "Error loading offer subscription") })
            )
        }
    }

    /**
     * This is a cold flow, so each collection fills the options again in list order and emits one
     * binding at a time; empty options emit nothing.
     */
    override fun loadSubscriptionProductsFlow(): Flow<PremiumOptionBinding> = flow {
        options.forEach { option ->
            val binding = premiumHelper.productsManager.fillPremiumOptionBinding(option)
            binding.setListener { productId -> optionClick(productId) }
            emit(binding)
        }
    }

    private fun optionClick(productId: String) {
        listener?.purchasing()
        val requestCode = checkoutRequestCode
        // The listening stream is subscribed before openPurchase starts, so it is already being
        // observed once the purchase opens. Its result reaches processPurchase on the main thread.
        subscriptionListener.createPurchaseFlow(requestCode)
        disposables.add(
            subscriptionListener
                .listenPurchaseFlow(requestCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::processPurchase, ::processPurchaseError)
        )

        analyticsEventSender.sendPurchaseClick(productId)
        disposables.add(
            openPurchase(productId)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { Timber.d("Producto '$productId' abierto correctamente") },
                    ::processPurchaseError
                )
        )
    }

    /**
     * The Completable completes when the suspend call returns and fails with whatever that call
     * throws, which then lands in processPurchaseError.
     */
    private fun openPurchase(productId: String): Completable = rxCompletable {
        subscriptionListener.openPurchaseSuspend(productId, from)
    }

    private fun processPurchase(purchase: Purchase) {
        analyticsEventSender.sendPurchased(purchase.id)
        premiumHelper.processPurchase(purchase)
        listener?.purchaseCompleted()
    }

    override fun sendEvent(action: String, bundle: Bundle) {
        analyticsEventSender.sendEvent(action, bundle)
    }

    private fun processPurchaseError(throwable: Throwable) {
        when (throwable) {
            is PurchaseError -> {
                Timber.e(throwable.error, "Error when making the purchase (code: ${throwable.response}")
                // Response 1 leaves the state as it is, 10000 is treated as a cancellation, and
                // any other code is treated as an error. A PurchaseListeningCancel changes
                // nothing.
                when (throwable.response) {
                    1 -> {
                        // do nothing
                    }

                    10000 ->
                        listener?.purchaseCancelled()

                    else ->
                        listener?.purchaseError()
                }
            }

            is PurchaseListeningCancel -> {
                // Nothing to do here
            }

            else -> {
                Timber.e(throwable, "Unknown error when making the purchase")
                listener?.purchaseError()
            }
        }
    }
}
