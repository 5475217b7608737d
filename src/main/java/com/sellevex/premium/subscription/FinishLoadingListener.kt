/*
 * A single-method interface, so a Kotlin lambda can stand in for it.
 */
package com.sellevex.premium.subscription

/**
 * Told when a [com.sellevex.premium.loading.LoadingHelper] has finished loading.
 */
fun interface FinishLoadingListener {
    fun onFinishLoading()
}
