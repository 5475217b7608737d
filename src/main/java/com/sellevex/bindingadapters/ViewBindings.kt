/*
 * Data Binding adapters let layout XML drive View visibility, elevation, size, background, focus,
 * touch and long-click listeners, enabled state and background tint. Generated binding code calls
 * each adapter when its bound value changes. Several adapters skip a null value and leave the view
 * as it was, while the visibility adapters turn null into GONE. Some attributes have more than one
 * overload, taking Int or Float, or Boolean or EventEmpty, and binding picks the overload from the
 * type of the bound expression. Sizing goes through the setNewWidth/setNewHeight extensions, which
 * the deprecated View extensions below also call.
 */
package com.sellevex.bindingadapters

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter
import com.sellevex.core.type.EventEmpty
import com.sellevex.extensions.addCircleRipple
import com.sellevex.extensions.getValue
import com.sellevex.extensions.requestFocusAndShowKeyboard
import com.sellevex.extensions.setNewHeight
import com.sellevex.extensions.setNewWidth

@BindingAdapter("android:visibility")
fun setVisibility(view: View, value: Boolean?) {
    // Null and false both give GONE, so only an explicit true shows the view.
    view.visibility = when (value != null && value) {
        true -> View.VISIBLE
        false -> View.GONE
    }
}

@BindingAdapter("baselibrary:visibilityInvisible")
fun setVisibilityInvisible(view: View, value: Boolean?) {
    // Null is kept apart from false: true gives VISIBLE, false gives INVISIBLE (the view still
    // takes up space) and null gives GONE.
    view.visibility = when (value) {
        true -> View.VISIBLE
        false -> View.INVISIBLE
        else -> View.GONE
    }
}

@BindingAdapter("baselibrary:basetranslationZCompat")
fun setTranslationCompat(view: View, translation: Int) {
    // This Int overload hands off to the Float overload, so both attribute names end up in
    // ViewCompat.setTranslationZ.
    setTranslationCompat(view, translation.toFloat())
}

@BindingAdapter("baselibrary:translationZCompat")
fun setTranslationCompat(view: View, translation: Float) {
    ViewCompat.setTranslationZ(view, translation)
}

@BindingAdapter("baselibrary:bringToFront")
fun bringToFront(view: View, flag: Boolean) {
    // When the flag is false nothing happens, so an earlier bringToFront is not undone.
    if (flag)
        view.bringToFront()
}

@BindingAdapter("baselibrary:onTouch")
fun setTouchListener(view: View, callback: () -> Boolean) {
    // performClick runs first on the up event so click handling and accessibility still see the touch; the
    // callback's result decides whether the event is consumed.
    view.setOnTouchListener { v, event ->
        if (event?.action == MotionEvent.ACTION_UP) v?.performClick()
        callback()
    }
}

/**
 * There are Float and Int overloads for the same attribute, and the type of the bound value
 * decides which setNewWidth/setNewHeight overload is used.
 */
@BindingAdapter("android:layout_width")
fun setLayoutWidthBinding(view: View, width: Float) {
    view.setNewWidth(width)
}

@BindingAdapter("android:layout_height")
fun setLayoutHeightBinding(view: View, height: Float) {
    view.setNewHeight(height)
}

@BindingAdapter("android:layout_width")
fun setLayoutWidthBinding(view: View, width: Int) {
    view.setNewWidth(width)
}

@BindingAdapter("android:layout_height")
fun setLayoutHeightBinding(view: View, height: Int) {
    view.setNewHeight(height)
}

@Deprecated("Deprecated", ReplaceWith("setNewWidth(width)", "com.sellevex.extensions.setNewWidth"))
fun View.setLayoutWidth(width: Float) {
    setNewWidth(width)
}

@Deprecated("Deprecated", ReplaceWith("setNewHeight(height)", "com.sellevex.extensions.setNewHeight"))
fun View.setLayoutHeight(height: Float) {
    setNewHeight(height)
}

@Deprecated("Deprecated", ReplaceWith("setNewWidth(width)", "com.sellevex.extensions.setNewWidth"))
fun View.setLayoutWidth(width: Int) {
    setNewWidth(width)
}

@Deprecated("Deprecated", ReplaceWith("setNewHeight(height)", "com.sellevex.extensions.setNewHeight"))
fun View.setLayoutHeight(height: Int) {
    setNewHeight(height)
}

@BindingAdapter("baselibrary:custom_layout_width")
fun setLayoutWidth(view: View, size: Float?) {
    // A null size leaves the current dimension as it is. Otherwise the view is resized and then
    // invalidated so it redraws.
    if (size == null) return
    view.setNewWidth(size)
    view.invalidate()
}

@BindingAdapter("baselibrary:custom_layout_height")
fun setLayoutHeight(view: View, size: Float?) {
    if (size == null) return
    view.setNewHeight(size)
    view.invalidate()
}

@BindingAdapter("android:background")
fun View.setBackgroundColorInt(backgroundColor: Int?) {
    // A null colour leaves the existing background in place.
    backgroundColor?.let { this.setBackgroundColor(it) }
}

@BindingAdapter("baselibrary:backgroundColorId")
fun View.setBackgroundColorRes(backgroundColor: Int?) {
    backgroundColor?.let {
        // Both null and 0 are skipped, so the current background stays.
        if (it != 0) this.setBackgroundResource(backgroundColor)
    }
}

@BindingAdapter("baselibrary:backgroundRes")
fun View.setBackgroundRes(background: Int?) {
    background?.let {
        if (it != 0) this.setBackgroundResource(background)
    }
}

@BindingAdapter("baselibrary:background")
fun setBackground(view: View, background: Drawable?) {
    // A null drawable is ignored, so this attribute can set a background but never clear one.
    background?.let {
        view.background = it
    }
}

@BindingAdapter("baselibrary:requestFocus")
fun requestFocus(view: View, request: Boolean?) {
    // Focus is requested only when the value is true. This adapter never clears focus.
    if (request.getValue())
        view.requestFocus()
}

@BindingAdapter("baselibrary:requestFocusAndShowKeyboard")
fun requestFocusAndShowKeyboard(view: View, request: Boolean?) {
    if (request.getValue()) {
        view.requestFocusAndShowKeyboard()
    }
}

@BindingAdapter("baselibrary:requestFocusAndShowKeyboard")
fun requestFocusAndShowKeyboard(view: View, request: EventEmpty?) {
    // The keyboard request runs inside consume on the event, and a null event does nothing.
    request?.consume {
        view.requestFocusAndShowKeyboard()
    }
}

@BindingAdapter("baselibrary:circularRipple")
fun addCircularRipple(view: View, activate: Boolean?) {
    // When the ripple is not active, the background is replaced with transparent. Any earlier
    // background is removed.
    if (activate.getValue())
        view.addCircleRipple()
    else
        view.setBackgroundResource(android.R.color.transparent)
}

@BindingAdapter("baselibrary:onLongClick")
fun setOnLongClick(view: View, listener: () -> Boolean) {
    // The lambda's Boolean result becomes the long-click listener's return value, and that value
    // decides whether the long press is consumed.
    view.setOnLongClickListener { listener() }
}

@BindingAdapter("baselibrary:enabled")
fun enable(view: View, enabled: Boolean?) {
    view.isEnabled = enabled.getValue()
}

@BindingAdapter("baselibrary:backgroundTint")
fun backgroundTint(view: View, color: Int?) {
    // A null colour passes a null tint list, which clears the tint. A colour int becomes a
    // single-colour ColorStateList.
    ViewCompat.setBackgroundTintList(view, color?.let { ColorStateList.valueOf(it) })
}
