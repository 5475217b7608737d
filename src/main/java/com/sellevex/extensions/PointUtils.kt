/*
 * Geometry helpers for polygons given as points in relative coordinates, where 0..1 spans the
 * image or view. calculatePolygonRect builds the bounding box that the area and containment checks
 * then use, so those checks treat any polygon as its bounding rectangle.
 */
package com.sellevex.extensions

import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF

fun Point.equalWithMargin(point: Point,
						  margin: Int): Boolean {
	if (this === point) return true
	return this.x.equalWithMargin(point.x, margin) &&
			this.y.equalWithMargin(point.y, margin)
}

fun List<PointF>.calculatePolygonRect(): RectF {
	// Left and top are taken from the first point and then lowered;
	// right and bottom start at 0.
	val rect = RectF(0f, 0f, 0f, 0f)
	forEachIndexed { index, it ->
		if (index == 0 || it.x < rect.left) rect.left = it.x
		if (it.x > rect.right) rect.right = it.x
		if (index == 0 || it.y < rect.top) rect.top = it.y
		if (it.y > rect.bottom) rect.bottom = it.y
	}
	// The box is clamped to the unit square: points at x -0.2 and 1.3 give left 0 and right 1. An
	// empty list yields an all-zero rect.
	if (rect.left < 0) rect.left = 0f
	if (rect.right > 1) rect.right = 1f
	if (rect.top < 0) rect.top = 0f
	if (rect.bottom > 1) rect.bottom = 1f
	return rect
}

fun List<PointF>.calculateAreaRect() = this.calculatePolygonRect().calculateArea()

/**
 * Test if is inside polygon or like polygon (rect)
 */
fun List<PointF>.insideLikeRect(pointTest: PointF): Boolean =
		this.calculatePolygonRect().contains(pointTest.x, pointTest.y)

fun List<PointF>.insideLikeRectMarginError(pointTest: PointF,
										   marginError: Float): Boolean {
	val rect = this.calculatePolygonRect()
	if (this.calculatePolygonRect().contains(pointTest.x, pointTest.y)) return true
	// With a positive margin, the point counts as inside when a square of half-width margin around
	// it overlaps the box; intersect also shrinks rect to that overlap.
	if (marginError > 0)
		if (rect.intersect(RectF(
						pointTest.x - marginError,
						pointTest.y - marginError,
						pointTest.x + marginError,
						pointTest.y + marginError))) return true
	return false
}

fun Array<Point>?.calculateRelative(width: Int,
									height: Int): List<PointF> =
		if (this != null) this.map { PointF(it.x.toFloat() / width.toFloat(), it.y.toFloat() / height.toFloat()) }
		else listOf()

fun PointF.calculateDistance(toPoint: PointF): Double {
	val dx = (this.x - toPoint.x).toDouble()
	val dy = (this.y - toPoint.y).toDouble()
	return Math.abs(Math.hypot(dx, dy))
}
