/*
 * Builds analytics events named "<prefix>_<action>" and sends them through AnalyticsSender, each
 * with a Bundle that carries the panel reason under "reason". The show and purchase helpers supply
 * a fixed action and, for purchases, the product id, and all of them go through sendEvent.
 */
package com.sellevex.premium.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.sellevex.premium.model.PremiumPanelReason
import com.zenvafen.analytics.events.AnalyticsSender

class AnalyticsEventSender(private val prefix: String, private val reason: String) {
    @Deprecated(
        "PremiumPanelReason deprecated",
        ReplaceWith("AnalyticsEventSender(prefix, reason.description)")
    )
    constructor(prefix: String, reason: PremiumPanelReason) : this(prefix, reason.description)

    fun sendShow() {
        sendEvent(ACTION_SHOWN)
    }

    fun sendPurchaseClick(productId: String) {
        sendEvent(ACTION_PURCHASE_CLICK, bundleOf(PARAM_PRODUCT to productId))
    }

    fun sendPurchased(productId: String) {
        sendEvent(ACTION_PURCHASED, bundleOf(PARAM_PRODUCT to productId))
    }

    fun sendEvent(action: String, bundle: Bundle = Bundle()) {
        // A "reason" the caller already put in the bundle is kept, so sendEvent("x",
        // bundleOf("reason" to "r2")) sends "r2". Otherwise the constructor's reason is written
        // into the caller's bundle.
        if (!bundle.containsKey(PARAM_REASON)) {
            bundle.putString(PARAM_REASON, reason)
        }
        // With prefix "premium" and action "shown", the event name is "premium_shown".
        AnalyticsSender.send("${prefix}_$action", bundle)
    }

    companion object {
        const val ACTION_SHOWN = "shown"
        const val ACTION_PURCHASE_CLICK = "purchaseClick"
        const val ACTION_PURCHASED = "purchased"
        const val PARAM_PRODUCT = "product"
        const val PARAM_REASON = "reason"
    }
}
