/*
 * Shows the localized request-access dialog title as plain text, styled by the enclosing
 * LocalTextStyle.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

@Composable
internal fun RequestAccessDialogTitle() {
    Text(
        text = stringResource(id = R.string.circles_request_access_dialog_title),
    )
}
