/*
 * Contract for a component that is set up with an activity and a FinishLoadingListener, checks
 * user consent asynchronously as a Single<Boolean>, handles activity results that may finish
 * loading, and is released by destroy.
 */
package com.sellevex.premium.loading

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.sellevex.premium.subscription.FinishLoadingListener
import io.reactivex.Single

interface LoadingHelper {
    fun init(activity: Activity, listener: FinishLoadingListener)
    fun checkUserConsent(context: Context): Single<Boolean> = checkUserConsent(context, null)
    fun checkUserConsent(context: Context, publisherIdsGms: Array<String>? = null): Single<Boolean>
    fun fromActivityResult(
        activity: Activity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        finishLoadingListener: FinishLoadingListener
    )

    fun destroy()
}
