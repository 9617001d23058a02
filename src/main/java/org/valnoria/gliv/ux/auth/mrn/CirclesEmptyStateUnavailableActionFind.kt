/*
 * Shows the localized circles empty-state find label; the RowScope receiver limits calls to row
 * content such as a button's content.
 */
package org.valnoria.gliv.ux.auth.mrn

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun RowScope.CirclesEmptyStateUnavailableActionFind() {
    Text(stringResource(org.valnoria.liv.R.string.circles_empty_state_unavailable_action_find))
}
