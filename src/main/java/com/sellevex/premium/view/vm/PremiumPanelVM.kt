/*
 * Contract shared by the premium panel view models. The host activity calls onCreate with its
 * checkout request code, app prefix and reason, forwards activity results, and calls onDestroy.
 * Products load either through a plain call or as a Flow, and purchase progress reaches the
 * PurchaseListener.
 */
package com.sellevex.premium.view.vm

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sellevex.premium.visual.PremiumOptionBinding
import kotlinx.coroutines.flow.Flow

/**
 * Purchase behaviour shared by the premium panels: product loading, purchase flow and analytics.
 */
interface PremiumPanelVM {

    /**
     * Nullable, so a panel may run while nobody is listening to its purchase steps.
     */
    var listener: PurchaseListener?

    var options: List<PremiumOptionBinding>

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    fun onCreate(activity: AppCompatActivity, checkoutRequestCode: Int, appPrefix: String, reason: String)

    fun onDestroy()

    fun loadSubscriptionProducts()

    fun loadSubscriptionProductsFlow(): Flow<PremiumOptionBinding>

    fun sendEvent(action: String, bundle: Bundle)

    /**
     * Steps of a purchase started from a panel.
     */
    interface PurchaseListener {
        fun purchasing()

        fun purchaseCompleted()

        fun purchaseCancelled()

        fun purchaseError()
    }
}
