/*
 * Adapts SubscriptionHelper to a RobustBillingClient. A purchase first registers a listener keyed
 * by request code, then opens the billing flow from the stored activity, and the outcome arrives
 * through that listener's Single rather than through onActivityResult. The activity set by start
 * and the request code set by createPurchaseFlowNormal are shared state read by openPurchaseNormal
 * and its suspend variant, so both setters must run before a purchase is opened. Billing response
 * codes are turned into PurchaseError, with user cancellation reported under its own code, 10000.
 */
package com.sellevex.premium.gms

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.sellevex.premium.Purchase
import com.sellevex.premium.configuration.Configuration
import com.sellevex.premium.model.products.ProductData
import com.sellevex.premium.subscription.LoadProductException
import com.sellevex.premium.subscription.PurchaseError
import com.sellevex.premium.subscription.SubscriptionHelper
import com.sellevex.premium.visual.DetailedConstants
import io.reactivex.Single
import timber.log.Timber

/**
 * Implementación de [SubscriptionHelper] que hace uso de [RobustBillingClient].
 */
class SubscriptionHelperGMS(
    private val billingClient: RobustBillingClient,
    detailedConstants: DetailedConstants,
    configuration: Configuration = Configuration()
) : SubscriptionHelper(detailedConstants, configuration) {

    /**
     * This is set only by start. While it is null, openPurchaseNormal does nothing and
     * openPurchaseNormalSuspend throws noActivityError.
     */
    private var activity: AppCompatActivity? = null
    /**
     * This holds the last code given to createPurchaseFlowNormal and is 0 until then; every launch
     * passes whichever code was set most recently.
     */
    private var currentRequestCode = 0

    override fun initPurchaseFlowNormal(checkoutRequestCode: Int): Single<Purchase> {
        // The listener for this code is created before the Single for the same code is requested.
        createPurchaseFlowNormal(checkoutRequestCode)
        return listenPurchaseFlowNormal(checkoutRequestCode)
    }

    override fun createPurchaseFlowNormal(checkoutRequestCode: Int) {
        currentRequestCode = checkoutRequestCode
        billingClient.createListener(checkoutRequestCode)
    }

    override fun listenPurchaseFlowNormal(checkoutRequestCode: Int): Single<Purchase> {
        return billingClient.getListener(checkoutRequestCode)
    }

    override fun openPurchaseNormal(
        productId: String,
        from: String?,
        onError: ((PurchaseError) -> Unit)?,
        onOk: () -> Unit
    ) {
        // With no activity set, neither onOk nor onError is called.
        activity?.let { activity ->
            val result = billingClient.launchBillingFlow(
                activity,
                productId = productId,
                currentRequestCode
            ) // Without the product's details (none loaded, or billing unavailable) no flow opens.
                ?: BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE).build()
            result.let {
                // USER_CANCELED is reported as 10000 instead of its billing code, so callers can
                // tell it apart. Any other non-OK code, including ITEM_UNAVAILABLE from the
                // fallback above, is passed through unchanged as the error code.
                when (result.responseCode) {
                    BillingClient.BillingResponseCode.OK ->
                        onOk()
                    BillingClient.BillingResponseCode.USER_CANCELED ->
                        onError?.invoke(
                            PurchaseError(
                                10000,
                                Exception(
                                    "GMS: ${result.responseCode} ${result.debugMessage}"
                                )
                            )
                        )
                    else ->
                        onError?.invoke(
                            PurchaseError(
                                result.responseCode,
                                Exception(
                                    "GMS: ${result.responseCode} ${result.debugMessage}"
                                )
                            )
                        )
                }
            }
        }
    }

    override suspend fun openPurchaseNormalSuspend(productId: String, from: String?) {
        activity?.let { activity ->
            val result = billingClient.launchBillingFlowSuspend(
                activity,
                productId = productId,
                currentRequestCode
            )

            // The mapping matches openPurchaseNormal, but failures are thrown instead of passed to
            // a callback, so returning normally means the launch reported OK.
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                throw when (result.responseCode) {
                    BillingClient.BillingResponseCode.USER_CANCELED -> PurchaseError(
                        10000,
                        Exception("GMS: ${result.responseCode} ${result.debugMessage}")
                    )

                    else -> PurchaseError(
                        result.responseCode,
                        Exception(
                            "GMS: ${result.responseCode} ${result.debugMessage}"
                        )
                    )
                }
            }

        } ?: throw PurchaseError.noActivityError
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // BillingClient no inicia el checkout mediante un intent del estilo startActivityForResult
        // y, por lo tanto, no provoca un resultado en el método onActivityResult. El flujo correcto es el siguiente:
        // En el listener distribuimos el evento al subject de la librería para que se complete el flujo
        // y en la clase con la rx, donde hayamos construído el flujo, obtendremos el resultado
        return false
    }

    override fun start(activity: AppCompatActivity) {
        this.activity = activity
    }

    override fun start(fragment: Fragment) {
        // When the fragment is detached, this is null and fails the type check. That case is only
        // logged, and any previously stored activity is kept.
        val activity = fragment.activity
        if (activity is AppCompatActivity) {
            start(activity)
        } else {
            Timber.e("Error al iniciar el activity desde un fragment del tipo: ${fragment::class.java}")
        }
    }

    override fun destroy() {
        // Only the billing client's listeners are released; the stored activity reference stays
        // set.
        billingClient.destroyListeners()
    }

    @Throws(LoadProductException::class)
    override suspend fun loadProducts(productIds: List<String>): List<ProductData> {
        return try {
            billingClient.loadProducts(productIds)
        } catch (e: LoadGMSProductError) {
            throw LoadProductException("Error cargando productos GMS", e)
        }
    }
}
