/*
 * Loads and shows one AdMob interstitial at a time for the mediation layer. onCreate stores the
 * activity, and prepareAd then starts a load with that activity as context. The load result
 * arrives in onAdLoaded or onAdFailedToLoad, which report to the loading listener. showAd hands
 * the loaded ad to the activity only once, and its full-screen callback then reports the close to
 * the show listener. A failure to show is reported to the loading listener as a load failure.
 */
package com.sellevex.mediacion.admob

import android.app.Activity
import android.content.Context
import com.sellevex.mediacion.core.InterstitialAdDelegate
import com.sellevex.mediacion.core.LoadingAdListener
import com.sellevex.mediacion.core.ShowedAdListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

class AdMobInterstitialAdDelegate(
    private val adUnit: String,
    private val adRequest: AdRequest = AdRequest.Builder().build()
) : InterstitialAdLoadCallback(), InterstitialAdDelegate {

    /**
     * One shared callback is attached to every loaded ad in onAdLoaded.
     */
    private val fullScreenContentCallback = object : FullScreenContentCallback() {
        override fun onAdFailedToShowFullScreenContent(error: AdError) {
            super.onAdFailedToShowFullScreenContent(error)
            controlAdError(error)
        }

        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            showListener?.onAdClosed()
        }
    }

    private var activityParent: Activity? = null

    private var interstitialAd: InterstitialAd? = null

    /**
     * True from the start of a load until its load callback; it blocks both overlapping loads and
     * showing.
     */
    private val loadingAd = AtomicBoolean(false)

    private var loadingListener: LoadingAdListener<InterstitialAdDelegate>? = null

    private var showListener: ShowedAdListener? = null

    override fun onCreate(activity: Activity) {
        activityParent = activity
    }

    override fun onDestroy() {
        interstitialAd = null
    }

    override fun prepareAd(listener: LoadingAdListener<InterstitialAdDelegate>?) {
        loadingListener = listener
        // If onCreate has not run, the context is null, nothing loads and the listener never hears
        // back.
        loadAd(activityParent)
    }

    private fun loadAd(context: Context?) {
        // compareAndSet lets only one caller start a load, so a second prepareAd during a load
        // just replaces the listener.
        if (context != null && loadingAd.compareAndSet(false, true)) {
            InterstitialAd.load(context, adUnit, adRequest, this)
        }
    }

    override fun showAd(listener: ShowedAdListener?): Boolean {
        return showAd(interstitialAd, activityParent, listener)
    }

    private fun showAd(interstitialAd: InterstitialAd?, activity: Activity?, listener: ShowedAdListener?): Boolean {
        // Showing needs a loaded ad, a stored activity and no load in progress; otherwise it
        // returns false.
        if (interstitialAd != null && activity != null && !loadingAd.get()) {
            showListener = listener
            // Cleared before showing, so each ad is shown at most once; the next show needs a new
            // prepareAd.
            this.interstitialAd = null
            interstitialAd.show(activity)
            return true
        }
        return false
    }

    override fun onAdLoaded(newInterstitialAd: InterstitialAd) {
        newInterstitialAd.fullScreenContentCallback = fullScreenContentCallback
        interstitialAd = newInterstitialAd
        // Cleared before notifying, so a listener that calls showAd inside onAdLoaded passes the
        // loading check.
        loadingAd.set(false)
        loadingListener?.onAdLoaded(this)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        loadingAd.set(false)
        controlAdError(error)
    }

    /**
     * Tell listener that the ad failed to load.
     */
    private fun controlAdError(error: AdError) {
        Timber.e("Error charging interstitial from AdMob: " + error.code)
        // Only NO_FILL keeps its own category; every other code becomes OTHER.
        if (error.code == AdRequest.ERROR_CODE_NO_FILL) {
            loadingListener?.onAdLoadFailed(this, LoadingAdListener.AdLoadError.NO_FILL)
        } else {
            loadingListener?.onAdLoadFailed(this, LoadingAdListener.AdLoadError.OTHER)
        }
    }

}
