/*
 * Click handler for a circle's mark-all menu entry.
 */
package org.valnoria.gliv.ux.circle.home

import androidx.compose.runtime.MutableState
import org.valnoria.gliv.model.data.CircleItem

private class CircleItemMarkAllClick(
    private val onMarkAll: (CircleItem) -> Unit,
    private val circle: CircleItem,
    private val expandedState: MutableState<Boolean>
) : () -> kotlin.Unit {
    override fun invoke() {
        // The menu is collapsed before the callback receives the circle.
        expandedState.value = false
        onMarkAll(circle)
    }
}
