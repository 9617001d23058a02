/*
 * Image view whose measured size always follows a width-to-height ratio: after the normal measure
 * it keeps one side and recomputes the other, with no tolerance and no second pass.
 */
package org.valnoria.gliv.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.roundToInt
import org.valnoria.gliv.R
import org.valnoria.gliv.util.ext.toRatio

@Suppress("unused")
class AspectImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    var aspect: Int = HEIGHT
    var ratio: Float = DEFAULT_RATIO

    init {
        if (attrs != null) init(attrs)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example: with HEIGHT, ratio 0.5 and width 200, the height is set to 400. The derived
        // side is not checked against the parent's spec. An aspect other than WIDTH or HEIGHT
        // keeps the normal size.
        when (aspect) {
            WIDTH -> {
                val measuredHeight = measuredHeight
                setMeasuredDimension((measuredHeight * ratio).roundToInt(), measuredHeight)
            }
            HEIGHT -> {
                val measuredWidth = measuredWidth
                setMeasuredDimension(measuredWidth, (measuredWidth / ratio).roundToInt())
            }
        }
    }

    private fun init(attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.AspectImageView)
        try {
            // The indices refer to positions in the styleable array.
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
    }
}
