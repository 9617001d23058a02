/*
 * Renders the help dialog's localized help-action label; the RowScope receiver limits calls to row
 * content such as buttons.
 */
package org.valnoria.gliv.ux.auth.mrn

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun RowScope.MrnHelpDialogActionHelp() {
    Text(stringResource(org.valnoria.liv.R.string.mrn_help_dialog_action_help))
}
