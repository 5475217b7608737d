/*
 * Shows and hides views with Animation subclasses that change height, translationY or visibility
 * on each frame. expand and showWithVerticalAnimation first measure the view at its parent's exact
 * width with unbounded height to get the target size. collapse and hideWithVerticalAnimation start
 * from the last measured height. Durations grow with that height, so taller views take longer. The
 * setVisibilityAnimation overloads run a supplied in or out Animation and apply the final
 * visibility in its end listener.
 */
package com.sellevex.extensions

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

import com.sellevex.core.type.Event

/**
 * Expand view
 *
 * @param instant expanded view without animation if true
 */
fun View.expand(instant: Boolean = false) {
    // Measuring at the parent's width with no height limit gives the full content height; the
    // parent must be a View for the cast to succeed.
    visibility = View.GONE

    val widthSpec = View.MeasureSpec.makeMeasureSpec(
        (parent as View).width,
        View.MeasureSpec.EXACTLY
    )

    val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    measure(widthSpec, heightSpec)

    val mHeight = measuredHeight

    if (instant) {
        visibility = View.VISIBLE
        return
    }

    layoutParams.height = 1

    post {
        val a = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                visibility = View.VISIBLE
                // With mHeight 300, interpolatedTime 0.5 gives 150 px; the last frame sets
                // WRAP_CONTENT instead of a fixed 300, so the view can still resize later.
                layoutParams.height = if (interpolatedTime == 1f) {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    (mHeight * interpolatedTime).toInt()
                }
                requestLayout()
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        if (instant) {
            a.duration = 1
        } else {
            // Expansion speed of 1dp/ms
            a.duration = (mHeight / context.resources.displayMetrics.density).toLong()
        }

        startAnimation(a)
    }

}

/**
 * Collapse view
 *
 * @param instant collapsed view without animation
 */
fun View.collapse(instant: Boolean = false) {

    if (instant) {
        visibility = View.GONE
    }

    // Starts from the current measured height; with instant the view is hidden at once, and the 1
    // ms animation never makes it visible again.
    val mHeight = measuredHeight

    val a = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            if (interpolatedTime == 1f) {
                visibility = View.GONE
            } else {

                if (!instant) {
                    visibility = View.VISIBLE
                }

                // Height shrinks linearly, so mHeight 200 at interpolatedTime 0.25 gives 150; the
                // last frame hides the view instead of setting a zero height.
                layoutParams.height = mHeight - (mHeight * interpolatedTime).toInt()
                requestLayout()
            }
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    if (instant) {
        a.duration = 1
    } else {
        // Collapse speed of 1dp/ms
        a.duration = (mHeight / context.resources.displayMetrics.density).toLong()
    }

    startAnimation(a)

}

fun View.showFromBottom(instant: Boolean = false, velocityMultiplication: Float = 1f) {
    showWithVerticalAnimation(instant, velocityMultiplication, false)
}

fun View.hideToBottom(instant: Boolean = false, velocityMultiplication: Float = 1f) {
    hideWithVerticalAnimation(instant, velocityMultiplication, false)
}

fun View.hideWithVerticalAnimation(instant: Boolean = false, velocityMultiplication: Float = 1f, toUp: Boolean) {

    if (instant) {
        visibility = View.GONE
    }

    // Slides by the view's own measured height, downward by default and upward when toUp is set:
    // height 120 at interpolatedTime 0.5 gives translationY 60, or -60. The last frame only sets
    // GONE and leaves translationY at its previous value.
    val targetY = this.measuredHeight.toFloat()

    val a = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            when {
                interpolatedTime == 1f -> {
                    visibility = View.GONE
                }
                else -> {
                    visibility = View.VISIBLE
                    translationY = (targetY * interpolatedTime) * (if(toUp) -1 else 1)
                    requestLayout()
                }
            }
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    if (instant) {
        a.duration = 1
    } else {
        a.duration = (this.measuredHeight.toDp() * velocityMultiplication).toLong()
    }

    this.startAnimation(a)

}

fun View.showWithVerticalAnimation(instant: Boolean = false, velocityMultiplication: Float = 1f, fromUp: Boolean) {

    visibility = View.GONE

    val widthSpec = View.MeasureSpec.makeMeasureSpec(
        (parent as View).width,
        View.MeasureSpec.EXACTLY
    )
    val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    measure(widthSpec, heightSpec)

    if (instant) {
        visibility = View.VISIBLE
        this.translationY = 0F
        return
    }

    // Starts offset by the full measured height and moves translationY toward 0; with fromUp the
    // frames use the negative offset, so height 400 at interpolatedTime 0.5 gives 200, or -200.
    this.translationY = this.measuredHeight.toFloat()

    val a = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            val direction = if(fromUp) -1 else 1
            this@showWithVerticalAnimation.translationY = 0F +
                    when {
                        interpolatedTime == 1f -> 0F
                        else -> (this@showWithVerticalAnimation.measuredHeight - this@showWithVerticalAnimation.measuredHeight * interpolatedTime) * direction
                    }
            requestLayout()
            // The view stays GONE until a frame with progress above 0, so it first appears at an
            // already computed offset.
            if (interpolatedTime > 0f) {
                visibility = View.VISIBLE
            }
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    if (instant) {
        a.duration = 1
    } else {
        a.duration = (this.measuredHeight.toDp() * velocityMultiplication).toLong()
    }

    this.startAnimation(a)

}

// extend method
fun View.setVisibilityAnimation(
    visible: Boolean,
    instant: Boolean,
    animationIn: Animation?,
    animationOut: Animation?
) {

    clearAnimation()

    val visibility = if (visible) View.VISIBLE else View.GONE

    val animationLoaded = if (!visible) animationOut else animationIn

    // Without an animation, or when instant, visibility is set at once; an instant animation still
    // runs with duration 0, and its end listener applies the same value again.
    if (animationLoaded == null || instant) {
        this.visibility = visibility
    }

    if (animationLoaded != null) {

        if (instant) {
            animationLoaded.duration = 0
        }

        setVisibilityAnimation(animationLoaded, visibility)
    }

}

fun View.setVisibilityAnimation(visibleEvent: Event<Boolean>?, animationIn: Animation?, animationOut: Animation?) {
    // Visible only when element is true, and instant when consume() returns false; a null event
    // means hidden and not instant, so the out animation runs.
    setVisibilityAnimation(visibleEvent?.element == true, visibleEvent?.consume() == false, animationIn, animationOut)
}

fun View.setVisibilityAnimation(animationLoaded: Animation, visibilityView: Int) {

    // Replaces any listener already set on the animation. The view is made VISIBLE for the run so
    // an out animation can be seen, and the target visibility is applied only in onAnimationEnd.
    animationLoaded.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation) {
        }

        override fun onAnimationEnd(animation: Animation) {
            visibility = visibilityView
        }

        override fun onAnimationStart(animation: Animation) {
        }
    })

    visibility = View.VISIBLE
    startAnimation(animationLoaded)
}
