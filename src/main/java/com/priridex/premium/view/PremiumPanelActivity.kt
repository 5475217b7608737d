/*
 * Runs in-app subscription purchases through the Checkout library. initializeActivityCheckout
 * starts a checkout on the subclass's Billing and registers a purchase flow that passes results to
 * processPurchase or processPurchaseError. It then loads subscription SKUs and all purchases into
 * updateProductsInfo. When that returns false, the checkout is stopped and mReloadSkus makes the
 * next onResume build a new one. openPurchase does nothing until initializeActivityCheckout has
 * run; onActivityResult hands results with the checkout request code to the checkout, and
 * onDestroy stops it.
 */
package com.priridex.premium.view

import android.content.Intent

import com.sellevex.premium.visual.DefaultPortraitPanelActivity

import org.solovyev.android.checkout.ActivityCheckout
import org.solovyev.android.checkout.Billing
import org.solovyev.android.checkout.BillingRequests
import org.solovyev.android.checkout.Checkout
import org.solovyev.android.checkout.EmptyRequestListener
import org.solovyev.android.checkout.Inventory
import org.solovyev.android.checkout.ProductTypes
import org.solovyev.android.checkout.Purchase

abstract class PremiumPanelActivity : DefaultPortraitPanelActivity() {

    private var mActivityCheckout: ActivityCheckout? = null
    /**
     * Set only by the inventory callback when updateProductsInfo rejects the loaded products;
     * onResume clears it and retries the setup.
     */
    private var mReloadSkus = false

    abstract fun getProductsId(): List<String>

    abstract fun getCheckoutBilling(): Billing

    abstract fun updateProductsInfo(product: Inventory.Product): Boolean

    abstract fun processPurchase(result: Purchase)

    abstract fun processPurchaseError(response: Int, e: Exception)

    /**
     * The same code is used to create the purchase flow, to fetch it in openPurchase and to route
     * results in onActivityResult, so an override changes all three together.
     */
    open fun checkoutRequestCode(): Int = 101

    override fun onResume() {
        super.onResume()
        if (mReloadSkus) {
            mReloadSkus = false
            initializeActivityCheckout()
        }
    }

    override fun onDestroy() {
        mActivityCheckout?.stop()
        super.onDestroy()
    }

    /**
     * Returns false when no checkout exists yet; true only means the request was queued for when
     * the checkout is ready, not that anything was bought.
     */
    protected fun openPurchase(productId: String): Boolean {
        val checkout = mActivityCheckout
        checkout?.whenReady(object : Checkout.EmptyListener() {
            override fun onReady(requests: BillingRequests) {
                // The purchase flow fetched here is the one registered in
                // initializeActivityCheckout, so the result reaches processPurchase or
                // processPurchaseError.
                requests.purchase(ProductTypes.SUBSCRIPTION, productId, null, checkout.getPurchaseFlow(checkoutRequestCode()))
            }
        })
        return checkout != null
    }

    protected fun initializeActivityCheckout() {
        // Stops any earlier checkout before it is replaced, so a retry from onResume does not
        // leave two running.
        mActivityCheckout?.stop()

        val checkout = Checkout.forActivity(this, getCheckoutBilling())
        checkout.start()

        // The flow must be registered before any purchase asks for it by this request code.
        checkout.createPurchaseFlow(checkoutRequestCode(),
                object : EmptyRequestListener<Purchase>() {
                    override fun onSuccess(result: Purchase) {
                        super.onSuccess(result)
                        processPurchase(result)
                    }

                    override fun onError(response: Int, e: Exception) {
                        super.onError(response, e)
                        processPurchaseError(response, e)
                    }
                })

        val products = checkout.makeInventory()
        products.load(Inventory.Request.create()
                .loadAllPurchases()
                .loadSkus(ProductTypes.SUBSCRIPTION, getProductsId()),
                object : Inventory.Callback {
                    override fun onLoaded(products: Inventory.Products) {
                        // Only the subscription product group is read, matching the only SKU type
                        // requested above.
                        val product: Inventory.Product = products[ProductTypes.SUBSCRIPTION]

                        // Retry the whole checkout setup on the next resume if the products could not be applied
                        if (!updateProductsInfo(product)) {
                            checkout.stop()
                            mReloadSkus = true
                        }
                    }
                })

        mActivityCheckout = checkout
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == checkoutRequestCode()) {
            mActivityCheckout?.onActivityResult(requestCode, resultCode, data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
