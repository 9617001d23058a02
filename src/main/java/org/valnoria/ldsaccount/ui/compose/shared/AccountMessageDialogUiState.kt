/*
 * Describes a message dialog whose title, text and button labels are composable lambdas, so they
 * are only read while the dialog composes.
 */
package org.valnoria.ldsaccount.ui.compose.shared

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * By default the title and text are null, confirm does nothing, onDismiss is null, and the buttons
 * read the platform OK and Cancel strings.
 */
data class AccountMessageDialogUiState(
    val title: @Composable (() -> String?) = { null },
    val text: @Composable (() -> String?) = { null },
    val confirmButtonText: @Composable (() -> String?) = { stringResource(android.R.string.ok) },
    val dismissButtonText: @Composable (() -> String?) = { stringResource(android.R.string.cancel) },
    override val onConfirm: ((Unit) -> Unit)? = {},
    override val onDismiss: (() -> Unit)? = null,
    override val onDismissRequest: () -> Unit = {}
) : AccountDialogUiState<Unit>
