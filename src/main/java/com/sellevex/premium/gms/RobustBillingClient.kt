/*
 * Wraps the Google Play BillingClient: it connects at construction, reconnects with backoff, and
 * picks a product-query delegate once setup reports whether PRODUCT_DETAILS is supported. The
 * launch methods record productId → requestCode, and Play's purchases callback feeds
 * processPurchases. processPurchases acknowledges each completed purchase on defaultScope, then
 * resolves the matching request codes in purchaseListeners on the main thread. The shared state is
 * pendingProductsPurchase, currentFlowRequest, clientDelegate and the initialized deferred.
 * Callers that depend on the delegate chosen after setup should await waitInitialization first.
 */
package com.sellevex.premium.gms

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.sellevex.premium.gms.client.ClientDelegate
import com.sellevex.premium.gms.client.ClientProductDetailsDelegate
import com.sellevex.premium.gms.client.ClientSkuDelegate
import com.sellevex.premium.gms.listener.RequestListeners
import com.sellevex.premium.gms.retries.ExponentialRetryStrategy
import com.sellevex.premium.gms.retries.RetryStrategy
import com.sellevex.premium.model.products.ProductData
import com.sellevex.premium.visual.DetailedConstants
import com.sellevex.premium.visual.PremiumOptionBinding
import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The default connectRetry is only replaced through the constructor; the acknowledge and
 * product-loading paths build their own ExponentialRetryStrategy instances per call instead of
 * sharing this one.
 */
class RobustBillingClient(
    application: Application,
    private val defaultScope: CoroutineScope,
    private val detailedConstants: DetailedConstants,
    private val connectRetry: RetryStrategy = ExponentialRetryStrategy(
        Int.MAX_VALUE,
        100,
        15 * 60 * 1000L
    )
) {

    /**
     * Assigned in init before startConnection, so the listeners that dereference it only run after
     * it exists.
     */
    private val billingClient: BillingClient

    /**
     * Reconnect attempts are posted through this main-looper handler, so startConnection is always
     * re-invoked on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Request codes from the launch methods are resolved here with onSuccess or onError once a
     * purchase outcome is known.
     */
    internal val purchaseListeners = RequestListeners()
    /**
     * Maps productId to the requestCode of the latest launch for it; a second launch for the same
     * product overwrites the code, so a later purchase notifies only the most recent request.
     */
    private val pendingProductsPurchase = ConcurrentHashMap<String, Int>()

    /**
     * Holds only the last launched request code; it is read solely for USER_CANCELED, because that
     * callback carries no products to look up.
     */
    private var currentFlowRequest: Int? = null

    /**
     * Completed on the first successful setup; later successful reconnects call complete again,
     * which has no effect on an already completed deferred.
     */
    private val initialized = CompletableDeferred<Unit>()

    /**
     * Starts as ClientSkuDelegate so calls made before setup finishes still have a delegate, and
     * is swapped for ClientProductDetailsDelegate only if the feature check passes.
     */
    private var clientDelegate: ClientDelegate

    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    // A null list is only logged; processPurchases ignores null, so no listener is
                    // notified in that case.
                    if (purchases == null) {
                        Timber.e("Compra completada con purchases null")
                    }
                    processPurchases(purchases)
                }
                BillingClient.BillingResponseCode.USER_CANCELED -> {
                    Timber.d("El usuario ha cancelado la compra")
                    // The cancellation is reported to the last launched request with error code
                    // 10000; if nothing was launched, it is silently dropped.
                    currentFlowRequest?.also { requestCode ->
                        purchaseListeners.onError(
                            requestCode,
                            10000,
                            Exception("User cancels purchase process")
                        )
                    }
                }
                // Only logged; no listener is resolved for this response in this callback.
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                    Timber.d("El usuario ya tiene el producto")
                }
                BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                    Timber.e(Exception("Google Play Billing mal programado: ${billingResult.responseCode} -> ${billingResult.debugMessage}"))
                }
                else -> {
                    //No-op
                }
            }
        }

    private val connectionListener = object : BillingClientStateListener {

        override fun onBillingServiceDisconnected() {
            // Every disconnect goes through the same connectRetry, so the number of remaining
            // attempts is shared across disconnections until a successful setup resets it.
            retryBillingServiceConnectionWithExponentionalBackoff()
        }

        override fun onBillingSetupFinished(result: BillingResult) {
            Timber.d("onBillingSetupFinished: ${result.responseCode} ${result.debugMessage}")
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                val billingResult =
                    billingClient.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS)
                // Feature support can only be queried on a connected client, which is why the
                // delegate choice waits until setup returns OK.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    clientDelegate = ClientProductDetailsDelegate(billingClient, detailedConstants)
                } else {
                    Timber.d(BillingException(billingResult), "Manteniendo cliente compatible")
                }
                initialized.complete(Unit)
                // connectRetry is reset only after a successful setup; failed setups keep
                // consuming the same strategy.
                connectRetry.reset()

                // Runs on every successful (re)connection, so subscriptions bought or left
                // unacknowledged while disconnected are acknowledged and reported here.
                defaultScope.launch {
                    refreshPurchases()
                }
            } else {
                retryBillingServiceConnectionWithExponentionalBackoff()
            }
        }
    }

    /**
     * The property initializers above run before this block, so both listeners exist when
     * startConnection is called; the client must also be built before the delegate that wraps it.
     */
    init {
        billingClient = BillingClient.newBuilder(application)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
        clientDelegate = ClientSkuDelegate(billingClient, detailedConstants)
        billingClient.startConnection(connectionListener)
    }

    /**
     * When next() returns false, no further connection is scheduled and initialized never
     * completes, so waitInitialization stays suspended.
     */
    private fun retryBillingServiceConnectionWithExponentionalBackoff() {
        if (connectRetry.next()) {
            handler.postDelayed(
                { billingClient.startConnection(connectionListener) },
                connectRetry.currentDelay()
            )
        } else {
            Timber.e(Exception("Connection error: No more retries"), "No more retries")
        }
    }

    internal suspend fun refreshPurchases() {
        Timber.d("Refreshing purchases")
        // Only SUBS purchases are queried here; in-app purchases reach processPurchases only
        // through purchasesUpdatedListener.
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)

        val result = queryPurchasesAsync(params.build())
        if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            processPurchases(result.purchasesList)
        } else {
            Timber.e("Problem getting subscriptions: ${result.billingResult.debugMessage}")
        }
    }

    /**
     * Products with no registered request code are skipped. For example, ["a","b"] with the map
     * {a→7} gives [NotificablePurchase(7, "a")], and an empty result means nobody is waiting.
     */
    private fun findRequestCode(productsId: List<String>): List<NotificablePurchase> {
        return productsId.mapNotNull { productId ->
            pendingProductsPurchase[productId]?.let {
                NotificablePurchase(
                    it,
                    productId
                )
            }
        }
    }

    private fun processPurchases(purchasesList: List<Purchase>?) {
        if (purchasesList != null) {
            for (purchase in purchasesList) {
                // Pending or unspecified purchases are skipped without notifying anyone; they are
                // handled only when Play reports them again as PURCHASED or a refresh finds them.
                if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                    Timber.d("Compra no completada (estado ${purchase.purchaseState})")
                    continue
                }
                // Looked up before launching, on the caller's thread, so the request codes are
                // fixed at the moment the purchase arrived.
                val notificables = findRequestCode(purchase.products)
                // Each purchase gets its own coroutine, so a slow or failing acknowledgement does
                // not delay the other purchases in the same list.
                defaultScope.launch {
                    try {
                        // Acknowledgement comes before any success notification, so a listener
                        // only hears success once acknowledgeResult has returned without throwing.
                        if (!purchase.isAcknowledged)
                            acknowledgePurchaseRetry(purchase.purchaseToken)

                        if (notificables.isNotEmpty()) {
                            // Listeners are invoked on Dispatchers.Main regardless of where
                            // defaultScope runs.
                            withContext(Dispatchers.Main) {
                                notificables.forEach { notificable ->
                                    purchaseListeners.onSuccess(
                                        notificable.requestCode,
                                        com.sellevex.premium.Purchase(notificable.productId)
                                    )
                                }
                            }
                        } else {
                            Timber.d("Confirmación de compra sin listener")
                        }
                    } catch (e: BillingException) {
                        if (notificables.isNotEmpty()) {
                            withContext(Dispatchers.Main) {
                                notificables.forEach { notificable ->
                                    purchaseListeners.onError(
                                        notificable.requestCode,
                                        e.code,
                                        e
                                    )
                                }
                            }
                        } else {
                            Timber.e(e, "Error en el procesamiento de compra sin listener")
                        }
                    }
                }
            }
        }
    }

    /**
     * A fresh ExponentialRetryStrategy(3, 1000, 15000) is built per token, so retries for one
     * purchase never consume another's attempts.
     */
    internal suspend fun acknowledgePurchaseRetry(purchaseToken: String) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams
            .newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()

        acknowledgePurchaseWithRetry(
            acknowledgePurchaseParams,
            ExponentialRetryStrategy(3, 1000, 15000)
        )
    }

    private suspend fun acknowledgePurchaseWithRetry(
        params: AcknowledgePurchaseParams,
        retryStrategy: RetryStrategy,
    ) {
        // Retrying happens by mutual recursion with acknowledgeResult, passing the same strategy
        // so each retry consumes one of its attempts.
        val result = acknowledgePurchase(params)
        acknowledgeResult(result, params, retryStrategy)
    }

    private suspend fun acknowledgeResult(
        billingResult: BillingResult,
        params: AcknowledgePurchaseParams,
        retryStrategy: RetryStrategy,
    ) {
        val response = BillingResponse(billingResult.responseCode)
        // Branch order decides the outcome. OK and ITEM_ALREADY_OWNED return normally, and ERROR,
        // SERVICE_DISCONNECTED and SERVICE_UNAVAILABLE are retried. Every other code, including
        // ones in no BillingResponse set, throws BillingException. For example,
        // SERVICE_UNAVAILABLE waits currentDelay() and retries while next() is true, then throws,
        // and processPurchases reports that exception's code through onError.
        when {
            response.isOk -> {
                Timber.i("Confirmación de compra - token: ${params.purchaseToken}")
            }
            response.canFailGracefully -> {
                Timber.i("Token ${params.purchaseToken} ya ha sido consumido")
            }
            response.isRecoverableError -> {
                val error = BillingException(billingResult)
                if (retryStrategy.next()) {
                    // A non-positive delay is skipped rather than passed to delay.
                    retryStrategy.currentDelay().takeIf { it > 0 }?.let { delay(it) }

                    Timber.e(error, "Intentando confirmar compra ($params)")
                    acknowledgePurchaseWithRetry(params, retryStrategy)
                } else {
                    throw error
                }
            }
            response.isNonrecoverableError -> {
                throw BillingException(billingResult)
            }
            response.isTerribleFailure -> {
                throw BillingException(billingResult)
            }
            else -> {
                throw BillingException(billingResult)
            }
        }
    }

    /**
     * Bridges the callback API to a suspend call; the callback resumes the continuation exactly
     * once with whatever result Play returns.
     */
    private suspend fun acknowledgePurchase(
        params: AcknowledgePurchaseParams,
    ): BillingResult = suspendCoroutine { cont ->
        billingClient.acknowledgePurchase(params) { billingResult ->
            cont.resume(billingResult)
        }
    }

    // START: Billing Interface
    suspend fun waitInitialization() {
        // Suspends until the first successful setup; if reconnection gives up first, it never
        // returns.
        initialized.await()
    }

    fun launchBillingFlow(
        activity: AppCompatActivity,
        productId: String,
        requestCode: Int,
    ): BillingResult? {
        // Both entries are written before the flow starts, so the purchases callback can map the
        // result back even if it fires immediately.
        currentFlowRequest = requestCode
        pendingProductsPurchase[productId] = requestCode
        // The returned result comes from whichever delegate is current at call time, so a call
        // made before setup finishes uses ClientSkuDelegate.
        return clientDelegate.launchBillingFlow(activity, productId, requestCode)
    }

    suspend fun launchBillingFlowSuspend(
        activity: AppCompatActivity,
        productId: String,
        requestCode: Int,
    ): BillingResult {
        currentFlowRequest = requestCode
        pendingProductsPurchase[productId] = requestCode
        return clientDelegate.launchBillingFlowSuspend(activity, productId, requestCode)
    }

    fun loadProducts(
        options: List<PremiumOptionBinding>,
        listener: (BillingResult, List<PremiumOptionBinding>) -> Unit
    ) {
        // Uses a fresh ExponentialRetryStrategy(5, 100, 10000) per call, shared across all retries
        // of that call.
        loadProductsWithRetry(
            ExponentialRetryStrategy(5, 100, 10000),
            options,
            listener
        )
    }

    @Throws(LoadGMSProductError::class)
    suspend fun loadProducts(productsId: List<String>): List<ProductData> {
        return loadProductsWithRetry(ExponentialRetryStrategy(5, 100, 10000), productsId)
    }

    private fun loadProductsWithRetry(
        retryStrategy: RetryStrategy,
        options: List<PremiumOptionBinding>,
        listener: (BillingResult, List<PremiumOptionBinding>) -> Unit
    ) {
        // Retries only for recoverable codes while the strategy allows, reloading with the options
        // the delegate returned; any other result or an exhausted strategy goes to the caller's
        // listener once.
        val retryListener: (BillingResult, List<PremiumOptionBinding>) -> Unit =
            { billingResult: BillingResult, newOptions: List<PremiumOptionBinding> ->
                if (BillingResponse(billingResult.responseCode).isRecoverableError && retryStrategy.next()) {
                    loadProductsWithRetry(retryStrategy, newOptions, listener)
                } else {
                    listener.invoke(billingResult, newOptions)
                }
            }

        clientDelegate.loadProducts(options, retryListener)
    }

    @Throws(LoadGMSProductError::class)
    private suspend fun loadProductsWithRetry(
        retryStrategy: RetryStrategy,
        productsId: List<String>
    ): List<ProductData> {
        return try {
            // Only LoadGMSProductError is retried, judged by the BillingResult it carries; an
            // exhausted strategy rethrows the last error.
            clientDelegate.loadProducts(productsId)
        } catch (e: LoadGMSProductError) {
            if (BillingResponse(e.result.responseCode).isRecoverableError &&
                retryStrategy.next()
            ) {
                loadProductsWithRetry(retryStrategy, productsId)
            } else {
                throw e
            }
        }
    }

    /**
     * Registers the request code with purchaseListeners so that later onSuccess or onError calls
     * have an entry to resolve.
     */
    fun createListener(requestCode: Int) {
        purchaseListeners.createListener(requestCode)
    }

    fun getListener(requestCode: Int): Single<com.sellevex.premium.Purchase> {
        return purchaseListeners.getSingleListener(requestCode)
    }

    fun destroyListeners() {
        purchaseListeners.dispose()
    }

    /**
     * Each wrapper resumes with the raw BillingResult; callers such as refreshPurchases must check
     * its response code themselves.
     */
    suspend fun queryPurchasesAsync(
        params: QueryPurchasesParams,
    ): PurchasesResult = suspendCoroutine { cont ->
        billingClient.queryPurchasesAsync(params) { billingResult, purchases ->
            cont.resume(PurchasesResult(billingResult, purchases))
        }
    }

    suspend fun queryPurchaseHistoryAsync(
        params: QueryPurchaseHistoryParams
    ): PurchasesHistoryResult = suspendCoroutine { cont ->
        billingClient.queryPurchaseHistoryAsync(params) { billingResult, purchases ->
            cont.resume(PurchasesHistoryResult(billingResult, purchases))
        }
    }

    /**
     * Behaves exactly like queryPurchasesAsync above.
     */
    suspend fun queryPurchaseAsync(
        params: QueryPurchasesParams
    ): PurchasesResult = suspendCoroutine { cont ->
        billingClient.queryPurchasesAsync(params) { billingResult, purchases ->
            cont.resume(PurchasesResult(billingResult, purchases))
        }
    }
    // END: Billing Interface

    private data class NotificablePurchase(
        val requestCode: Int,
        val productId: String
    )

    /**
     * code keeps the raw BillingResponseCode, and processPurchases forwards it as the error code
     * to onError.
     */
    class BillingException(val code: Int, val debugMessage: String) :
        Exception("Billing Error: $code -> $debugMessage") {
        constructor(billingResult: BillingResult) : this(
            billingResult.responseCode,
            billingResult.debugMessage
        )
    }

    data class PurchasesResult(
        val billingResult: BillingResult,
        val purchasesList: List<Purchase>?
    )

    data class PurchasesHistoryResult(
        val billingResult: BillingResult,
        val purchasesList: List<PurchaseHistoryRecord>?
    )

    /**
     * Groups response codes for the retry decisions above; each getter builds its set on every
     * access, and a code can fall outside all of them.
     */
    @JvmInline
    value class BillingResponse(val code: Int) {
        /**
         * Only these three codes trigger retries in acknowledgeResult and both
         * loadProductsWithRetry variants.
         */
        val isRecoverableError: Boolean
            get() = code in setOf(
                BillingClient.BillingResponseCode.ERROR,
                BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
                BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE
            )

        val isNonrecoverableError: Boolean
            get() = code in setOf(
                BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
                BillingClient.BillingResponseCode.DEVELOPER_ERROR
            )

        /**
         * USER_CANCELED is classed here, so it is never retried and acknowledgeResult throws on
         * it.
         */
        val isTerribleFailure: Boolean
            get() = code in setOf(
                BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
                BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
                BillingClient.BillingResponseCode.ITEM_NOT_OWNED,
                BillingClient.BillingResponseCode.USER_CANCELED
            )

        /**
         * acknowledgeResult treats this code as success.
         */
        val canFailGracefully: Boolean
            get() = code == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED

        val isOk: Boolean
            get() = code == BillingClient.BillingResponseCode.OK
    }
}
