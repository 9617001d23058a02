/*
 * Supplies the localized remove-account label as the content of a Compose button row.
 */
package org.valnoria.gliv.ux.auth.select

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import org.valnoria.liv.R

/**
 * The text comes from stringResource, so it follows the current locale.
 */
val RemoveButtonText: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.account_action_remove_button))
}
