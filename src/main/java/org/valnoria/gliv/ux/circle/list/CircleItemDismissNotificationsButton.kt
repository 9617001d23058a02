/*
 * Shows the dismiss-labelled text button, which closes the notifications dialog by setting
 * showNotificationsDialog to false.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

@Composable
internal fun CircleItemDismissNotificationsButton(showNotificationsDialog: MutableState<Boolean>) {
    // remember has no keys here, so later calls keep the first state object passed in.
    TextButton(
        onClick = remember { CircleItemDismissNotificationsAction(showNotificationsDialog) }
    ) {
        Text(text = stringResource(R.string.notifications_dismiss_label))
    }
}
