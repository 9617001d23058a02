/*
 * Click handler for a circle's notification toggle menu entry.
 */
package org.valnoria.gliv.ux.circle.home

import androidx.compose.runtime.MutableState
import org.valnoria.gliv.model.data.CircleItem

private class CircleItemToggleNotificationsClick(
    private val onToggleNotifications: (CircleItem) -> Unit,
    private val circle: CircleItem,
    private val expandedState: MutableState<Boolean>
) : () -> kotlin.Unit {
    override fun invoke() {
        // The menu is collapsed first, and then the same circle is passed to the toggle callback.
        expandedState.value = false
        onToggleNotifications(circle)
    }
}
