/*
 * Each callback carries the delegate that finished, so one listener can serve several delegates
 * and tell them apart. A failure also says whether there was no fill or another error.
 */
package com.sellevex.mediacion.core;

/**
 * Receives the outcome of an ad load from the delegate of type T that made it.
 *
 * Declared in Java so its parameters carry no nullability: the mediation delegates take the
 * listener as non-null and the network delegates as nullable, and both override the same member.
 */
public interface LoadingAdListener<T> {

    void onAdLoaded(T delegate);

    void onAdLoadFailed(T delegate, AdLoadError error);

    /**
     * NO_FILL when the network had no ad to serve; every other failure is OTHER.
     */
    enum AdLoadError {
        NO_FILL,
        OTHER
    }
}
