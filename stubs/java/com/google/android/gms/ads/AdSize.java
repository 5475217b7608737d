/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), because the
 * versions with this API (20+) are not served here. Only the members the app calls; no ad is ever
 * served: every load ends in no-fill.
 */
package com.google.android.gms.ads;

public final class AdSize {

    public static final int FULL_WIDTH = -1;
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
