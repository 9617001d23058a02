/*
 * Lays out chips in a flexbox whose width can switch between full and wrapped. When the chips take
 * exactly two lines, the chip whose id comes from the layout attribute is moved to the start of
 * the second line. The id is read in init, and onLayout adjusts the child layout params after the
 * parent's pass.
 */
package org.valnoria.gliv.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.children
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.chip.Chip
import org.valnoria.gliv.R

class GlivFlexboxLayout(context: Context, attributeSet: AttributeSet) : FlexboxLayout(context, attributeSet) {

    private var wrapBeforeId = 0

    init {
        context.obtainStyledAttributes(attributeSet, R.styleable.GlivFlexboxLayout).apply {
            try {
                // Gives 0 when the attribute is absent, which turns off the onLayout adjustments.
                wrapBeforeId = getResourceId(0, 0)
            } finally {
                recycle()
            }
        }
    }

    /**
     * Use match parent if there are exactly 4 visible chips, otherwise wrap content
     */
    fun adjustWidth(visibleChipCount: Int) {
        layoutParams = layoutParams.apply {
            width = when (visibleChipCount) {
                // Example: a count of 4 gives MATCH_PARENT, and 3 or 5 give WRAP_CONTENT.
                // Reassigning layoutParams requests a new layout.
                4 -> ViewGroup.LayoutParams.MATCH_PARENT
                else -> ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // When the chips span two lines, force the wrapBeforeId chip to start a new line and let all chips flex
        if (flexLines.size != 2 || wrapBeforeId == 0) {
            return
        }

        // Every child is cast to Chip, so this layout expects only chips as children.
        val lastView = children
            .map { it as Chip }
            .toList()

        // The params are edited in place after super.onLayout has placed the children, so the
        // edits take effect on a later measure and layout pass.
        lastView
            .firstOrNull { it.id == wrapBeforeId }
            .let { it?.layoutParams }
            .let { it as? LayoutParams }
            ?.apply {
                isWrapBefore = true
            }

        lastView.forEach {
            (it.layoutParams as LayoutParams).apply {
                width = 0
            }
        }
    }
}
