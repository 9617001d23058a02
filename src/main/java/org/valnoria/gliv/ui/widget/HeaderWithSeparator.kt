/*
 * Shows a list header inflated from a layout, with its text taken from android:text in XML or set
 * in code. Null or blank text hides the header TextView, while the rest of the layout stays in
 * place.
 */
package org.valnoria.gliv.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.TextView
import androidx.core.view.isGone
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.ItemListHeaderBinding

class HeaderWithSeparator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ItemListHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Looked up on first use, after the binding inflation has added the layout's views.
     */
    private val header: TextView by lazy { findViewById(R.id.header) }

    var text: CharSequence?
        get() = header.text
        set(value) {
            header.text = value
            header.isGone = value == null || value.isBlank()
        }

    init {
        context.obtainStyledAttributes(attrs, arrayOf(android.R.attr.text).toIntArray(), defStyleAttr, defStyleRes).apply {
            try {
                // getString returns null when android:text is absent, so the header starts hidden.
                // Styled text is reduced to a plain string.
                this@HeaderWithSeparator.text = getString(0)
            } finally {
                recycle()
            }
        }
    }
}
