package com.sellevex.premium.subscription

/**
 * The purchase flow that was listened to was replaced or disposed before it ended.
 */
class PurchaseListeningCancel : Exception("Purchase listening cancelled")
