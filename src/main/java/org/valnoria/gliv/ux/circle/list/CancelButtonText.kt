/*
 * Shows the localized cancel label as text. The RowScope receiver means it can only be called from
 * row content, such as a button.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

@Composable
internal fun RowScope.CancelButtonText() {
    Text(text = stringResource(id = R.string.action_cancel))
}
