/*
 * Shows a Material 3 alert dialog with an optional title, a scrollable body text and up to two
 * text buttons. The state-based overload reads the title and text eagerly and forwards everything
 * else to the parameter overload. That overload wraps each non-null string in composable slot
 * content and hands it to AlertDialog, and it builds each button's label inside that button's
 * slot.
 */
package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun MessageDialog(dialogUiState: MessageDialogUiState) {
    MessageDialog(
        onDismissRequest = dialogUiState.onDismissRequest,
        title = dialogUiState.title?.invoke(),
        text = dialogUiState.text?.invoke(),
        confirmButtonText = dialogUiState.confirmButtonText,
        onConfirmButtonClicked = dialogUiState.onConfirm,
        dismissButtonText = dialogUiState.dismissButtonText,
        onDismissButtonClicked = dialogUiState.onDismiss
    )
}

@Composable
fun MessageDialog(
    onDismissRequest: () -> Unit,
    title: String?,
    text: String?,
    confirmButtonText: @Composable () -> String?,
    onConfirmButtonClicked: (() -> Unit)?,
    dismissButtonText: @Composable () -> String?,
    onDismissButtonClicked: (() -> Unit)?,
    tonalElevation: Dp = AlertDialogDefaults.TonalElevation
) {
    // Throws IllegalArgumentException during composition when both title and text are null, since
    // the dialog would then have no content.
    require(title != null || text != null) { "Title or Text is required (if visible)" }

    // A null title leaves the slot null, so AlertDialog draws no title area at all.
    val titleContent = title?.let {
        @Composable {
            Text(text = it)
        }
    }

    val textContent = text?.let {
        @Composable {
            // The body scrolls so that long text stays reachable when it is taller than the
            // dialog.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = it,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }

    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            val confirmText = confirmButtonText()
            if (onConfirmButtonClicked != null && confirmText != null) {
                // The button is omitted unless both the handler and the label are non-null. For
                // example, a label with a null handler renders nothing.
                TextButton(onClick = onConfirmButtonClicked) {
                    Text(confirmText)
                }
            }
        },
        dismissButton = {
            val dismissText = dismissButtonText()
            if (onDismissButtonClicked != null && dismissText != null) {
                // The dismiss button follows the same both-non-null rule.
                TextButton(onClick = onDismissButtonClicked) {
                    Text(dismissText)
                }
            }
        },
        title = titleContent,
        text = textContent,
        tonalElevation = tonalElevation
    )
}
