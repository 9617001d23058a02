/*
 * Renders the localized cancel label in a RowScope content slot, giving the same output as
 * CancelButtonText.
 */
package org.valnoria.gliv.ux.reminder.edit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

val CancelDialogButtonText: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.action_cancel)) }
