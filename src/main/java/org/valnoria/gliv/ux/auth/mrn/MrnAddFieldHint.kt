/*
 * Displays the localized hint text for the add field with default Text styling.
 */
package org.valnoria.gliv.ux.auth.mrn

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

@Composable
fun MrnAddFieldHint() {
    Text(stringResource(R.string.mrn_add_field_hint))
}
