/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), because the
 * versions with this API (20+) are not served here. Only the members the app calls; no ad is ever
 * served: every load ends in no-fill.
 */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

/**
 * A loaded native ad. The stand-in never loads one, so no instance is made.
 */
public abstract class NativeAd {

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Image getIcon();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
