/*
 * Supplies the localized cancel label as the content of a Compose button row.
 */
package org.valnoria.gliv.ux.auth.select

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import org.valnoria.liv.R

/**
 * The RowScope receiver matches the content lambda type of Material3 buttons.
 */
val CancelButtonText: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.action_cancel))
}
