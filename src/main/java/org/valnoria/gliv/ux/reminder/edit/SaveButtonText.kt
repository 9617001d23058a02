package org.valnoria.gliv.ux.reminder.edit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

/**
 * Button content slot with a RowScope receiver that renders the localized save action label as
 * Text.
 */
val SaveButtonText: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.action_save)) }
