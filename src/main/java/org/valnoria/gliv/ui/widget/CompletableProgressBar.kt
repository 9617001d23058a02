/*
 * Progress bar drawn as two round-capped lines, a track and a fill, with an optional icon drawn
 * over the end once progress reaches the maximum. Each property redraws only when its value
 * changes. XML attributes set the colors, the icon and the starting progress, and the view's
 * height sets the stroke thickness.
 */
package org.valnoria.gliv.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import kotlin.ranges.coerceIn
import org.valnoria.gliv.R
import org.valnoria.gliv.ui.ext.getDp
import org.valnoria.mobile.ui.util.LdsDrawableUtil

class CompletableProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var progress: Int = 0
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    var maxProgress: Int = 100
        set(value) {
            // A positive maximum keeps the division in onDraw defined.
            if (value <= 0) throw IllegalArgumentException("maxProgress must be greater than 0")
            if (field != value) {
                field = value
                invalidate()
            }
        }

    var background: Int = Color.WHITE
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    var backgroundTint: Int = Color.GRAY
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    var progressTint: Int = Color.BLACK
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    var completedIcon: Drawable? = null
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    private val iconBounds: Rect = Rect()
    private val paint = Paint()

    init {
        if (attrs != null) init(attrs)
    }

    private fun init(attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CompletableProgressBar)
        try {
            background = array.getColor(0, background)
            backgroundTint = array.getColor(2, backgroundTint)
            progressTint = array.getColor(4, progressTint)
            // The icon is tinted with progressTint, so that color must be read first.
            completedIcon = array.getDrawable(3)?.let { LdsDrawableUtil.tintDrawable(it, progressTint) }
            progress = array.getInt(1, progress)
        }
        finally {
            array.recycle()
        }
        // Round caps are set only here, and this runs only when attrs were passed.
        paint.strokeCap = Paint.Cap.ROUND
    }

    override fun onDraw(canvas: Canvas) {
        paint.strokeWidth = height/3f
        val verticalCenter = height/2f
        // Insetting by half the stroke width keeps the round caps inside the view. For example,
        // height 30 and width 200 give stroke 10, start 5 and end 195.
        val startX = height/6f
        val endX = width - startX

        paint.color = backgroundTint
        canvas.drawLine(startX, verticalCenter, endX, verticalCenter, paint)

        // Progress is scaled against endX, not the track length, and then clamped. Progress 50 of
        // 100 gives 97.5; progress 0 gives 0, which is clamped to 5 and draws a single cap-sized
        // dot.
        val adjustedProgress = (progress * endX/maxProgress).coerceIn(startX, endX)

        paint.color = progressTint
        canvas.drawLine(startX, verticalCenter, adjustedProgress, verticalCenter, paint)

        if (progress >= maxProgress) {
            completedIcon?.let { icon ->
                val iconStartX = width - (height * icon.intrinsicWidth / icon.intrinsicHeight)
                iconBounds.set(iconStartX, 0, width, height)
                paint.color = background
                canvas.drawRect(iconBounds, paint)
                icon.bounds = iconBounds
                completedIcon?.draw(canvas)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // getDp(12) is used only for an UNSPECIFIED spec; AT_MOST and EXACTLY take the spec's
        // size.
        setMeasuredDimension(
            getDefaultSize(getDp(12), widthMeasureSpec),
            getDefaultSize(getDp(12), heightMeasureSpec)
        )
    }
}
