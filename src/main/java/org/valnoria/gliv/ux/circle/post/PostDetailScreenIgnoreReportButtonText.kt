/*
 * Shows the ignore-report action string as a Text. The RowScope receiver restricts calls to
 * row-scoped content, though the body never uses it.
 */
package org.valnoria.gliv.ux.circle.post

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

@Composable
fun RowScope.PostDetailScreenIgnoreReportButtonText() {
    Text(text = stringResource(id = R.string.post_details_action_ignore_report))
}
