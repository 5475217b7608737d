/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), because the
 * versions with this API (20+) are not served here. Only the members the app calls; no ad is ever
 * served: every load ends in no-fill.
 */
package com.google.android.gms.ads;

/**
 * How video in an ad plays. The stand-in loads no ad, so the options have nothing to act on.
 */
public final class VideoOptions {

    private VideoOptions() {
    }

    public static final class Builder {

        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
