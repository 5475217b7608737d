/*
 * Unlike a banner, loading and showing are separate steps, and onCreate takes an Activity rather
 * than a Context; ShowedAdListener hears when the shown ad closes.
 */
package com.sellevex.mediacion.core;

import android.app.Activity;

/**
 * An interstitial source: prepareAd loads an ad, showAd shows it and returns false when none is
 * ready.
 *
 * Java, so the listeners' nullability is left to each implementation.
 */
public interface InterstitialAdDelegate {

    void onCreate(Activity activity);

    void prepareAd(LoadingAdListener<InterstitialAdDelegate> listener);

    boolean showAd(ShowedAdListener listener);

    void onDestroy();
}
