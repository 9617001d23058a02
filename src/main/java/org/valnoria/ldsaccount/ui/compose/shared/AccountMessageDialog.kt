package org.valnoria.ldsaccount.ui.compose.shared

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun AccountMessageDialog(
    onDismissRequest: () -> Unit,
    title: @Composable () -> String?,
    text: @Composable () -> String?,
    confirmButtonText: @Composable () -> String?,
    onConfirm: (() -> Unit)?,
    dismissButtonText: @Composable () -> String?,
    dialogLambda: (() -> Unit)?,
) {
    val titleString = title()
    val textString = text()

    // Both strings come from composable lambdas, so they are resolved on every recomposition; if
    // both return null, require throws IllegalArgumentException during composition, while one null
    // is fine and just leaves that slot empty.
    require(titleString != null || textString != null) { "Title or Text is required (if visible)" }

    // A null slot makes AlertDialog leave out the title area entirely, rather than showing an
    // empty Text.
    val titleContent: (@Composable () -> Unit)? = if (titleString != null) {
        {
            Text(
                text = titleString,
                style = MaterialTheme.typography.headlineSmall,
            )
        }
    } else null
    val textContent: (@Composable () -> Unit)? = if (textString != null) {
        {
            Text(
                text = textString,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    } else null
    // The confirm button appears only when both onConfirm and its label are non-null; otherwise
    // this slot composes nothing, even though AlertDialog requires one.
    val confirmMethod: @Composable () -> Unit = {
        val confirmString = confirmButtonText()
        if (onConfirm != null && confirmString != null) {
            // Keyed on onConfirm, so the same click lambda is reused across recompositions until a
            // different callback is passed in.
            val onClick: () -> Unit = remember(onConfirm) { { onConfirm() } }
            TextButton(onClick) {
                Text(confirmString)
            }
        }
    }

    val dismissCompose: @Composable () -> Unit = {
        val dismissString = dismissButtonText()
        if (dismissString != null) {
            // The dismiss button only runs dialogLambda, never onDismissRequest; when dialogLambda
            // is null, tapping it does nothing.
            val onClick: () -> Unit = { dialogLambda?.invoke() }
            TextButton(onClick) {
                Text(dismissString)
            }
        }
    }

    // onDismissRequest fires for back presses or taps outside the dialog, which is separate from
    // the dismiss button's action.
    AlertDialog(
        onDismissRequest = { onDismissRequest() },
        confirmButton = confirmMethod,
        dismissButton = dismissCompose,
        title = titleContent,
        text = textContent,
    )
}

@Composable
fun AccountMessageDialog(
    dialogUiState: AccountMessageDialogUiState,
) {
    // The state's onConfirm takes a Unit argument, so it is wrapped here as a no-argument click
    // handler.
    val confirmMethod: (() -> Unit)? =
        dialogUiState.onConfirm?.let {
            val onConfirm = it
            val onClick: () -> Unit = { onConfirm(Unit) }
            // The stored handler is replaced only when dialogUiState changes by equality, so a new
            // state with an equal value keeps the older handler.
            remember(dialogUiState) { onClick }
        }
    AccountMessageDialog(
        onDismissRequest = dialogUiState.onDismissRequest,
        title = dialogUiState.title,
        text = dialogUiState.text,
        confirmButtonText = dialogUiState.confirmButtonText,
        onConfirm = confirmMethod,
        dismissButtonText = dialogUiState.dismissButtonText,
        dialogLambda = dialogUiState.onDismiss,
    )
}
