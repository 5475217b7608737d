/*
 * Connects EditTextWithDrawable to Android data binding. "android:enabled" maps straight to
 * setEnabled, and a one-way "android:text" adapter writes text only when it differs from the
 * field's contents. The inverse adapter reads that text back as a String, and a watcher adapter
 * installs one combined TextWatcher per view. Its onTextChanged fires the textAttrChanged
 * listener, which tells binding to read the value through getTextString, so two-way binding needs
 * both of these adapters.
 */
package com.sellevex.views

import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import androidx.databinding.BindingAdapter
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.ListenerUtil
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * DataBinding adapters for [EditTextWithDrawable]
 */
@BindingMethods(value = [
    BindingMethod(type = EditTextWithDrawable::class, attribute = "android:enabled", method = "setEnabled"),
])
object EditTextWithDrawableBindingAdapter {
    @JvmStatic
    fun haveContentsChanged(str1: CharSequence?, str2: CharSequence?): Boolean {
        // Exactly one null counts as a change, and two nulls count as no change; for example, null
        // against "" returns true.
        if (str1 == null != (str2 == null)) {
            return true
        } else if (str1 == null) {
            return false
        }
        val length = str1.length
        if (length != str2!!.length) {
            return true
        }
        // Characters are compared one by one, so a Spanned and a plain String with the same
        // characters count as unchanged.
        for (i in 0 until length) {
            if (str1[i] != str2[i]) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    @BindingAdapter("android:text")
    fun setText(view: EditTextWithDrawable, text: CharSequence?) {
        val oldText = view.getText()
        // Skipping unchanged writes keeps watchers from firing, which would call textAttrChanged
        // and loop back through two-way binding; null against an empty field is also skipped.
        if (text == oldText || text == null && oldText.isNullOrEmpty()) {
            return
        }
        // Spanned text is skipped only when it equals the current text, while plain text is
        // compared by its characters alone.
        if (text is Spanned) {
            if (text == oldText) {
                return  // No change in the spans, so don't set anything.
            }
        } else if (!haveContentsChanged(text, oldText)) {
            return  // No content changes, so don't set anything.
        }
        view.setText(text)
    }

    @JvmStatic
    @InverseBindingAdapter(attribute = "android:text", event = "android:textAttrChanged")
    fun getTextString(view: EditTextWithDrawable): String {
        return view.getText().toString()
    }

    @JvmStatic
    @BindingAdapter(value = ["android:beforeTextChanged", "android:onTextChanged", "android:afterTextChanged", "android:textAttrChanged"], requireAll = false)
    fun setTextWatcher(
        view: EditTextWithDrawable,
        before: TextViewBindingAdapter.BeforeTextChanged?,
        onChanged: TextViewBindingAdapter.OnTextChanged?,
        after: TextViewBindingAdapter.AfterTextChanged?,
        textAttrChanged: InverseBindingListener?
    ) {
        // When all four listeners are null, no watcher is built and any earlier watcher is only
        // removed.
        val newValue: TextWatcher? =
            if (before == null && after == null && onChanged == null && textAttrChanged == null) {
                null
            } else {
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                        before?.beforeTextChanged(s, start, count, after)
                    }

                    override fun onTextChanged(
                        s: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        onChanged?.onTextChanged(s, start, before, count)
                        textAttrChanged?.onChange()
                    }

                    override fun afterTextChanged(s: Editable) {
                        after?.afterTextChanged(s)
                    }
                }
            }
        // The view keeps the current watcher under R.id.textWatcher and the previous one is
        // returned, so each rebind replaces the old watcher rather than adding another.
        val oldValue: TextWatcher? = ListenerUtil.trackListener(view, newValue, R.id.textWatcher)
        if (oldValue != null) {
            view.removeTextChangedListener(oldValue)
        }
        if (newValue != null) {
            view.addTextChangedListener(newValue)
        }
    }
}
