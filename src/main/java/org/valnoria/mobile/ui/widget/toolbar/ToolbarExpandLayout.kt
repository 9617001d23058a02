package org.valnoria.mobile.ui.widget.toolbar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The bottom view of a ToolbarExpand, which moves it down as the toolbar expands.
 */
open class ToolbarExpandLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    protected var toolbarExpand: ToolbarExpand? = null
        private set

    fun setToolbarExpand(toolbarExpand: ToolbarExpand) {
        this.toolbarExpand = toolbarExpand
    }
}
