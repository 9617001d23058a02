package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * A message dialog: title and text are composable so string resources resolve when shown. A button shows only when
 * both its text and its callback are there.
 */
data class MessageDialogUiState(
    val title: (@Composable () -> String)? = null,
    val text: (@Composable () -> String)? = null,
    val confirmButtonText: @Composable () -> String? = { stringResource(android.R.string.ok) },
    val dismissButtonText: @Composable () -> String? = { stringResource(android.R.string.cancel) },
    val onConfirm: (() -> Unit)? = null,
    val onDismiss: (() -> Unit)? = null,
    val onDismissRequest: () -> Unit = {},
) : DialogUiState<Unit>
