/*
 * Draws filled round bullets in a paragraph's leading margin, through a span nested in an
 * injectable helper that also exposes analytics. The span reserves margin width on every line but
 * paints only on the line where the span starts.
 */
package org.valnoria.gliv.ui.util

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import javax.inject.Inject
import org.valnoria.gliv.analytics.Analytics

class TextUtil @Inject constructor(
    val analytics: Analytics,
) {
    class ImprovedBulletSpan(val bulletRadius: Int, val gapWidth: Int) : LeadingMarginSpan {
        override fun getLeadingMargin(first: Boolean): Int {
            // Room for the bullet's diameter plus the gap; e.g. radius 4 and gap 8 reserve 16
            // pixels.
            return 2 * bulletRadius + gapWidth
        }

        var mBulletPath: Path? = null

        override fun drawLeadingMargin(
            canvas: Canvas, paint: Paint, x: Int, dir: Int,
            top: Int, baseline: Int, bottom: Int,
            text: CharSequence, start: Int, end: Int,
            first: Boolean, layout: Layout?,
        ) {
            // Wrapped lines keep the margin but get no bullet; the text must be Spanned.
            if ((text as Spanned).getSpanStart(this) == start) {
                val style = paint.style
                paint.style = Paint.Style.FILL
                val yPosition = if (layout != null) {
                    val line = layout.getLineForOffset(start)
                    // The center sits two radii above the first line's baseline; without a layout,
                    // the line's vertical middle is used.
                    layout.getLineBaseline(line) - 2f * bulletRadius
                } else {
                    (top + bottom) / 2.0f
                }
                // dir is -1 for right-to-left paragraphs, so the center lands one radius inside
                // the margin edge on either side.
                val xPosition = x + dir * bulletRadius.toFloat()
                // Hardware canvases draw a cached path around the origin, translated into place.
                if (canvas.isHardwareAccelerated) {
                    // The bullet path is built once and reused for later draws
                    val bulletPath = mBulletPath ?: Path().also {
                        it.addCircle(0f, 0f, bulletRadius.toFloat(), Path.Direction.CW)
                        mBulletPath = it
                    }
                    canvas.save()
                    canvas.translate(xPosition, yPosition)
                    canvas.drawPath(bulletPath, paint)
                    canvas.restore()
                } else {
                    canvas.drawCircle(xPosition, yPosition, bulletRadius.toFloat(), paint)
                }
                // Restores the caller's paint style so later text isn't drawn with FILL.
                paint.style = style
            }
        }
    }
}
