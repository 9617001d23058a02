/*
 * Frame layout that pulls its measured size onto a width-to-height ratio: it measures normally,
 * and only when the result is off by more than a tolerance does it derive one side from the other
 * and measure again with both sides exact.
 */
package org.valnoria.gliv.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import kotlin.math.abs
import org.valnoria.gliv.R
import org.valnoria.gliv.util.ext.toRatio

@Suppress("unused")
class AspectFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    var aspect: Int = HEIGHT
    var ratio: Float = DEFAULT_RATIO

    init {
        if (attrs != null) init(attrs)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var measuredWidth = measuredWidth
        var measuredHeight = measuredHeight
        val currentRatio = measuredWidth.toFloat() / maxOf(measuredHeight, 1)
        // Example: with ratio 1.5, HEIGHT and a measured size of 300x300, 1.5/1.0 - 1 = 0.5 >
        // 0.05, so the height becomes round(300/1.5) = 200. At 300x195 the gap is about 0.025 and
        // nothing changes. A NaN gap also measures again.
        if (!(abs(ratio / currentRatio - 1) <= MAX_DEFORMATION_DIFF)) {
            when (aspect) {
                WIDTH -> measuredWidth = Math.round(measuredHeight * ratio)
                HEIGHT -> measuredHeight = Math.round(measuredWidth / ratio)
            }
            super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY)
            )
        }
    }

    private fun init(attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.AspectFrameLayout)
        try {
            // Attributes are read by their index in the styleable array, so the order of that
            // array matters.
            aspect = array.getInt(0, HEIGHT)
            val ratioString = array.getString(1)
            ratio = ratioString.toRatio()
        }
        finally {
            array.recycle()
        }
    }

    companion object {
        const val WIDTH = 0
        const val HEIGHT = 1
        const val DEFAULT_RATIO = 1f
        const val MAX_DEFORMATION_DIFF = 0.05
    }
}
