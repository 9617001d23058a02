/*
 * Renders the localized save-action string; the RowScope receiver, never used in the body, limits
 * it to row content.
 */
package org.valnoria.gliv.ux.auth.mrn

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

@Composable
fun RowScope.MrnAddActionSave() {
    Text(stringResource(R.string.mrn_add_action_save))
}
