/*
 * Renders the help dialog's localized recovery-action label, usable only within RowScope content
 * such as a button's lambda.
 */
package org.valnoria.gliv.ux.auth.mrn

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun RowScope.MrnHelpDialogActionRecovery() {
    Text(stringResource(org.valnoria.liv.R.string.mrn_help_dialog_action_recovery))
}
