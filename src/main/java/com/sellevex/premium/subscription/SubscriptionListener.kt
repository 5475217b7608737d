/*
 * Billing contract used by the premium view models. It sets up and listens to purchase flows keyed
 * by a checkout request code, opens purchases by product id, loads product data, and takes
 * activity results back. It is attached to a host activity or fragment through start and released
 * through destroy.
 */
package com.sellevex.premium.subscription

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.sellevex.premium.Purchase
import com.sellevex.premium.model.products.ProductData
import com.sellevex.premium.visual.PremiumOptionBinding
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Purchase flows and product loading of a billing service.
 */
interface SubscriptionListener {

    /**
     * Creates the purchase flow for [checkoutRequestCode] and returns its result.
     */
    fun initPurchaseFlow(checkoutRequestCode: Int): Single<Purchase>

    /**
     * The request code given here is the key that listenPurchaseFlow must be called with to get
     * this flow's result.
     */
    fun createPurchaseFlow(checkoutRequestCode: Int)

    /**
     * Result of the purchase flow created for [checkoutRequestCode].
     */
    fun listenPurchaseFlow(checkoutRequestCode: Int): Single<Purchase>

    fun openPurchase(
        productId: String,
        from: String?,
        onError: ((PurchaseError) -> Unit)?,
        onOk: () -> Unit
    )

    /**
     * Shortcut that passes null for both from and onError and an onOk that does nothing, so the
     * caller hears nothing back from the purchase.
     */
    fun openPurchase(productId: String) = openPurchase(productId, null, null) {}

    /**
     * Suspending form of openPurchase: there are no callbacks, and failures are declared as
     * PurchaseError.
     */
    @Throws(PurchaseError::class)
    suspend fun openPurchaseSuspend(productId: String, from: String?)

    /**
     * Takes the product ids and the options as separate lists. New code should use the overload
     * that takes only premiumOptions.
     */
    @Deprecated("Use loadProducts(premiumOptions: List<PremiumOptionBinding>)")
    fun loadProducts(
        productsId: List<String>,
        premiumOptions: List<PremiumOptionBinding>
    ): Observable<PremiumOptionBinding>

    fun loadProducts(premiumOptions: List<PremiumOptionBinding>): Observable<PremiumOptionBinding>

    /**
     * Suspending lookup by plain product ids that returns ProductData rather than option bindings;
     * failures are declared as LoadProductException.
     */
    @Throws(LoadProductException::class)
    suspend fun loadProducts(productIds: List<String>): List<ProductData>

    /**
     * @return true when the result was consumed
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    /**
     * Two overloads, so the listener can be attached to either an activity host or a fragment
     * host.
     */
    fun start(activity: AppCompatActivity)

    fun start(fragment: Fragment)

    fun destroy()
}
