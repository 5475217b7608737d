/*
 * Test doubles for the mediation delegates: each fake banner, native or interstitial delegate
 * passes its calls to a FakeNetwork, which writes "name call" into a log list shared by the test
 * and answers each load from a queue of outcomes. Tests compare that log with the expected run of
 * create, load, show and destroy, and read RecordingListener to see which delegate the mediation
 * reported as loaded or failed.
 */
package com.sellevex.mediacion.core

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.sellevex.mediacion.core.LoadingAdListener.AdLoadError

/**
 * What a fake ad network answers to one load; after its list runs out it answers NO_FILL.
 */
enum class Outcome { FILL, NO_FILL, ERROR }

/**
 * Writes each call into a log shared by all fakes of a test and answers loads on the main looper,
 * as the ad SDKs do.
 */
class FakeNetwork(private val name: String, private val log: MutableList<String>, vararg outcomes: Outcome) {

    /**
     * Copied into a mutable list so answer can take outcomes from the front in the order they were
     * given.
     */
    private val outcomes = outcomes.toMutableList()

    fun record(call: String) {
        log += "$name $call"
    }

    fun <T> answer(delegate: T, listener: LoadingAdListener<T>?) {
        record("load")
        // The outcome is taken when load is called, before posting; given only FILL, the first
        // load fills and every later one answers NO_FILL.
        val outcome = if (outcomes.isEmpty()) Outcome.NO_FILL else outcomes.removeAt(0)
        // Because the answer is posted, the listener is called only after loadAd has returned and
        // the looper runs, so tests must idle the main looper before asserting.
        Handler(Looper.getMainLooper()).post {
            when (outcome) {
                Outcome.FILL -> listener?.onAdLoaded(delegate)
                Outcome.NO_FILL -> listener?.onAdLoadFailed(delegate, AdLoadError.NO_FILL)
                Outcome.ERROR -> listener?.onAdLoadFailed(delegate, AdLoadError.OTHER)
            }
        }
    }
}

class FakeBannerAdDelegate(private val network: FakeNetwork) : BannerAdDelegate {
    override fun onCreate(context: Context) = network.record("create")
    override fun loadAd(listener: LoadingAdListener<BannerAdDelegate>?) = network.answer(this, listener)
    override fun onDestroy() = network.record("destroy")
}

class FakeNativeAdDelegate(private val network: FakeNetwork) : NativeAdDelegate {
    override fun onCreate(context: Context) = network.record("create")
    override fun loadAd(listener: LoadingAdListener<NativeAdDelegate>?) = network.answer(this, listener)
    override fun onDestroy() = network.record("destroy")
}

class FakeInterstitialAdDelegate(private val network: FakeNetwork) : InterstitialAdDelegate {
    private var loaded = false
    private var showListener: ShowedAdListener? = null

    override fun onCreate(activity: Activity) = network.record("create")

    /**
     * Wraps the caller's listener to set loaded on a fill before passing the result on, which is
     * what lets showAd tell whether an ad is ready.
     */
    override fun prepareAd(listener: LoadingAdListener<InterstitialAdDelegate>?) {
        network.answer(this, object : LoadingAdListener<InterstitialAdDelegate> {
            override fun onAdLoaded(delegate: InterstitialAdDelegate) {
                loaded = true
                listener?.onAdLoaded(delegate)
            }

            override fun onAdLoadFailed(delegate: InterstitialAdDelegate, error: AdLoadError) {
                listener?.onAdLoadFailed(delegate, error)
            }
        })
    }

    /**
     * Returns false without logging when nothing has loaded; otherwise it logs show and keeps the
     * listener for close.
     */
    override fun showAd(listener: ShowedAdListener?): Boolean {
        if (!loaded) return false
        network.record("show")
        showListener = listener
        return true
    }

    /** The user closes the ad that is showing. */
    fun close() {
        showListener?.onAdClosed()
    }

    override fun onDestroy() = network.record("destroy")
}

/**
 * Records what the mediation delegate tells its caller.
 */
class RecordingListener<T> : LoadingAdListener<T> {
    val loaded = mutableListOf<T>()
    val failed = mutableListOf<T>()

    override fun onAdLoaded(delegate: T) {
        loaded += delegate
    }

    override fun onAdLoadFailed(delegate: T, error: AdLoadError) {
        failed += delegate
    }
}
