/*
 * Ties a tooltip to an anchor view and switches an effect on the anchor while the tooltip is
 * shown. initialize must be called once to store the dismiss callback and the effect.
 * dismissTooltip just runs that callback. onShowTooltip and onDismissTooltip flip the effect under
 * a lock. Subclasses supply applyShadowCircular and may override onPreShowTooltip.
 */
package com.sellevex.helper.tooltips.manager

import android.view.View
import com.sellevex.helper.tooltips.AnchorViewEffect
import java.lang.ref.WeakReference
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

abstract class TooltipManager(anchorView: View) {

    private val lock = ReentrantLock()

    private var dismissTooltipAction: (() -> Unit)? = null
    /**
     * Weak reference, so anchorView returns null once the view is no longer strongly held
     * elsewhere.
     */
    private val wAnchorView = WeakReference(anchorView)

    private var initialized = false
    private var effect = AnchorViewEffect.NONE
    private var showing = false

    abstract fun applyShadowCircular(show: Boolean)

    val anchorView: View?
        get() = wAnchorView.get()

    fun initialize(dismissAction: () -> Unit, anchorViewEffect: AnchorViewEffect) {
        // A second call throws IllegalStateException.
        check(!initialized) { "Ya estaba inicializado" }
        initialized = true
        this.dismissTooltipAction = dismissAction
        this.effect = anchorViewEffect
    }

    fun dismissTooltip() {
        dismissTooltipAction?.invoke()
    }

    open fun onPreShowTooltip() {}

    open fun onShowTooltip() {
        applyEffect(true)
    }

    fun onDismissTooltip() {
        applyEffect(false)
    }

    private fun <T> withLock(action: () -> T): T {
        lock.withLock {
            return action()
        }
    }

    private fun applyEffect(show: Boolean) {
        withLock {
            // Repeated show or dismiss calls are no-ops, so the effect is applied at most once per
            // change.
            if (this.showing != show) {
                when (this.effect) {
                    AnchorViewEffect.SHADOW_CIRCULAR -> applyShadowCircular(show)

                    else -> {

                    }
                }
                // The state is recorded even for effects with no action, such as NONE.
                this.showing = show
            }
        }
    }

}
