/*
 * Shows the localized mark-all-as-read label. It has no scope receiver, so it can be called from
 * any composable.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

@Composable
internal fun MarkAllAsReadText() {
    Text(text = stringResource(id = R.string.circles_action_mark_all_as_read))
}
