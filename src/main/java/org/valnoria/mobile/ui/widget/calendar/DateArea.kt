/*
 * Draws a calendar day cell. It draws the inherited text first, then, when hasEvent is set, a
 * small dot in eventColor centred under the text rectangle.
 */
package org.valnoria.mobile.ui.widget.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import java.time.LocalDate
import org.valnoria.mobile.ui.ext.dpToPx

class DateArea(
    context: Context,
    var date: LocalDate
) : TextArea(context) {

    var hasEvent = false
    var eventColor = Color.BLACK

    private val eventPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = eventColor
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        drawEventIndicator(canvas, getTextRect())
    }

    private fun drawEventIndicator(canvas: Canvas, textRect: RectF) {
        if (hasEvent) {
            // The paint captured eventColor only at construction, so it is copied again here.
            // Otherwise later changes to eventColor would not show.
            eventPaint.color = eventColor

            val radius = dpToPx(context, EVENT_RADII_DP)
            val eventOffset = dpToPx(context, EVENT_OFFSET_DP)
            val ovalLeft = textRect.centerX() - radius
            val ovalTop = textRect.bottom + eventOffset
            val ovalRight = textRect.centerX() + radius
            // With a radius of 2dp and an offset of 3dp, the dot spans centerX ± 2dp. It starts
            // 3dp below the text bottom and ends 7dp below it.
            val ovalBottom = ovalTop + (2 * radius)
            canvas.drawOval(RectF(ovalLeft, ovalTop, ovalRight, ovalBottom), eventPaint)
        }
    }

    companion object {
        private const val EVENT_RADII_DP = 2.0f
        private const val EVENT_OFFSET_DP = 3.0f
    }
}
