/*
 * Binding adapters for TextView and EditText. They set text from resource values,
 * IntStringResource or HTML, show or hide a view depending on whether a value is present, and set
 * colour, style and size. They also move focus on an EditText from a Boolean or an Event. The
 * visibility adapters delegate to the matching text setter, and the HTML and underline adapters
 * share setTextAny.
 */
package com.sellevex.bindingadapters

import android.os.Build
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.widget.EditText
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter

import com.sellevex.core.IntStringResource
import com.sellevex.core.type.Event
import com.sellevex.extensions.getColorCompat
import com.sellevex.extensions.getString
import com.sellevex.extensions.requestFocusAndShowKeyboard
import com.sellevex.extensions.setStyleTypeFace

@BindingAdapter("baselibrary:textVisibility")
fun setTextVisibility(view: TextView, value: Any?) {
    // A null value hides the view and leaves its old text in place. A non-null value shows the
    // view and sets the text through setText.
    view.isVisible = value?.let {
        true.also { setText(view, value) }
    } ?: false
}

@BindingAdapter("baselibrary:textNullableRes")
fun setText(view: TextView, value: Any?) {
    view.text = view.context.getString(value)
}

@BindingAdapter("baselibrary:textVisibility")
fun setTextVisibility(view: TextView, value: IntStringResource?) {
    // Same rule as the Any overload: null hides the view without touching the text.
    view.isVisible = value?.let { resource -> true.also { view.text = resource.getValue(view.context) } } ?: false
}

@BindingAdapter("baselibrary:text")
fun setText(view: TextView, value: IntStringResource?) {
    // A null resource clears the view to an empty string rather than to null.
    view.text = value?.getValue(view.context).orEmpty()
}

@BindingAdapter("baselibrary:textHtml")
fun TextView.setTextHtml(value: Any?) {
    setTextAny(value)
}

fun TextView.setTextAny(value: Any?, underLine: Boolean = false) {
    // If the lookup yields null, the text is cleared to "". With underLine set, the string is
    // wrapped in u tags before parsing, so the underline comes from the HTML itself.
    context.getString(value)?.let {
        val texto = if (underLine) "<u>$it</u>" else it
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            text = Html.fromHtml(texto, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            text = Html.fromHtml(texto)
        }
    } ?: run { text = "" }
}

@BindingAdapter("baselibrary:underlineText")
fun TextView.setTextUnderLined(value: Any?) {
    setTextAny(value, true)
}

@BindingAdapter("baselibrary:textColorRes")
fun TextView.setTextColorRes(textColor: Int) {
    // The colour is applied only when the lookup returns non-null; otherwise the current colour
    // stays.
    context.getColorCompat(textColor)?.let { setTextColor(it) }
}

@BindingAdapter("baselibrary:textStyle")
fun TextView.setTextStyles(style: Int) {
    setStyleTypeFace(style)
}

@BindingAdapter("baselibrary:focus")
fun eventFocus(view: EditText, focus: Event<Boolean>?) {
    // The event's Boolean is forwarded to the Boolean overload through consume.
    focus?.consume(
        { valFocus ->
            eventFocus(view, valFocus)
        }
    )
}

@BindingAdapter("baselibrary:focus")
fun eventFocus(view: EditText, focusValue: Boolean?) {
    // A null value leaves focus exactly as it is.
    when (focusValue) {
        true -> {
            // Focus is requested only when the view does not already have it, so rebinding true
            // does not move the cursor again. On the first request the cursor is placed after the
            // last character.
            if (!view.hasFocus()) {
                view.requestFocusAndShowKeyboard()
                view.setSelection(view.text.toString().length)
            }
        }
        false -> {
            if (view.hasFocus()) {
                view.clearFocus()
            }
        }
        else -> {
        }
    }
}

@BindingAdapter("baselibrary:textSizeDp")
fun bindTextSizeDP(textView: TextView, size: Int) {
    // Density-independent pixels do not follow the user's font scale; the sp variant below does.
    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size.toFloat())
}

@Suppress("unused")
@BindingAdapter("baselibrary:textSizeSp")
fun bindTextSizeSp(textView: TextView, size: Int) {
    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
}

@Suppress("unused")
@BindingAdapter("baselibrary:enableScroll")
fun enableScroll(textView: TextView, any: Any?) {
    // The bound value is ignored: binding anything installs a new ScrollingMovementMethod.
    textView.movementMethod = ScrollingMovementMethod()
}
