/*
 * Wraps a billing implementation and, when configuration.simulatePurchase is set, replaces the
 * purchase flow with a local SingleSubject. In simulation, initPurchaseFlow or createPurchaseFlow
 * makes a new subject, listenPurchaseFlow hands it out, and openPurchase or openPurchaseSuspend
 * completes it with a Purchase for the given product id. Otherwise each call goes to its abstract
 * Normal counterpart. loadProducts looks up products by option id and enables or disables each
 * PremiumOptionBinding to match.
 */
package com.sellevex.premium.subscription

import com.sellevex.premium.Purchase
import com.sellevex.premium.configuration.Configuration
import com.sellevex.premium.visual.DetailedConstants
import com.sellevex.premium.visual.PremiumOptionBinding

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject

import kotlinx.coroutines.rx2.rxSingle

abstract class SubscriptionHelper(
    private val detailedConstants: DetailedConstants,
    private val configuration: Configuration = Configuration()
) : SubscriptionListener {

    /**
     * Used only by simulation; each create or init replaces it, so a Single taken from an earlier
     * subject gets no later simulated purchase.
     */
    private var subject: SingleSubject<Purchase>? = null

    /**
     * Returns the new subject itself, so the caller holds the Single that a later simulated
     * purchase completes.
     */
    override fun initPurchaseFlow(checkoutRequestCode: Int): Single<Purchase> {
        return if(configuration.simulatePurchase){
            val subject = SingleSubject.create<Purchase>()
            this.subject = subject
            subject
        }else {
            initPurchaseFlowNormal(checkoutRequestCode)
        }
    }

    override fun createPurchaseFlow(checkoutRequestCode: Int) {
        if(configuration.simulatePurchase){
            val subject = SingleSubject.create<Purchase>()
            this.subject = subject
        }else {
            createPurchaseFlowNormal(checkoutRequestCode)
        }
    }

    override fun listenPurchaseFlow(checkoutRequestCode: Int): Single<Purchase> {
        return if(configuration.simulatePurchase){
            // Before any create or init, this gives an error Single rather than one that waits.
            subject?.let { it } ?: Single.error(Exception("Primero debe crear el flujo de compra para $checkoutRequestCode"))
        }else {
            listenPurchaseFlowNormal(checkoutRequestCode)
        }
    }

    override fun openPurchase(productId: String,
                              from: String?,
                              onError: ((PurchaseError) -> Unit)?,
                              onOk: () -> Unit) {
        if(configuration.simulatePurchase){
            // In simulation onOk and onError are never called; with no subject the call does
            // nothing, and a subject that already succeeded ignores further purchases.
            subject?.onSuccess(Purchase(productId))
        }else {
            openPurchaseNormal(productId, from, onError, onOk)
        }
    }

    protected abstract fun createPurchaseFlowNormal(checkoutRequestCode: Int)
    protected abstract fun initPurchaseFlowNormal(checkoutRequestCode: Int): Single<Purchase>
    protected abstract fun listenPurchaseFlowNormal(checkoutRequestCode: Int): Single<Purchase>
    @Deprecated("Use loadProducts(premiumOptions: List<PremiumOptionBinding>)")
    override fun loadProducts(productsId: List<String>,
                     premiumOptions: List<PremiumOptionBinding>): Observable<PremiumOptionBinding>{
        // Keeps only the options whose optionId is in productsId, then uses the single-argument
        // overload.
        val premiumOptionsWithProduct = premiumOptions.filter {  productsId.contains(it.optionId) }
        return loadProducts(premiumOptionsWithProduct)
    }
    override fun loadProducts(premiumOptions: List<PremiumOptionBinding>): Observable<PremiumOptionBinding>{
        // The product lookup runs as a coroutine inside rxSingle. Example: for options A and B
        // where only A comes back, A is filled and enabled, B is disabled, and both are emitted in
        // input order.
        return rxSingle { loadProducts(premiumOptions.map { it.optionId }) }
            .map { products ->
                // Options without a matching product are disabled
                premiumOptions.map { option ->
                    products
                        .firstOrNull { p -> p.productId == option.optionId }
                        ?.apply {
                            // fillInOption runs on the matching product, with the option and the
                            // detailedConstants given at construction.
                            fillInOption(option, detailedConstants)
                        }
                        ?.also {
                            option.enabled.set(true)
                        } ?: option.enabled.set(false)
                    option
                }
            }
            .flatMapObservable { Observable.fromIterable(it) }
    }

    protected abstract fun openPurchaseNormal(productId: String,
                                     from: String?,
                                     onError: ((PurchaseError) -> Unit)?,
                                     onOk: () -> Unit)
    @Throws(PurchaseError::class)
    protected abstract suspend fun openPurchaseNormalSuspend(productId: String, from: String?)

    /**
     * Follows the same simulate-or-delegate rule as openPurchase; failures in the normal path
     * surface as a thrown PurchaseError.
     */
    override suspend fun openPurchaseSuspend(productId: String, from: String?) {
        if(configuration.simulatePurchase) {
            subject?.onSuccess(Purchase(productId))
        } else {
            openPurchaseNormalSuspend(productId, from)
        }
    }
}
