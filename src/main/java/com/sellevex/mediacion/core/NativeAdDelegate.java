/*
 * Same lifecycle as a banner source, with the listener typed to NativeAdDelegate so callbacks hand
 * back the delegate itself.
 */
package com.sellevex.mediacion.core;

import android.content.Context;

/**
 * A native ad source: created with a context, loads an ad and renders it, then destroyed.
 *
 * Java, so the listener's nullability is left to each implementation.
 */
public interface NativeAdDelegate {

    void onCreate(Context context);

    void loadAd(LoadingAdListener<NativeAdDelegate> listener);

    void onDestroy();
}
