/*
 * Binding adapters that set an ImageView's image from a resource id, bitmap or drawable, tint it,
 * set its content description, or run an animated vector drawable. Tint adapters that take
 * resource ids resolve them and pass the results to setTintedDrawable or setTintedCompat. The
 * animation adapter loads a new drawable or reuses the current one, then hands it to the
 * drawable-level animateVectorDrawable. That function clears old callbacks, registers an end
 * callback when one is needed, and starts or stops the animation.
 */
package com.sellevex.bindingadapters

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import com.sellevex.core.IntStringResource
import com.sellevex.extensions.getColorCompat
import com.sellevex.extensions.getValue
import com.sellevex.extensions.clearAnimatedVectorDrawableCallbacks
import com.sellevex.extensions.startVectorDrawableAnimation
import com.sellevex.extensions.stopAnimateVectorDrawable
import com.sellevex.views.CustomImageView

import java.lang.ref.WeakReference

@BindingAdapter("android:src")
fun setSrc(view: ImageView, resource: Int?) {
    if (resource != null) {
        view.setImageResource(resource)
    } else {
        // A null resource clears the image.
        view.setImageBitmap(null)
    }
}

@BindingAdapter("baselibrary:srcObject")
fun setSrc(view: ImageView, resource: Any?) {
    // Null and any type other than Bitmap, Drawable or Int clear the image.
    when (resource) {
        is Bitmap -> view.setImageBitmap(resource)
        is Drawable -> view.setImageDrawable(resource)
        is Int -> view.setImageResource(resource)
        else -> view.setImageBitmap(null)
    }
}

@BindingAdapter("baselibrary:conserveAspectRatio")
fun setConserveAspectRatio(view: CustomImageView, activate: Boolean?) {
    view.setConserveRatio(activate.getValue())
}

@BindingAdapter("app:srcCompat")
fun bindSrcCompat(imageView: ImageView, drawable: Drawable?) {
    imageView.setImageDrawable(drawable)
}

@BindingAdapter(
    "baselibrary:tintColor",
    "baselibrary:srcDrawable"
)
fun ImageView.setTintedDrawable(color: Int?, drawable: Drawable?) {
    if (color != null && drawable != null) {
        // mutate keeps the tint from spreading to other drawables that share the same constant
        // state, such as others loaded from the same resource.
        val wrappedDrawable = DrawableCompat.wrap(drawable.mutate())
        DrawableCompat.setTint(wrappedDrawable, color)
        setImageDrawable(wrappedDrawable)
    } else {
        // Without a color, the drawable is shown untinted; a null drawable clears the image.
        setImageDrawable(drawable)
    }
}

@BindingAdapter(
    "baselibrary:tintColor",
    "baselibrary:srcDrawableResId"
)
fun ImageView.setTintedDrawableResId(color: Int?, drawableResId: Int?) {
    // A null resource id gives a null drawable, which clears the image.
    setTintedDrawable(
        color,
        drawableResId?.let { ContextCompat.getDrawable(context, drawableResId) }
    )
}

@BindingAdapter(
    "baselibrary:tintColorResId",
    "baselibrary:srcDrawable"
)
fun ImageView.setTintedResIdDrawable(colorResId: Int?, drawable: Drawable?) {
    setTintedDrawable(context.getColorCompat(colorResId), drawable)
}

@BindingAdapter(
    "baselibrary:tintColorResId",
    "baselibrary:srcDrawableResId"
)
fun ImageView.setTintedResIdDrawableResId(colorResId: Int?, drawableResId: Int?) {
    setTintedDrawableResId(context.getColorCompat(colorResId), drawableResId)
}

@BindingAdapter("baselibrary:tintColorResIdCompat")
fun ImageView.setTintedCompatRes(colorResId: Int?) {
    setTintedCompat(context.getColorCompat(colorResId))
}

@BindingAdapter("baselibrary:tintColorCompat")
fun ImageView.setTintedCompat(color: Int?) {
    // A null color removes any image tint list.
    ImageViewCompat.setImageTintList(this, color?.let { ColorStateList.valueOf(it) })
}

@BindingAdapter(
    value = [
        "baselibrary:animatedSrc",
        "baselibrary:runAnimatedSrc",
        "baselibrary:repeatAnimatedSrc",
        "baselibrary:goneWhenFinishAnimatedSrc"
    ],
    requireAll = false
)
fun ImageView.animateVectorDrawable(
    src: Int?,
    run: Boolean?,
    repeat: Boolean?,
    goneWhenFinish: Boolean?
) {
    if (src != null) {
        // The old drawable is stopped and its callbacks are cleared before it is replaced, so a
        // stale end callback cannot restart it or hide the view.
        if (drawable != null) {
            drawable.stopAnimateVectorDrawable()
            drawable.clearAnimatedVectorDrawableCallbacks()
        }

        val animatedVectorDrawable: AnimatedVectorDrawableCompat? =
            AnimatedVectorDrawableCompat.create(context, src)
        // If no animated vector can be created from src, the old image stays in place, already
        // stopped.
        if (animatedVectorDrawable != null) {
            setImageDrawable(animatedVectorDrawable)
            animateVectorDrawable(
                animatedVectorDrawable,
                run,
                repeat,
                goneWhenFinish
            )
        }
    } else if (drawable != null) {
        // Without a new src, the run, repeat and goneWhenFinish flags apply to the drawable
        // already shown.
        animateVectorDrawable(
            drawable,
            run,
            repeat,
            goneWhenFinish
        )
    }
}

fun ImageView.animateVectorDrawable(
    drawable: Drawable,
    run: Boolean?,
    repeat: Boolean?,
    goneWhenFinish: Boolean?
) {
    // Callbacks are cleared on every call, so rebinding does not stack end callbacks on the same
    // drawable.
    drawable.clearAnimatedVectorDrawableCallbacks()
    if (run.getValue()) {
        if (drawable is AnimatedVectorDrawableCompat) {
            // An end callback is only needed to hide the view or to restart the animation; when
            // both flags are set, hiding wins and the animation does not repeat.
            if (goneWhenFinish.getValue() || repeat.getValue()) {
                drawable.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                    // The weak reference lets the view be collected even while the drawable still
                    // holds this callback.
                    var imageViewRef: WeakReference<ImageView?> = WeakReference(this@animateVectorDrawable)
                    override fun onAnimationEnd(drawable2: Drawable) {
                        if (goneWhenFinish.getValue()) {
                            imageViewRef.get()?.visibility = View.GONE
                        } else if (repeat.getValue()) {
                            drawable2.startVectorDrawableAnimation()
                        }
                    }
                })
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (drawable is AnimatedVectorDrawable) {
                if (goneWhenFinish.getValue() || repeat.getValue()) {
                    drawable.registerAnimationCallback(object : Animatable2.AnimationCallback() {
                        var imageViewRef: WeakReference<ImageView?> = WeakReference(this@animateVectorDrawable)
                        override fun onAnimationEnd(drawable: Drawable) {
                            if (goneWhenFinish.getValue()) {
                                imageViewRef.get()?.visibility = View.GONE
                            } else if (repeat.getValue()) {
                                drawable.startVectorDrawableAnimation()
                            }
                        }
                    })
                }
            }
        }
        drawable.startVectorDrawableAnimation()
    } else {
        // When run does not resolve to true, the drawable's animation is stopped instead.
        drawable.stopAnimateVectorDrawable()
    }
}

@BindingAdapter("baselibrary:contentDescription")
fun ImageView.setContentDescriptionId(descriptionId: Int) {
    // A resource id of 0 clears the description instead of looking up a string.
    contentDescription =
        if (descriptionId != 0) context.getString(descriptionId) else null
}

@BindingAdapter("baselibrary:contentDescription")
fun ImageView.setContentDescriptionId(description: IntStringResource) {
    contentDescription = description.getValue(context, "")
}
