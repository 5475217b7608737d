/*
 * ImageView that can, after the normal measure, replace its height with one derived from its
 * drawable's aspect ratio.
 */
package com.sellevex.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView that, when asked to conserve the ratio, takes its measured width and sets its
 * height from the aspect ratio of its drawable.
 */
class CustomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var conserveRatio = false

    fun setConserveRatio(conserveRatio: Boolean) {
        this.conserveRatio = conserveRatio
        // requestLayout makes the new setting take effect at the next measure pass.
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val image = drawable ?: return
        // Skipped when the drawable has no intrinsic size, which is reported as -1, or has a size
        // of 0. This also prevents a division by zero.
        if (conserveRatio && image.intrinsicWidth > 0 && image.intrinsicHeight > 0) {
            val width = measuredWidth
            // The height spec is ignored here. For example, a measured width of 300 with a 400x200
            // drawable gives a height of 300*200/400 = 150, and integer division rounds down.
            setMeasuredDimension(width, width * image.intrinsicHeight / image.intrinsicWidth)
        }
    }
}
