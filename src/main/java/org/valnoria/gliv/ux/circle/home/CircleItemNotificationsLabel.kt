/*
 * Builds the row label for the notifications menu entry from the circle's current notifications
 * flag.
 */
package org.valnoria.gliv.ux.circle.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.CircleItem

private class CircleItemNotificationsLabel(
    private val circle: CircleItem
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // The label names the opposite action: notifications true shows the turn-off string, and
        // false shows the turn-on string.
        Text(text = stringResource(if (circle.notifications) R.string.circles_action_notifications_off else R.string.circles_action_notifications_on))
    }
}
