package org.valnoria.gliv.ui.base

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

/**
 * Asks before leaving an edit page with unsaved changes. Continuing (or tapping outside) only
 * closes the prompt; discarding closes it and then leaves.
 */
@Composable
fun DialogCancel(
    show: Boolean,
    onDismiss: () -> Unit,
    onDiscard: () -> Unit,
) {
    if (!show) return
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.cancel_dialog_title)) },
        text = { Text(stringResource(R.string.cancel_dialog_prompt)) },
        confirmButton = {
            TextButton(onClick = {
                onDismiss()
                onDiscard()
            }) {
                Text(stringResource(R.string.cancel_dialog_action_confirm))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.cancel_dialog_action_continue))
            }
        },
    )
}

/**
 * Asks before deleting, with the given title and text. Deleting runs onConfirm; cancelling (or
 * tapping outside) runs onDismiss.
 */
@Composable
fun DialogDeleteConfirm(
    show: Boolean,
    title: String,
    text: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit = {},
) {
    if (!show) return
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { Text(text) },
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(stringResource(R.string.action_delete))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.action_cancel))
            }
        },
    )
}
