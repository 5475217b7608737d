/*
 * Builds a fragment transaction with body and defers its commit until lifecycle reaches STARTED.
 */
package com.sellevex.extensions

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle

inline fun FragmentManager.commitWhenStarted(
    allowStateLoss: Boolean = false,
    lifecycle: Lifecycle,
    body: FragmentTransaction.() -> Unit
) = with(beginTransaction()) {
    body()
    commitWhenStarted(lifecycle, allowStateLoss)
}
