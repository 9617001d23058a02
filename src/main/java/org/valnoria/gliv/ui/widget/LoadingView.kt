/*
 * Shows a loading layout with an optional message, set from android:text in XML or through the
 * text property. The message view is hidden when the text is null or blank.
 */
package org.valnoria.gliv.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isGone
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.WidgetLoadingBinding

class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = WidgetLoadingBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Resolved lazily on first access. The non-null assertion throws if the inflated layout has no
     * view with this id.
     */
    private val widgetLoadingText: TextView by lazy { findViewById<TextView>(R.id.widget_loading_text)!! }

    var text: CharSequence?
        get() = widgetLoadingText.text
        set(value) {
            widgetLoadingText.text = value
            widgetLoadingText.isGone = value == null || value.isBlank()
        }

    init {
        context.obtainStyledAttributes(attrs, arrayOf(android.R.attr.text).toIntArray(), defStyleAttr, defStyleRes).apply {
            try {
                // getText keeps any styling from the resource. It returns null when the attribute
                // is absent, and that hides the message.
                this@LoadingView.text = getText(0)
            } finally {
                recycle()
            }
        }
    }
}
