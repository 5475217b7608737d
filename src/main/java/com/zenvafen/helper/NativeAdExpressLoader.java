/*
 * Call create, then set the ad view, container, ad unit id and height in any order, and call load
 * last, because load reads whichever values are set at that moment. The listener shows or hides
 * the container once the ad request finishes.
 */
package com.zenvafen.helper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.NativeExpressAdView;

/**
 * Loads a full-width native express ad of the given height into a container, which shows once the
 * ad has loaded and hides when none comes.
 */
public class NativeAdExpressLoader {

    private NativeExpressAdView adView;
    private ViewGroup container;
    private String adUnitId;
    private int height;

    public static NativeAdExpressLoader create(Context context) {
        return new NativeAdExpressLoader();
    }

    public NativeAdExpressLoader with(NativeExpressAdView adView) {
        this.adView = adView;
        return this;
    }

    public NativeAdExpressLoader into(ViewGroup container) {
        this.container = container;
        return this;
    }

    public NativeAdExpressLoader key(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    /**
     * Height of the ad in dp.
     */
    public NativeAdExpressLoader height(int height) {
        this.height = height;
        return this;
    }

    public void load() {
        adView.setAdUnitId(adUnitId);
        // FULL_WIDTH makes the width follow the container; for example, height(250) asks for a
        // full-width ad 250 dp tall, and a height never set stays 0.
        adView.setAdSize(new AdSize(AdSize.FULL_WIDTH, height));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Removing all children first leaves the ad as the only child and lets a repeat
                // load re-add the same view without it already having this parent.
                container.removeAllViews();
                container.addView(adView);
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                container.setVisibility(View.GONE);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }
}
