/*
 * Products must be loaded through one of the loadProducts calls before a billing flow is launched
 * for their ID. Each operation comes in a callback form and a suspend form.
 */
package com.sellevex.premium.gms.client

import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingResult
import com.sellevex.premium.model.products.ProductData
import com.sellevex.premium.visual.PremiumOptionBinding

/**
 * Product queries and purchase launches of one Play Billing API generation (SKU or product
 * details).
 */
interface ClientDelegate {

    /**
     * @return null when the product was not loaded before
     */
    fun launchBillingFlow(
        activity: AppCompatActivity,
        productId: String,
        requestCode: Int
    ): BillingResult?

    suspend fun launchBillingFlowSuspend(
        activity: AppCompatActivity,
        productId: String,
        requestCode: Int
    ): BillingResult

    /**
     * Callback form; the listener receives the BillingResult with a list of options.
     */
    fun loadProducts(
        options: List<PremiumOptionBinding>,
        listener: (BillingResult, List<PremiumOptionBinding>) -> Unit
    )

    /**
     * Suspend form returning product data for the given IDs.
     */
    suspend fun loadProducts(productsId: List<String>): List<ProductData>
}
