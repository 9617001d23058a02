/*
 * Shows an outlined close icon whose accessibility description is the cancel string, so screen
 * readers announce it as cancel rather than close.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

@Composable
internal fun CloseIcon() {
    Icon(imageVector = Icons.Outlined.Close, contentDescription = stringResource(id = R.string.action_cancel))
}
