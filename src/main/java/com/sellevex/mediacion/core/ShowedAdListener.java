/*
 * Takes no arguments, so it cannot tell which ad was closed.
 */
package com.sellevex.mediacion.core;

/**
 * Told when an ad that was shown is closed, so the caller can go on.
 */
public interface ShowedAdListener {

    void onAdClosed();
}
