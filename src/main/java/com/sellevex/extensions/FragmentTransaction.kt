/*
 * Commits a transaction on the first ON_START of lifecycle. An observer added while the lifecycle
 * is already started receives ON_START at once, so the commit then happens immediately.
 */
package com.sellevex.extensions

import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

fun FragmentTransaction.commitWhenStarted(
    lifecycle: Lifecycle,
    allowStateLoss: Boolean = false
) {
    lifecycle.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart() {
            // Removing itself first makes the commit run only once.
            lifecycle.removeObserver(this)
            if (allowStateLoss) commitAllowingStateLoss() else commit()
        }
    })
}
