package com.sellevex.premium.gms

import com.android.billingclient.api.BillingResult

/**
 * Google Play did not return the products; [result] says why.
 */
class LoadGMSProductError(val result: BillingResult) :
    Exception("GMS: ${result.responseCode} ${result.debugMessage}")
