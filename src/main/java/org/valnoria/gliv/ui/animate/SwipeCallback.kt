/*
 * Builds an ItemTouchHelper callback in which swiping is the only gesture. getSwipeDirs allows a
 * swipe only when itemOf resolves the row to a dismissible item. onChildDraw paints the strip the
 * row uncovers, and onSwiped passes the item on. Each of these hooks looks the item up again
 * through the row's binding adapter and position rather than keeping it.
 */
package org.valnoria.gliv.ui.animate

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.gliv.ui.ext.getColorFromAttr
import org.valnoria.gliv.ux.today.TodayItem
import org.valnoria.liv.R

/**
 * Lets the user swipe a dismissible today item away in either direction, drawing the error color
 * and a delete icon behind it, and then hands the item to onSwiped. Other rows don't move.
 */
class SwipeCallback(
    context: Context,
    private val onSwiped: (TodayItem) -> Unit,
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    /**
     * Both the paint color and the icon are read once from the constructing context and reused for
     * every frame of every swipe.
     */
    private val background = Paint().apply { color = context.getColorFromAttr(R.attr.glivColorError) }
    /**
     * mutate gives this drawable its own state, so the white tint does not reach other users of
     * the same resource. If the resource cannot be loaded, the icon is null and only the rectangle
     * is drawn.
     */
    private val icon = context.getDrawable(R.drawable.ic_outline_delete_24)?.mutate()?.apply {
        setTint(Color.WHITE)
    }

    /**
     * Gives null when the adapter is not a ListAdapter or the position is outside the list, for
     * example NO_POSITION (-1) while the row is being removed; getOrNull returns null there
     * instead of throwing.
     */
    private fun itemOf(viewHolder: RecyclerView.ViewHolder): TodayItem? {
        @Suppress("UNCHECKED_CAST")
        val adapter = viewHolder.bindingAdapter as? ListAdapter<TodayItem, *> ?: return null
        return adapter.currentList.getOrNull(viewHolder.bindingAdapterPosition)
    }

    /**
     * Returning 0 blocks swiping for that row; otherwise the LEFT and RIGHT directions given to
     * the constructor apply.
     */
    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (itemOf(viewHolder)?.isDismissible == true) super.getSwipeDirs(recyclerView, viewHolder) else 0

    /**
     * The drag directions passed to the constructor are 0, so a move is never started and this is
     * never asked to reorder.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false

    /**
     * Nothing here removes the row; the list changes only if onSwiped updates the adapter's data.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        itemOf(viewHolder)?.let(onSwiped)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
    ) {
        val view = viewHolder.itemView
        if (dX != 0f) {
            // The uncovered strip is filled, with the icon centred vertically near its outer edge.
            val left = if (dX > 0) view.left.toFloat() else view.right + dX
            // Together with left, this bounds the uncovered strip: dX = -120 on a row spanning
            // 0..1000 gives 880..1000, and dX = 120 gives 0..120.
            val right = if (dX > 0) view.left + dX else view.right.toFloat()
            c.drawRect(left, view.top.toFloat(), right, view.bottom.toFloat(), background)
            icon?.let {
                // The gap above the icon is reused as its distance from the outer edge. For a 72
                // px row and a 24 px icon it is (72 - 24) / 2 = 24.
                val margin = (view.height - it.intrinsicHeight) / 2
                val iconLeft = if (dX > 0) view.left + margin else view.right - margin - it.intrinsicWidth
                val iconTop = view.top + margin
                it.setBounds(iconLeft, iconTop, iconLeft + it.intrinsicWidth, iconTop + it.intrinsicHeight)
                c.save()
                // Clipping to the strip keeps the icon hidden beyond the strip, so it is revealed
                // gradually as the row slides.
                c.clipRect(left, view.top.toFloat(), right, view.bottom.toFloat())
                it.draw(c)
                c.restore()
            }
        }
        // The default behaviour still runs after the background is drawn, and it is what
        // translates the row by dX.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
