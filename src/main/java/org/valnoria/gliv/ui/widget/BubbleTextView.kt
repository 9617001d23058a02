/*
 * Tag bubble that shows a selectable's name. It swaps its single inflated child between the
 * selected and suggested layouts only when the selected state changes; otherwise it updates only
 * the text.
 */
package org.valnoria.gliv.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import org.valnoria.gliv.R
import org.valnoria.gliv.ui.util.Selectable

class BubbleTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Both layouts must contain these ids, since a missing one throws.
     */
    private fun getDeleteImageView(): ImageView = findViewById<ImageView>(R.id.bubbleDeleteImageView)!!
    private fun getTextView(): TextView = findViewById<TextView>(R.id.bubbleTextView)!!

    var selectable: Selectable? = null
        set(value) {
            // This is also true for the first non-null value, because null differs from any
            // Boolean, so the first set always inflates.
            val selectableChanged = field?.selected != value?.selected
            field = value
            if (value == null || selectableChanged) {
                getChildAt(0)?.let { removeView(it) }
            }
            if (value == null) return
            if (selectableChanged) {
                LayoutInflater.from(context).inflate(if (value.selected) R.layout.tag_selected else R.layout.tag_suggested, this, true)
                getDeleteImageView().isGone = !value.selected
            }
            getTextView().text = value.name
        }
}
