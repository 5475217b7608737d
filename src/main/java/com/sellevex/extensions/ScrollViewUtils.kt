/*
 * Checks whether a descendant view lies vertically within the scrolled visible area of a
 * ScrollView, by summing its y offsets up to the ScrollView.
 */
package com.sellevex.extensions

import android.graphics.Rect
import android.view.View
import android.widget.ScrollView

fun ScrollView.isViewVisible(view: View): Boolean {
	val rect = Rect()
	this.getDrawingRect(rect)

	var relativeTop = 0f
	var ourView: View = view
	// Stops at the first ScrollView ancestor; the view must sit inside one, or the parent cast
	// throws.
	while (ourView !is ScrollView) {
		relativeTop += ourView.y
		ourView = ourView.parent as View
	}

	val relativeBottom = relativeTop + view.height
	return rect.top <= relativeTop && rect.bottom >= relativeBottom
}

fun ScrollView.isAllContentVisible() = getFirstChild(this)?.let { isViewVisible(it) } ?: false

/**
 * The one direct child a ScrollView holds, or null while it is empty.
 */
fun getFirstChild(scrollView: ScrollView): View? = scrollView.getChildAt(0)
