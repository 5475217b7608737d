/*
 * Keeps a group of text views at one text size: each view reports its size after drawing, and the
 * Binder gives all registered views one shared listener that pushes the largest size reported so
 * far to every other live view. bind snapshots the list, so add views first.
 */
package com.sellevex.premium.visual

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import java.lang.ref.WeakReference

class SizeAwareTextView : AppCompatTextView {

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  var onTextSizeChangedListener: OnTextSizeChangedListener? = null
  /**
   * Starts at 0, so the first draw with a non-zero size notifies.
   */
  private var lastTextSize: Float = 0f

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    // Changes are seen only on draw, not when the size is set.
    if (lastTextSize != textSize) {
      lastTextSize = textSize
      onTextSizeChangedListener?.onTextSizeChanged(this, textSize)
    }
  }

  class Binder {

    private val textViews = mutableListOf<WeakReference<SizeAwareTextView>>()

    fun add(textView: SizeAwareTextView) = apply {
      textViews.add(WeakReference(textView))
    }

    fun remove(textView: SizeAwareTextView) = apply {
      // Also drops references whose view was collected, as a null target maps to true.
      textViews.removeAll(textViews.filter { it.get()?.equals(textView) ?: true })
    }

    fun clear() = apply {
      textViews.clear()
    }

    fun bind() = apply {
      val references = textViews.toSet()
      val commonListener = object : OnTextSizeChangedListener {

        // Only grows: reports of 30 then 24 leave it at 30, and the 24 is ignored.
        private var maxTextSize: Float = 0f

        override fun onTextSizeChanged(view: SizeAwareTextView, textSize: Float) {
          // ignore smaller events to prevent redrawing
          if (textSize < maxTextSize) return
          maxTextSize = textSize

          for (reference in references) {
            val child = reference.get() ?: continue
            if (child == view) continue
            // textSize is in pixels, so it is applied in pixels and no unit conversion is needed.
            child.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize)
          }
        }
      }
      textViews.forEach { it.get()?.onTextSizeChangedListener = commonListener }
    }

    fun unbind() = apply {
      textViews.forEach { it.get()?.onTextSizeChangedListener = null }
    }
  }

  interface OnTextSizeChangedListener {
    fun onTextSizeChanged(view: SizeAwareTextView, textSize: Float)
  }
}
