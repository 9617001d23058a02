/*
 * Draws a filled pie wedge that shows a fraction from 0 to 1, with an optional thin outline circle
 * around it, both in the same color. Changes to `percent` go through its setter, which clamps the
 * value and schedules a redraw. The init block reads the XML attributes through these same
 * properties. `onDraw` sizes both shapes from the smaller side of the view and centers them.
 */
package org.valnoria.gliv.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.ext.min
import org.valnoria.mobile.ui.ext.dpToPx

class ProgressPieView @JvmOverloads constructor (context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0) : View(context, attrs, defStyle, defStyleRes) {

    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }
    private val piePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    var color = Color.WHITE
    var showCircle = true

    var percent = 0.5f
        set(value) {
            // Clamps to 0..1 before storing, so 1.4 becomes 1 and -0.2 becomes 0.
            field = when {
                value > 1 -> 1f
                value < 0 -> 0f
                else -> value
            }
            // postInvalidate schedules a redraw on the UI thread, so the setter may also be called
            // from other threads.
            postInvalidate()
        }

    init {
        attrs?.also {
            // The properties are already initialised here, so their current values act as defaults
            // for any attribute left out in XML.
            context.obtainStyledAttributes(it, R.styleable.ProgressPieView, defStyle, defStyleRes).apply {
                try {
                    color = getColor(R.styleable.ProgressPieView_android_color, color)
                    percent = getFloat(R.styleable.ProgressPieView_percent, percent)
                    showCircle = getBoolean(R.styleable.ProgressPieView_showCircle, showCircle)
                }
                finally {
                    // Recycling in finally returns the TypedArray even if one of the reads throws.
                    recycle()
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        // One stroke width is taken off because the stroke is centered on the outline path. For
        // example, with a 100 px view and a 1 px stroke, size is 99 and the circle radius is 49.5.
        val size = min(height, width) - context.dpToPx(STROKE_WIDTH_DP)
        val circleRadius = size * 0.5f
        // The pie is shrunk by the stroke plus padding. With 1 px per dp, (99 - 3) / 2 gives a pie
        // radius of 48, which leaves a gap inside the outline.
        val pieRadius = (size - context.dpToPx(STROKE_WIDTH_DP + FILL_PADDING_DP)) * 0.5f

        val centerX = width * 0.5f
        val centerY = height * 0.5f
        // For example, a percent of 0.25 sweeps 90 degrees.
        val sweepAngle = 360f * percent

        circlePaint.color = color
        piePaint.color = color
        if (showCircle) {
            circlePaint.strokeWidth = context.dpToPx(STROKE_WIDTH_DP).toFloat()
            canvas.drawOval(centerX - circleRadius,
                    centerY - circleRadius,
                    centerX + circleRadius,
                    centerY + circleRadius,
                    circlePaint)
        }

        // useCenter = true closes the arc through the center, so it draws as a wedge. It is drawn
        // whether or not the circle is shown.
        canvas.drawArc(centerX - pieRadius,
                centerY - pieRadius,
                centerX + pieRadius,
                centerY + pieRadius,
                START_ANGLE,
                sweepAngle,
                true,
                piePaint)
    }

    companion object {
        /**
         * Android measures angles clockwise from 3 o'clock, so 270 starts the wedge at 12 o'clock
         * and it grows clockwise.
         */
        private const val START_ANGLE = 270f
        private const val STROKE_WIDTH_DP = 1f
        private const val FILL_PADDING_DP = 2f
    }

}
