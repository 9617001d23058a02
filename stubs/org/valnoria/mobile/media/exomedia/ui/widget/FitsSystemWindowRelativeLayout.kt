// Part of ExoMedia 4 (com.devbrackets, not served), as imported here: a RelativeLayout that keeps its content clear
// of the system bars by adding their insets to the padding it was given.
package org.valnoria.mobile.media.exomedia.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.RelativeLayout

open class FitsSystemWindowRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val basePadding = intArrayOf(paddingLeft, paddingTop, paddingRight, paddingBottom)

    init {
        fitsSystemWindows = true
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        val bars = insets.getInsets(WindowInsets.Type.systemBars())
        setPadding(
            basePadding[0] + bars.left,
            basePadding[1] + bars.top,
            basePadding[2] + bars.right,
            basePadding[3] + bars.bottom,
        )
        return insets
    }
}
