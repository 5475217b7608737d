/*
 * Converts rectangles between pixel coordinates and 0..1 fractions of a width and height, and
 * lists their corners.
 */
package com.sellevex.extensions

import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF

fun RectF.calculateArea(): Float =
		this.height() * this.width()

/**
 * Scales this RectF in place and returns it, so the caller's rect changes; (0.5,0.5,1,1) with
 * 200x100 becomes left 100, top 50, right 200, bottom 100.
 */
fun RectF.relativeToAbsolute(width: Int,
									   height: Int) = this.apply {
	top *= height.toFloat()
	bottom *= height.toFloat()
	left *= width.toFloat()
	right *= width.toFloat()
}

fun Rect.calculateRelative(width: Int,
						   height: Int) =
		RectF(this.left.toFloat() / width,
				this.top.toFloat() / height,
				this.right.toFloat() / width,
				this.bottom.toFloat() / height)

fun RectF.calculateRelative(width: Int,
							height: Int) =
		RectF(this.left / width,
				this.top / height,
				this.right / width,
				this.bottom / height)

fun RectF.toPoints(): List<PointF> =
		mutableListOf<PointF>().apply {
			// Each PointF is built with the horizontal edge first and the vertical edge second.
			add(PointF(left, top))
			// Corners run clockwise on screen, starting top-left.
			add(PointF(right, top))
			add(PointF(right, bottom))
			add(PointF(left, bottom))
		}

fun Rect.toPoints(): List<PointF> = RectF(this).toPoints()
