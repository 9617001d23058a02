/*
 * Supplies the two entries of a circle's options menu: mark as read and a notification switch.
 * Each entry first sets the shared expanded state to false, which closes the menu, and then hands
 * the circle to the caller's callback.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import org.valnoria.gliv.model.data.CircleItem
import org.valnoria.liv.R

@Composable
fun ColumnScope.CircleItemOptionsMenu(
    onMarkAll: (CircleItem) -> Unit,
    circle: CircleItem,
    onToggleNotifications: (CircleItem) -> Unit,
    expanded: MutableState<Boolean>,
) {
    DropdownMenuItem(
        text = { Text(text = stringResource(R.string.mark_as_read)) },
        onClick = {
            expanded.value = false
            onMarkAll(circle)
        },
    )
    DropdownMenuItem(
        text = {
            Text(
                text = stringResource(
                    if (circle.notifications) R.string.circles_action_notifications_off
                    else R.string.circles_action_notifications_on,
                )
            )
        },
        onClick = {
            expanded.value = false
            onToggleNotifications(circle)
        },
    )
}
