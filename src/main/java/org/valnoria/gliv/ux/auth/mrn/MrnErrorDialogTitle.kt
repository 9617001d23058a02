/*
 * Displays the localized error dialog title, looked up again when the configuration changes.
 */
package org.valnoria.gliv.ux.auth.mrn

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun MrnErrorDialogTitle() {
    Text(stringResource(org.valnoria.liv.R.string.mrn_error_dialog_title))
}
