/*
 * A GridView that lays out at the full height of all its rows instead of scrolling within a
 * bounded height.
 */
package org.valnoria.gliv.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.GridView

open class ExpandedGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : GridView(context, attrs, defStyleAttr, defStyleRes) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measure with the largest possible height so that every row is laid out
        val expandedHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0xFFFFFF, View.MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, expandedHeightMeasureSpec)
        val params = layoutParams
        // Pins the layout height to the measured value, so later layout passes keep the expanded
        // size.
        params.height = measuredHeight
    }
}
