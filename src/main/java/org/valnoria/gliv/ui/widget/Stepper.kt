/*
 * Draws a row of clickable marks, one per step. Each mark is a square sized by getDp(7), placed
 * inside a padded wrapper that uses the theme's selectable item background. The mark whose index
 * equals step shows selectedDrawable, and every other mark shows unselectedDrawable. Each property
 * setter rebuilds the row through updateIfNeeded, but only once the view has been laid out. Values
 * set before that are applied by the update posted from the first onLayout.
 */
package org.valnoria.gliv.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import org.valnoria.gliv.R
import org.valnoria.gliv.ui.ext.getDp

class Stepper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var selectedDrawable: Drawable? = null
        set(value) {
            field = value
            updateIfNeeded()
        }
    var unselectedDrawable: Drawable? = null
        set(value) {
            field = value
            updateIfNeeded()
        }
    var spacing = 0
        set(value) {
            field = value
            updateIfNeeded()
        }
    /**
     * Receives the clicked mark's 1-based index; the widget never changes step itself, so the
     * caller must set step to move the selection.
     */
    var onClick: (Int) -> Unit = {}
    /**
     * Matched against the loop index 1..steps, so a value outside that range leaves every mark
     * unselected.
     */
    var step = 1
        set(value) {
            field = value
            updateIfNeeded()
        }
    var steps = 1
        set(value) {
            field = value
            updateIfNeeded()
        }

    private val selectableItemBackgroundId: Int = TypedValue()
        .apply { context.theme.resolveAttribute(android.R.attr.selectableItemBackground, this, true) }
        .run { resourceId }

    init {
        if (attrs != null)
            // isLaidOut is still false during construction, so these setter calls store values
            // without rebuilding.
            init(attrs)
    }

    private fun init(attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.Stepper)
        try {
            selectedDrawable = array.getDrawable(R.styleable.Stepper_selectedDrawable)
            unselectedDrawable = array.getDrawable(R.styleable.Stepper_unselectedDrawable)
            spacing = array.getDimensionPixelSize(R.styleable.Stepper_spacing, 0)
            step = array.getInt(R.styleable.Stepper_step, 1)
            steps = array.getInt(R.styleable.Stepper_steps, 1)
        } finally {
            // Recycled in finally so the array is returned even if reading an attribute throws.
            array.recycle()
        }
    }

    private fun update() {
        // The whole row is rebuilt on every change, dropping the old marks and their click
        // listeners.
        removeAllViews()
        val markSize = getDp(7)
        // Half the spacing goes on each side of a mark, so neighbours end up spacing apart; for
        // example, spacing 10 gives 5 per side and 10 between marks, while an odd value loses 1px
        // to integer division.
        val padding = spacing / 2
        for (i in 1..steps) {
            val viewParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            val wrapper = FrameLayout(context).apply {
                setPadding(padding, padding, padding, padding)
                setOnClickListener { onClick(i) }
                setBackgroundResource(selectableItemBackgroundId)
            }
            addView(wrapper, viewParams)
            val markParams = LayoutParams(markSize, markSize)
            val mark = View(context).apply {
                background = if (i == step) selectedDrawable else unselectedDrawable
            }
            wrapper.addView(mark, markParams)
        }
        // A steps value of 0 or less makes the loop empty, and 1 gives a single mark; both cases
        // hide the widget.
        visibility = if (steps <= 1) View.GONE else View.VISIBLE
    }

    private fun updateIfNeeded() {
        if (isLaidOut)
            update()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Read before calling super so it reflects whether this is the first layout pass.
        val firstLayout = !isLaidOut
        super.onLayout(changed, l, t, r, b)
        // Properties set before the first layout are applied once the view is laid out.
        if (firstLayout)
            // Posted rather than called directly, so the children are rebuilt after this layout
            // pass instead of in the middle of it.
            post { update() }
    }
}
