/*
 * Keeps subscription product data in an in-memory map backed by a database table, which a
 * background loop refills from the subscription listener. synchronize runs that loop for as long
 * as the caller's coroutine lives, and updateProductsList swaps the id list and wakes the loop
 * early. Lookups check the map first, then the database, and fill premium option bindings, with
 * RxJava wrappers for callers outside coroutines.
 */
package com.sellevex.premium.model.products

import com.sellevex.premium.model.products.db.ParseDboException
import com.sellevex.premium.model.products.db.ProductsDB
import com.sellevex.premium.subscription.LoadProductException
import com.sellevex.premium.subscription.SubscriptionListener
import com.sellevex.premium.visual.DetailedConstants
import com.sellevex.premium.visual.PremiumOptionBinding

import io.reactivex.Observable
import io.reactivex.Single

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.withTimeoutOrNull

import timber.log.Timber

class ProductsManager internal constructor(
    private val database : ProductsDB,
    private val subscriptionListener: SubscriptionListener,
    private val detailedConstants: DetailedConstants,
    private val onSuccessRefresh : Long = 60 * 60 * 1000L, // 1 hora
    private val onErrorRefresh : Long = 30 * 1000L // 30 segundos
) {

    private val memoryCache = ConcurrentHashMap<String, ProductData>()
    /**
     * Rendezvous: send in updateProductsList suspends until retryLoadProducts is waiting in
     * receive, so it waits out any load in progress and never returns if synchronize is not
     * running.
     */
    private val resyncChannel = Channel<Unit>(Channel.RENDEZVOUS)

    /**
     * Replaced whole rather than mutated; loadProducts copies it once into a local so a single
     * pass works on one list.
     */
    private var productsIds : List<String> = emptyList()

    /**
     * Actualiza y guarda la información de los productos de suscripción.
     */
    suspend fun synchronize() = retryLoadProducts {
        loadProducts()
    }

    suspend fun updateProductsList(products : List<String>) {
        productsIds = products
        resyncChannel.send(Unit)
    }

    suspend fun getProductInfo(productId : String) : ProductData? {
        // Misses that the database also lacks are not cached, so they hit the database again on
        // every call.
        memoryCache[productId]?.let {
            return it
        }

        val data = getProductInfoDb(productId)
        if (data != null) {
            memoryCache[productId] = data
        }
        return data
    }

    suspend fun getProductsInfo(productsId : List<String>) : List<ProductData> {
        val collection = mutableListOf<ProductData>()
        // Keeps input order and drops ids with no data, so the result can be shorter than the
        // input.
        for (productId in productsId) {
            getProductInfo(productId)?.let {
                collection.add(it)
            }
        }
        return collection
    }

    /**
     * Actualiza una opción premium.
     */
    suspend fun fillPremiumOptionBinding(option : PremiumOptionBinding) : PremiumOptionBinding {
        val data = getProductInfo(option.optionId)
        data?.fillInOption(option, detailedConstants)
        // fillInOption runs only when data exists; otherwise the option is just disabled.
        option.enabled.set(data != null)
        return option
    }

    /**
     * Actualiza una opción premium. [RxJava]
     */
    fun getProductInfoRx(product : PremiumOptionBinding) : Single<PremiumOptionBinding> {
        return rxSingle { fillPremiumOptionBinding(product) }
    }

    /**
     * Actualiza opciones premium. [RxJava]
     */
    fun getProductsInfoRx(products : List<PremiumOptionBinding>) : Observable<PremiumOptionBinding> {
        // flatMapSingle can emit results in completion order rather than list order.
        return Observable.fromIterable(products)
            .flatMapSingle { getProductInfoRx(it) }
    }

    private suspend fun getProductInfoDb(productId : String) : ProductData? {
        return try {
            // A row that fails to parse is logged and treated the same as a missing row.
            val dbo = database.productsDao().getProduct(productId).firstOrNull()
            dbo?.toModel()
        } catch (e : ParseDboException) {
            Timber.e(e, "Error al parsear una suscripción guardada")
            null
        }
    }

    /**
     * Carga los productos y repite en caso de error.
     */
    private suspend fun retryLoadProducts(block : suspend () -> Boolean) {
        // Each pass loads, then waits for the timeout or a resync signal; withTimeoutOrNull
        // returns null on timeout instead of throwing, so the loop simply continues.
        repeat(Int.MAX_VALUE - 1) {
            // Realiza la operación y conserva el resultado
            val result = block()

            // Establece el tiempo de espera en función del resultado
            val timeout = if (result) onSuccessRefresh else onErrorRefresh
            withTimeoutOrNull(timeout) {
                // La espera se corta si se fuerza una resincronización
                resyncChannel.receive()
            }
        }

        // Último intento
        block()
    }

    private suspend fun loadProducts() : Boolean {
        return try {
            val products = this.productsIds // Obtiene el listado de productos actual
            Timber.d("Cargando productos (${products.size})")

            // Carga y guarda los productos
            if (products.isNotEmpty()) {
                val result = subscriptionListener.loadProducts(products)
                for (productData in result) {
                    database.productsDao().insert(productData.toDbo())
                }
                // A partial answer counts as failure: for 3 ids and 2 results the rows are saved
                // but false schedules the short retry.
                result.size == products.size
            } else {
                // An empty id list counts as success; both branches clear the map so later lookups
                // reread the database.
                true
            }.also {
                // Refresca el caché
                memoryCache.clear()
            }
        } catch (e : LoadProductException) {
            // Only LoadProductException is absorbed here and the cache is left untouched; other
            // exceptions escape synchronize and end the loop.
            Timber.e(e, "Error al cargar los productos")
            false
        }
    }
}
