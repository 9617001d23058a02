/*
 * Holds the title, texts, test tag and callbacks for a progress dialog. The dismiss button label
 * defaults to the platform's Cancel string, resolved during composition.
 */
package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

data class ProgressIndicatorDialogUiState(
    val title: String? = null,
    val supportingText: String? = null,
    val testTag: String? = null,
    val dismissButtonText: @Composable () -> String = { stringResource(android.R.string.cancel) },
    val onDismiss: (() -> Unit)? = {},
    val onDismissRequest: () -> Unit = {},
) : DialogUiState<String>
