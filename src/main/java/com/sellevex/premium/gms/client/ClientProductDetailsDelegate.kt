/*
 * Wraps the billing client to query subscription product details, keep them by product id, and
 * start purchase flows for them. Loading runs through queryProductDetailsAsync, either with a
 * callback that fills UI bindings or suspended to map results into ProductData. Both loadProducts
 * overloads store each returned ProductDetails in the shared concurrent map that the launch
 * methods read. The non-suspending launch needs an earlier load, while the suspending one queries
 * on a cache miss. Pricing reads only the first subscription offer: one phase is the regular
 * price, and with a second phase the first is promotional and the second regular.
 */
package com.sellevex.premium.gms.client

import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.sellevex.premium.gms.LoadGMSProductError
import com.sellevex.premium.model.products.Period
import com.sellevex.premium.model.products.PeriodAndPrice
import com.sellevex.premium.model.products.Price
import com.sellevex.premium.model.products.ProductData
import com.sellevex.premium.visual.DetailedConstants
import com.sellevex.premium.visual.PeriodTime
import com.sellevex.premium.visual.PremiumOptionBinding
import com.sellevex.premium.visual.Period as VisualPeriod
import com.sellevex.premium.visual.Price as VisualPrice
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

/**
 * Implements ClientDelegate over a BillingClient the caller provides; detailedConstants is only
 * passed through to the visual period formatting.
 */
class ClientProductDetailsDelegate(
    private val billingClient: BillingClient,
    private val detailedConstants: DetailedConstants
) : ClientDelegate {

    /**
     * Product id to details cache, written from the billing callbacks in both loadProducts
     * overloads; a concurrent map because those writes come from callbacks while launches read it.
     */
    private val productDetails = ConcurrentHashMap<String, ProductDetails>()

    override fun launchBillingFlow(
        activity: AppCompatActivity,
        productId: String,
        requestCode: Int
    ): BillingResult? {
        // No query happens here, so an id never loaded through loadProducts yields null rather
        // than a BillingResult.
        val inapp = productDetails[productId]
        return if (inapp != null) {
            val params = createOpenPurchaseParams(inapp)
            val flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(params))
                .build()
            billingClient.launchBillingFlow(activity, flowParams)
        } else {
            null
        }
    }

    override suspend fun launchBillingFlowSuspend(
        activity: AppCompatActivity,
        productId: String,
        requestCode: Int
    ): BillingResult {
        return try {
            // May suspend to query on a cache miss; both a non-OK query and an OK query with no
            // product surface as LoadGMSProductError, whose BillingResult is returned instead of
            // propagating.
            val inapp = getProductDetails(productId)
            val params = createOpenPurchaseParams(inapp)
            val flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(params))
                .build()
            billingClient.launchBillingFlow(activity, flowParams)
        } catch (e: LoadGMSProductError) {
            e.result
        }
    }

    override fun loadProducts(
        options: List<PremiumOptionBinding>,
        listener: (BillingResult, List<PremiumOptionBinding>) -> Unit
    ) {
        // Every option is queried as a subscription; in-app product ids would not match this type.
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(options.map { option ->
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(option.optionId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                })
                .build()
        // The listener gets the billing result whatever its code, together with only the options
        // that matched a returned product; options with no returned product are left out and keep
        // their bindings unchanged.
        billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, products ->
            val data = products.mapNotNull { product ->
                productDetails[product.productId] = product
                // Returned products without a matching option are still cached but dropped from
                // the list.
                options
                    .firstOrNull { option -> option.optionId == product.productId }
                    ?.let { option ->
                        fillProduct(product, option)
                        // The option is kept even when fillProduct disabled it, since its Boolean
                        // result is ignored.
                        option
                    }
            }
            listener(billingResult, data)
        }
    }

    /**
     * Products without a usable offer or pricing phase are cached but left out of the result; a
     * non-OK response throws LoadGMSProductError from here.
     */
    override suspend fun loadProducts(productsId: List<String>): List<ProductData> {
        return loadProductsRaw(productsId)
            .mapNotNull { productDetail ->
                productDetails[productDetail.productId] = productDetail
                toProductData(productDetail)
            }
    }

    private suspend fun loadProductsRaw(productsId: List<String>): List<ProductDetails> {
        // suspendCoroutine may be resumed only once, and a second resume would throw, hence the
        // flag below.
        return suspendCoroutine { cont ->
            val queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                    .setProductList(productsId.map { productId ->
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
                    })
                    .build()
            // Guards against the billing library invoking the callback more than once
            val ab = AtomicBoolean(false)
            val listener = ProductDetailsResponseListener { billingResult, productDetails ->
                if (ab.compareAndSet(false, true)) {
                    // Only OK resumes with the list, possibly empty; any other code resumes with
                    // LoadGMSProductError carrying the original result.
                    when (billingResult.responseCode) {
                        BillingClient.BillingResponseCode.OK -> {
                            cont.resume(productDetails)
                        }
                        else -> {
                            cont.resumeWithException(LoadGMSProductError(billingResult))
                        }
                    }
                } else {
                    // Later invocations are only logged and never touch the continuation.
                    Timber.e("Se llama multiples veces: ${billingResult.responseCode} -> ${billingResult.debugMessage}")
                }
            }
            billingClient.queryProductDetailsAsync(queryProductDetailsParams, listener)
        }
    }

    private suspend fun getProductDetails(productId: String): ProductDetails {
        // Cache first; a miss runs a one-id query whose result is returned but not stored in the
        // map.
        var details = productDetails[productId]
        if (details == null) {
            details = loadProductsRaw(listOf(productId)).firstOrNull()
        }
        // Reached when the query succeeded but returned nothing for this id, so an ERROR result is
        // built to report it.
        if (details == null) {
            val result = BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.ERROR)
                .setDebugMessage("GMS OK no devuelve la información de: $productId")
                .build()
            throw LoadGMSProductError(result)
        }
        return details
    }

    private fun createOpenPurchaseParams(product: ProductDetails): BillingFlowParams.ProductDetailsParams {
        return BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(product)
            .apply {
                // Only the first offer's token is used; a product with no subscription offers is
                // launched without a token.
                val offerDetails =
                    product.subscriptionOfferDetails?.firstOrNull()
                if (offerDetails != null) {
                    offerDetails.offerToken?.let { token ->
                        setOfferToken(token)
                    }
                }
            }
            .build()
    }

    private fun toProductData(product: ProductDetails): ProductData? {
        // Yields null when there are no offers, no phases, or a phase fails to parse; in the last
        // case both createProductData and the exception log below fire.
        product.subscriptionOfferDetails?.firstOrNull()?.let { offer ->
            val phases = offer.pricingPhases.pricingPhaseList
            val startPhase = phases.firstOrNull()
            if (startPhase != null) {
                // Returns from toProductData directly, skipping the missing-plan log.
                createProductData(product.productId, startPhase, phases.getOrNull(1))?.let { return it }
            }
            Timber.e(
                Exception(
                    "Subscripcion '${product.productId}' > '${offer.basePlanId}' sin plan de precios"
                ),
                "Subscripcion sin PricingPlan"
            )
        }
        return null
    }

    private fun createProductData(
        productId: String,
        phase0: ProductDetails.PricingPhase,
        phase1: ProductDetails.PricingPhase?
    ): ProductData? {
        // With phases [free trial week, monthly price] the week becomes promotional and the month
        // regular; if either phase fails to parse the whole product is null.
        return toPeriodAndPrice(phase0)?.let { primary ->
            if (phase1 == null) {
                ProductData(
                    productId = productId,
                    regular = primary,
                    promotional = null
                )
            } else {
                toPeriodAndPrice(phase1)?.let { secondary ->
                    ProductData(
                        productId = productId,
                        regular = secondary,
                        promotional = primary
                    )
                }
            }
        } ?: run {
            Timber.e("Error al parsear el producto: $productId")
            null
        }
    }

    private fun toPeriodAndPrice(phase: ProductDetails.PricingPhase): PeriodAndPrice? {
        // A null here means the billing period string could not be parsed, and the phase is
        // rejected.
        val periodData = Period.formatPeriod(phase.billingPeriod)
        return if (periodData != null) {
            PeriodAndPrice(
                period = periodData.let { period ->
                    if (phase.billingCycleCount > 0) {
                        // A finite cycle count scales the period, e.g. times 1 with 3 cycles
                        // becomes 3; a count of 0 leaves it as parsed.
                        period.copy(times = period.times * phase.billingCycleCount)
                    } else {
                        period
                    }
                },
                price = Price(
                    amountMicro = phase.priceAmountMicros,
                    formatted = phase.formattedPrice
                )
            )
        } else {
            Timber.e("Error al parsear el periodo del producto: ${phase.billingPeriod}")
            null
        }
    }

    private fun fillProduct(product: ProductDetails, premiumOption: PremiumOptionBinding): Boolean {
        // Disabled when the product has no offers or its first offer has no phases; the result is
        // also written to the option's enabled binding.
        val enabled = product.subscriptionOfferDetails?.firstOrNull()?.let { offer ->
            val phases = offer.pricingPhases.pricingPhaseList
            if (phases.isNotEmpty()) {
                fillProductPrices(
                    premiumOption,
                    phases[0],
                    phases.getOrNull(1)
                )
                true
            } else {
                Timber.e(
                    Exception(
                        "Subscripcion '${product.productId}' > '${offer.basePlanId}' sin plan de precios"
                    ),
                    "Subscripcion sin PricingPlan"
                )
                false
            }
        } ?: false
        premiumOption.enabled.set(enabled)
        return enabled
    }

    private fun fillProductPrices(
        premiumOption: PremiumOptionBinding,
        phase0: ProductDetails.PricingPhase,
        phase1: ProductDetails.PricingPhase?
    ) {
        // Phases past the second are ignored; a second phase makes the first one promotional.
        if (phase1 != null) {
            fillProductPricePromotional(premiumOption, phase0, phase1)
        } else {
            fillProductPrice(premiumOption, phase0)
        }
    }

    private fun fillProductPrice(
        premiumOption: PremiumOptionBinding,
        price: ProductDetails.PricingPhase
    ) {
        // With no promotional phase, an empty formatted string and 0L fill the promotional slot.
        val formattedPrice = VisualPrice.formatPrice(
            price.formattedPrice,
            "",
            price.priceAmountMicros,
            0L
        )
        val period = VisualPeriod.formatPeriod(
            flatPeriod(price) ?: price.billingPeriod,
            "",
            detailedConstants
        )
        // A single phase that costs zero is flagged as a trial.
        fillProduct(
            premiumOption,
            formattedPrice,
            period,
            price.priceAmountMicros == 0L
        )
    }

    private fun fillProductPricePromotional(
        premiumOption: PremiumOptionBinding,
        promotional: ProductDetails.PricingPhase,
        regular: ProductDetails.PricingPhase
    ) {
        val formattedPrice = VisualPrice.formatPrice(
            regular.formattedPrice,
            promotional.formattedPrice,
            regular.priceAmountMicros,
            promotional.priceAmountMicros
        )
        // Each phase's period is flattened over its cycle count first, falling back to the raw
        // billingPeriod when parsing fails.
        val period = VisualPeriod.formatPeriod(
            flatPeriod(regular) ?: regular.billingPeriod,
            flatPeriod(promotional) ?: promotional.billingPeriod,
            detailedConstants
        )
        // The trial flag depends only on the promotional phase being free, not on its length.
        fillProduct(
            premiumOption,
            formattedPrice,
            period,
            promotional.priceAmountMicros == 0L
        )
    }

    private fun fillProduct(
        premiumOption: PremiumOptionBinding,
        price: VisualPrice,
        period: VisualPeriod,
        freeTrial: Boolean
    ) {
        premiumOption.detailedPrice.set(price)
        premiumOption.detailedPeriod.set(period)
        premiumOption.haveTrial.set(freeTrial)
    }

    /**
     * Builds a period string from the parsed value times the cycle count, e.g. value 1 with 4
     * cycles gives value 4 with the same unit code; null when the billing period can't be parsed.
     */
    private fun flatPeriod(pricingPhase: ProductDetails.PricingPhase): String? {
        return PeriodTime.parsePeriod(pricingPhase.billingPeriod)?.let {
            if (pricingPhase.billingCycleCount > 0) {
                it.copy(value = it.value * pricingPhase.billingCycleCount)
            } else {
                it
            }
        }?.let {
            "P${it.value}${it.unit.code}"
        }
    }
}
