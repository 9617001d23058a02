/*
 * Done button made of one all-caps text view inside a frame with the theme's selectable-item
 * background; its text color follows the enabled state.
 */
package org.valnoria.gliv.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import org.valnoria.gliv.R
import org.valnoria.gliv.ui.ext.getDp
import org.valnoria.mobile.ui.ext.resolveColor

class DoneView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val textView = TextView(context)
    /**
     * Both colors are resolved from theme attributes once, at construction.
     */
    private val enabledColor = context.resolveColor(R.attr.colorPrimary)
    private val disabledColor = context.resolveColor(R.attr.glivTextColorSecondary)

    init {
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            marginEnd = getDp(8)
        }
        textView.apply {
            setPadding(0, getDp(8), 0, getDp(8))
            setLayoutParams(layoutParams)
            setText(R.string.circles_setup_done)
            // A plain Float for textSize is taken in sp.
            textSize = 16f
            isAllCaps = true
        }
        addView(textView)

        val typedValue = TypedValue()
        // Passing true resolves references, so resourceId holds the drawable used as the
        // touch-feedback background.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
        setBackgroundResource(typedValue.resourceId)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The text color is set only here, so it stays the TextView default until setEnabled is
        // first called.
        textView.setTextColor(if (enabled) enabledColor else disabledColor)
    }
}
