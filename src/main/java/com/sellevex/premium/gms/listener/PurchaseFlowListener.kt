/*
 * onSuccess carries the bought product; onError carries a numeric response code and the cause.
 */
package com.sellevex.premium.gms.listener

import com.sellevex.premium.Purchase

/**
 * Receives the end of one purchase flow.
 */
interface PurchaseFlowListener {
    fun onSuccess(result: Purchase)

    fun onError(response: Int, e: Exception)
}
