/*
 * Shows the localized body text of the circle notifications dialog with default Text styling.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

@Composable
internal fun NotificationsDialogBody() {
    Text(
        text = stringResource(id = R.string.circle_notifications_dialog_body),
    )
}
