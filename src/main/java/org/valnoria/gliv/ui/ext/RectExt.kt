/*
 * Geometry helpers that derive new rectangles from a receiver: centering, squaring, growing edges,
 * aligning and splitting into columns. Each returns a new Rect or RectF and leaves the receiver
 * untouched; float results keep half-pixel centers.
 */
package org.valnoria.gliv.ui.ext

import android.graphics.Rect
import android.graphics.RectF
import kotlin.math.roundToInt

fun Rect.centerIn(bounds: Rect): RectF {
    // Example: a 20x10 rect in bounds (0,0,100,50) has center (50,25), so left 40 and top 20 give
    // RectF(40,20,60,30).
    val left = bounds.exactCenterX() - this.width() / 2f
    val top = bounds.exactCenterY() - this.height() / 2f
    return RectF(
        left, top,
        left + this.width(), top + this.height()
    )
}

fun Rect.squareOnShortestEdge(): RectF {
    // The square side is the shorter edge, centered along the longer one: (0,0,100,40) gives left
    // 50-20=30 and RectF(30,0,70,40).
    return if (width() <= height()) {
        val top = exactCenterY() - width() / 2f
        RectF(left.toFloat(), top, right.toFloat(), top + width())
    } else {
        val left = exactCenterX() - height() / 2f
        RectF(left, top.toFloat(), left + height(), bottom.toFloat())
    }
}

fun Rect.adjustSize(
    leftDx: Int = 0, topDx: Int = 0,
    rightDx: Int = 0, bottomDx: Int = 0
): Rect = Rect(
    this.left + leftDx, this.top + topDx,
    this.right + rightDx, this.bottom + bottomDx
)

@Suppress("unused")
fun Rect.alignIn(
    bounds: Rect, horizontal: HorizontalAlignment,
    vertical: VerticalAlignment, margin: Int = 0
): Rect {
    val left = when (horizontal) {
        HorizontalAlignment.LEFT -> bounds.left + margin
        HorizontalAlignment.CENTER -> (bounds.exactCenterX() - this.width() / 2).roundToInt()
        HorizontalAlignment.RIGHT -> bounds.right - this.width() - margin
    }
    val right = left + this.width()
    val top = when (vertical) {
        VerticalAlignment.TOP -> bounds.top + margin
        VerticalAlignment.CENTER -> (bounds.exactCenterY() - this.height() / 2).roundToInt()
        VerticalAlignment.BOTTOM -> bounds.bottom - this.height() - margin
    }
    val bottom = top + this.height()
    return Rect(left, top, right, bottom)
}

@Suppress("unused")
fun Rect.subdivide(divisions: Int): List<Rect> {
    // Integer division drops any remainder: width 10 in 3 divisions gives three 3-pixel columns
    // covering 9 pixels; zero divisions throws ArithmeticException.
    val increment = width() / divisions
    val result = mutableListOf<Rect>()
    for (i in 0 until divisions) {
        val left = left + i * increment
        val right = left + increment
        result.add(Rect(left, top, right, bottom))
    }
    return result
}

fun Rect.subdivide(weights: FloatArray): List<Rect> {
    val result = mutableListOf<Rect>()
    var left = this.left
    val sum = weights.sum()
    // Weights below a sum of 1 leave the right part uncovered, and each width is truncated: width
    // 100 with 0.25 and 0.5 gives columns 0-25 and 25-75.
    require(sum <= 1) { "Parameter weight's sum can not exceed 1" }
    weights.forEach { weight ->
        val right = left + (width() * weight).toInt()
        result.add(Rect(left, this.top, right, this.bottom))
        left = right
    }
    return result
}
