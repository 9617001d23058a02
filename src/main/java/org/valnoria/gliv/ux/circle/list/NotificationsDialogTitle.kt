/*
 * Shows the localized title of the circle notifications dialog. Its styling comes from the
 * enclosing LocalTextStyle.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

@Composable
internal fun NotificationsDialogTitle() {
    Text(
        text = stringResource(id = R.string.circle_notifications_dialog_title),
    )
}
