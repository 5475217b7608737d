/*
 * The listener is typed to BannerAdDelegate, so its callbacks receive the banner source that did
 * the load.
 */
package com.sellevex.mediacion.core;

import android.content.Context;

/**
 * A banner source: created with a context, loads (and so displays) a banner, then destroyed.
 *
 * Java, so the listener's nullability is left to each implementation.
 */
public interface BannerAdDelegate {

    void onCreate(Context context);

    void loadAd(LoadingAdListener<BannerAdDelegate> listener);

    void onDestroy();
}
