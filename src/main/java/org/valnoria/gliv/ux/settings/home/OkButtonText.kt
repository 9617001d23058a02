/*
 * Shows the ok string resource inside a button row, so it renders the same text as
 * ConfirmButtonText.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

internal val OkButtonText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.action_ok))
}
