/*
 * Binding adapters that drive visibility, expand/collapse, slide-from-bottom and rotation
 * animations from plain values or Event wrappers. For visibility, checkAnimation resolves each
 * animation, and an explicit Animation object wins over a resource id. The Event-based adapters
 * read isConsumed before calling consume(). As a result, an event that was already consumed, or a
 * null event, is applied immediately instead of animated. Rotation goes through
 * rotateViewDuration, which turns the view to an absolute target angle or back to zero.
 */
package com.sellevex.bindingadapters

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.annotation.AnimRes
import androidx.databinding.BindingAdapter

import com.sellevex.core.type.Event
import com.sellevex.core.type.EventEmpty
import com.sellevex.extensions.collapse
import com.sellevex.extensions.expand
import com.sellevex.extensions.hideToBottom
import com.sellevex.extensions.setVisibilityAnimation
import com.sellevex.extensions.showFromBottom

@BindingAdapter(value = ["baselibrary:visibilityAnimationState", "baselibrary:visibilityAnimationIn", "baselibrary:visibilityAnimationOut", "baselibrary:visibilityAnimationInId", "baselibrary:visibilityAnimationOutId"], requireAll = false)
fun setVisibilityAnimation(
    view: View,
    visibleEvent: Event<Boolean>?,
    animationIn: Animation?,
    animationOut: Animation?,
    @AnimRes animationInId: Int?,
    @AnimRes animationOutId: Int?
) {
    view.setVisibilityAnimation(
        visibleEvent,
        animationIn = checkAnimation(view.context, animationIn, animationInId),
        animationOut = checkAnimation(view.context, animationOut, animationOutId)
    )
}

@BindingAdapter(value = ["baselibrary:visibilityAnimationState", "baselibrary:visibilityAnimationIn", "baselibrary:visibilityAnimationOut", "baselibrary:visibilityAnimationInId", "baselibrary:visibilityAnimationOutId"], requireAll = false)
fun setVisibilityAnimation(
    view: View,
    visible: Boolean?,
    animationIn: Animation?,
    animationOut: Animation?,
    @AnimRes animationInId: Int?,
    @AnimRes animationOutId: Int?
) {
    // A null visible value is treated as hidden, and this overload always passes instant = false.
    view.setVisibilityAnimation(
        visible == true,
        instant = false,
        animationIn = checkAnimation(view.context, animationIn, animationInId),
        animationOut = checkAnimation(view.context, animationOut, animationOutId)
    )
}

private fun checkAnimation(
    context: Context,
    animation: Animation?,
    @AnimRes animationId: Int?
) = animation ?: animationId?.let { AnimationUtils.loadAnimation(context, it) }

@BindingAdapter(
    value = [
        "baselibrary:visibilityExpandCollapseAnimation"
    ]
)
fun setVisibilityExpandAnimation(
    view: View,
    visibleEvent: Event<Boolean>?
) {
    // An already consumed event is applied without animation
    val isImmediate = visibleEvent?.isConsumed ?: true
    // When visibleEvent is null, isImmediate is true and element is not true, so the view
    // collapses without animation.
    visibleEvent?.consume()
    if (visibleEvent?.element == true) {
        view.expand(isImmediate)
    } else {
        view.collapse(isImmediate)
    }
}

@BindingAdapter(value = ["baselibrary:rotateAnimation", "baselibrary:rotateAnimationCanRevert", "baselibrary:rotateAnimationDuration", "baselibrary:rotateAnimationDegrees"], requireAll = false)
fun rotateView(
    view: View,
    rotateEventEmpty: EventEmpty?,
    rotateEvent: Event<Boolean>?,
    duration: Long?,
    degrees: Float?
) {
    // Missing duration or degrees fall back to integer resources; the degrees resource is read as
    // an integer and then converted to Float.
    val animationTime: Long = duration ?: view.context.resources.getInteger(R.integer.base_library_binding_adapters_default_time_animation).toLong()
    val rotation: Float = degrees ?: view.context.resources.getInteger(R.integer.base_library_binding_adapters_default_degress_rotation).toFloat()
    when {
        // If both events are bound, the empty event takes priority and the Boolean event is
        // ignored.
        rotateEventEmpty != null -> {
            rotateEventEmpty.consume {
                // Resetting to 0 first makes rotateViewDuration turn by the full configured angle
                // each time the empty event fires.
                view.rotation = 0f
                view.rotateViewDuration(true, duration ?: animationTime, rotation)
            }
        }
        rotateEvent != null -> {
            // The second block passes a duration of 0, so the view jumps straight to the target
            // angle without visible motion.
            rotateEvent.consume(
                block = { value ->
                    view.rotateViewDuration(value, duration ?: animationTime, rotation)
                },
                elseblock = { value ->
                    view.rotateViewDuration(value, 0, rotation)
                }
            )
        }
    }
}

private fun View.rotateViewDuration(
    rotate: Boolean,
    duration: Long = 0,
    rotationView: Float
) {
    // The delta is computed against the current rotation, so the view ends at an absolute angle.
    // Example: at 30 with a target of 180, rotate true turns by 150 and ends at 180, while rotate
    // false turns by -30 and ends at 0.
    this.clearAnimation()
    val degrees = if (rotate) rotationView - this.rotation else -this.rotation
    animate().rotationBy(degrees).setDuration(duration).start()
}

@BindingAdapter(
    value = [
        "baselibrary:visibilityAnimationToFromBottom",
        "baselibrary:visibilityAnimationToFromBottomInstant"
    ],
    requireAll = false
)
fun setVisibilityAnimationToFromBottom(
    view: View,
    visible: Boolean?,
    instant: Boolean?
) {
    // A null visible value hides the view, and a null instant value means the change is animated.
    if (visible == true) view.showFromBottom(instant == true) else view.hideToBottom(instant == true)
}

@BindingAdapter(
    value = [
        "baselibrary:visibilityAnimationToFromBottom"
    ]
)
fun setVisibilityAnimationToFromBottom(
    view: View,
    visibleEvent: Event<Boolean>?
) {
    // This follows the same rule as the expand/collapse adapter: a null or already-consumed event
    // is applied without animation.
    val immediate = visibleEvent?.isConsumed ?: true
    visibleEvent?.consume()
    if (visibleEvent?.element == true) {
        view.showFromBottom(immediate)
    } else {
        view.hideToBottom(immediate)
    }
}
