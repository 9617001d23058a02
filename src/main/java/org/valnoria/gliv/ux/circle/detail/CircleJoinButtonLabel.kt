/*
 * Shows the localized join text. It is declared on RowScope, so it can only be called inside a
 * row, such as a button's content.
 */
package org.valnoria.gliv.ux.circle.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

@Composable
fun RowScope.CircleJoinButtonLabel() {
    Text(stringResource(R.string.circle_details_action_join))
}
