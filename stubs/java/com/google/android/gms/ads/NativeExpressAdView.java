/*
 * Stand-in for the Google Mobile Ads SDK's NativeExpressAdView, which the legacy
 * Fragment/FragmentHistory shows: the SDK versions that had it are not served here. Only the members
 * the app calls; like AdView here, every load ends in no-fill.
 */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A native express ad view that stays empty.
 */
public class NativeExpressAdView extends AdView {

    public NativeExpressAdView(Context context) {
        super(context);
    }
}
