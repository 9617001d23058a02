/*
 * Draws the outlined notifications-off icon, described for accessibility by the
 * disable-notifications string.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.NotificationsOff
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

@Composable
internal fun NotificationsOffIcon() {
    // Tinted with the theme's surface color, so the icon needs a contrasting background to be
    // seen.
    Icon(
        imageVector = Icons.Outlined.NotificationsOff,
        contentDescription = stringResource(id = R.string.circle_feed_drawer_action_notification_disable_acc),
        tint = MaterialTheme.colorScheme.surface,
    )
}
