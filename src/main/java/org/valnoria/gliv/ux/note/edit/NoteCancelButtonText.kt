/*
 * Shows the localized cancel label as text; the RowScope receiver means it can only be called
 * inside row content, such as a button.
 */
package org.valnoria.gliv.ux.note.edit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import org.valnoria.liv.R

@Composable
internal fun RowScope.NoteCancelButtonText() {
    Text(stringResource(R.string.action_cancel))
}
