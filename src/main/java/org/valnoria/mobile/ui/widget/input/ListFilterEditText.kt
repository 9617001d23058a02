package org.valnoria.mobile.ui.widget.input

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import kotlinx.coroutines.flow.Flow
import org.valnoria.mobile.ui.ext.textWatcherFlowDebounced

/**
 * A one-line field for filtering a list, with a menu button at its end for filter options.
 */
class ListFilterEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    val filterEditText: EditText = EditText(context).apply {
        isSingleLine = true
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
    }

    val filterMenuImageButton: ImageButton = ImageButton(context).apply {
        setImageResource(android.R.drawable.ic_menu_more)
        setBackgroundColor(android.graphics.Color.TRANSPARENT)
    }

    var isMenuButtonVisible: Boolean
        get() = filterMenuImageButton.visibility == View.VISIBLE
        set(value) {
            filterMenuImageButton.visibility = if (value) View.VISIBLE else View.GONE
        }

    /** The filter text as it changes, once typing pauses. */
    val textWatcherFlow: Flow<CharSequence>
        get() = filterEditText.textWatcherFlowDebounced()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(filterEditText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(filterMenuImageButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setText(text: CharSequence) {
        filterEditText.setText(text)
    }
}
