/*
 * Runs the toggle callback for one circle, then clears the dialog flag.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.runtime.MutableState
import org.valnoria.gliv.model.data.CircleItem

internal class CircleItemNotificationsToggleAction(
    private val onToggle: (CircleItem) -> Unit,
    private val item: CircleItem,
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        onToggle(item)
        // Only reached after onToggle returns, so a throw leaves the dialog open.
        state.value = false
    }
}
