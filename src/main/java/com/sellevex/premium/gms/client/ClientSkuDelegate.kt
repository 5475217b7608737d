/*
 * Wraps a Google Play BillingClient to fetch subscription SKU details, cache them by SKU id and
 * start purchase flows from them. Both loading paths write into the same concurrent cache, so a
 * later purchase launch can find the details without querying again. The non-suspending launch
 * returns null unless a load has already cached the SKU, while the suspending launch queries the
 * SKU itself on a cache miss. One load path writes prices and periods into option bindings through
 * a callback; the other suspends and converts details into ProductData, dropping entries whose
 * period can't be parsed.
 */
package com.sellevex.premium.gms.client

import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.sellevex.premium.gms.LoadGMSProductError
import com.sellevex.premium.model.products.Period
import com.sellevex.premium.model.products.PeriodAndPrice
import com.sellevex.premium.model.products.Price
import com.sellevex.premium.model.products.ProductData
import com.sellevex.premium.visual.DetailedConstants
import com.sellevex.premium.visual.PremiumOptionBinding
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

class ClientSkuDelegate(private val billingClient: BillingClient, private val detailedConstants: DetailedConstants) : ClientDelegate {

    /**
     * Keyed by sku and written from both load paths, then read by the launch methods; entries are
     * overwritten on reload and never removed.
     */
    private val productDetails: ConcurrentHashMap<String, SkuDetails> = ConcurrentHashMap()

    /**
     * The listener gets the billing result unchanged even on failure, together with only the
     * options that matched a returned SKU, in the order the details came back; a null list gives
     * an empty result.
     */
    override fun loadProducts(options: List<PremiumOptionBinding>, listener: (BillingResult, List<PremiumOptionBinding>) -> Unit) {
        val skuDetailsParams = SkuDetailsParams.newBuilder()
            .setSkusList(options.map { it.optionId })
            .setType(BillingClient.SkuType.SUBS)
            .build()
        val occurrencesListener = SkuDetailsResponseListener { billingResult, list ->
            val result = mutableListOf<PremiumOptionBinding>()
            list?.forEach {
                productDetails[it.sku] = it
                // Only the first option with a matching optionId is filled and added, so a
                // duplicated id leaves later options untouched.
                options.firstOrNull { po -> po.optionId == it.sku }
                    ?.apply {
                        fillProduct(it, this)
                        result.add(this)
                    }
            }
            listener(billingResult, result)
        }
        billingClient.querySkuDetailsAsync(skuDetailsParams, occurrencesListener)
    }

    override suspend fun loadProducts(productsId: List<String>): List<ProductData> =
        loadProductsRaw(productsId)
            .mapNotNull {
                // Every returned SKU is cached before conversion, so a SKU dropped by
                // toProductData can still be purchased later.
                productDetails[it.sku] = it
                it.toProductData()
            }

    /**
     * Suspends until the listener fires: an OK response with a null list resumes with an empty
     * list, and any other code resumes with a LoadGMSProductError carrying that BillingResult.
     */
    private suspend fun loadProductsRaw(productsId: List<String>): List<SkuDetails> =
        suspendCoroutine { cont ->
            val skuDetailsParams = SkuDetailsParams.newBuilder()
                .setSkusList(productsId)
                .setType(BillingClient.SkuType.SUBS)
                .build()
            val occurrencesListener =
                object : SkuDetailsResponseListener {
                    // The listener may be called more than once; only the first call resumes the coroutine
                    val atomicBooleanResume: AtomicBoolean = AtomicBoolean(false)
                    override fun onSkuDetailsResponse(
                        result: BillingResult,
                        mutableList: MutableList<SkuDetails>?
                    ) {
                        // Resuming a continuation twice throws IllegalStateException, so
                        // compareAndSet lets only the first response through and later ones are
                        // just logged.
                        if (atomicBooleanResume.compareAndSet(false, true)) {
                            when (result.responseCode) {
                                BillingClient.BillingResponseCode.OK -> {
                                    cont.resume(mutableList ?: emptyList())
                                }
                                else -> {
                                    cont.resumeWithException(LoadGMSProductError(result))
                                }
                            }
                        } else {
                            Timber.e("Se llama multiples veces: ${result.responseCode} -> ${result.debugMessage}")
                        }
                    }
                }
            billingClient.querySkuDetailsAsync(skuDetailsParams, occurrencesListener)
        }

    override fun launchBillingFlow(activity: AppCompatActivity, productId: String, requestCode: Int): BillingResult? {
        // Gives null, not an error, when no load has cached this SKU yet.
        val productDetails = productDetails[productId]
            ?: return null
        return BillingFlowParams.newBuilder()
            .setSkuDetails(productDetails)
            .build()
            ?.let { billingClient.launchBillingFlow(activity, it) }
    }

    override suspend fun launchBillingFlowSuspend(
        activity: AppCompatActivity,
        productId: String,
        requestCode: Int
    ): BillingResult {
        // A LoadGMSProductError from the lookup becomes the returned result; any other exception
        // still propagates to the caller.
        return try {
            val productDetails = getProductDetails(productId)
            BillingFlowParams.newBuilder()
                .setSkuDetails(productDetails)
                .build()
                .let { billingClient.launchBillingFlow(activity, it) }
        } catch (ex: LoadGMSProductError) {
            ex.result
        }
    }

    private suspend fun getProductDetails(productId: String): SkuDetails {
        // Checks the cache first, then queries this single SKU; if the query succeeds but returns
        // nothing, a synthetic ERROR result is thrown instead.
        return productDetails[productId] ?: loadProductsRaw(listOf(productId)).firstOrNull()
        ?: throw LoadGMSProductError(
            BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.ERROR)
                .setDebugMessage("GMS OK no devuelve la información de: $productId")
                .build()
        )
    }

    /**
     * Returns null when the subscription period can't be parsed, which is why the caller uses
     * mapNotNull.
     */
    private fun SkuDetails.toProductData(): ProductData? {
        val priceAndPeriod =
            Period.formatPeriod(subscriptionPeriod)?.let { period ->
                PeriodAndPrice(period, Price(priceAmountMicros, price))
            }
        // A free trial takes precedence over an introductory price and is priced at zero micros
        // with empty text. Otherwise the introductory period is multiplied by its cycles, so a
        // period with times 1 and 3 cycles becomes times 3.
        val freeTrial =
            Period.formatPeriod(freeTrialPeriod)?.let { period ->
                PeriodAndPrice(period, Price(0L, ""))
            } ?: Period.formatPeriod(introductoryPricePeriod)?.let { period ->
                PeriodAndPrice(
                    period = if (introductoryPriceCycles > 0)
                        period.copy(times = period.times * introductoryPriceCycles)
                    else
                        period,
                    price = Price(introductoryPriceAmountMicros, introductoryPrice)
                )
            }

        return if (priceAndPeriod != null)
            ProductData(sku, priceAndPeriod, freeTrial)
        else {
            Timber.e("Error al parsear el periodo del producto: $subscriptionPeriod")
            null
        }
    }


    /**
     * Fills the binding's observable fields and enables the option only after its price and period
     * are set; haveTrial is true exactly when freeTrialPeriod is non-empty.
     */
    private fun fillProduct(product: SkuDetails, premiumOption: PremiumOptionBinding) {
        val detailedPeriod = com.sellevex.premium.visual.Period.formatPeriod(
            product.subscriptionPeriod,
            product.freeTrialPeriod,
            detailedConstants
        )
        val detailedPrice = com.sellevex.premium.visual.Price.formatPrice(
            product.price,
            product.introductoryPrice,
            product.priceAmountMicros,
            product.introductoryPriceAmountMicros
        )
        premiumOption.detailedPrice.set(detailedPrice)
        premiumOption.detailedPeriod.set(detailedPeriod)
        premiumOption.haveTrial.set(product.freeTrialPeriod.isNotEmpty())
        premiumOption.enabled.set(true)
    }
}
