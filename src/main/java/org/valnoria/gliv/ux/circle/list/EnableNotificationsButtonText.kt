/*
 * Shows the circle feed drawer's enable-notifications label as text. The RowScope receiver means
 * it can only be called from row content, such as a button.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

@Composable
internal fun RowScope.EnableNotificationsButtonText() {
    Text(
        text = stringResource(id = R.string.circle_feed_drawer_action_notification_enable_acc)
    )
}
