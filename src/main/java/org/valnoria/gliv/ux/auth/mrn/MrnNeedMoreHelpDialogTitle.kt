/*
 * Displays the localized title of the need-more-help dialog with default Text styling applied.
 */
package org.valnoria.gliv.ux.auth.mrn

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun MrnNeedMoreHelpDialogTitle() {
    Text(stringResource(org.valnoria.liv.R.string.mrn_need_more_help_dialog_title))
}
