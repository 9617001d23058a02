/*
 * Wraps a row view and restores its card's horizontal offset, its parent's visibility and the
 * row's wrap-content height.
 */
package org.valnoria.gliv.ux.today

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import org.valnoria.gliv.R

data class TodayView(val parentView: View) {

    /**
     * The double-bang throws if the row lacks cardLayout.
     */
    private val itemView: LinearLayout = parentView.findViewById<LinearLayout>(R.id.cardLayout)!!

    fun reset() {
        itemView.translationX = 0f
        (itemView.parent as View).visibility = View.VISIBLE
        parentView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

}
