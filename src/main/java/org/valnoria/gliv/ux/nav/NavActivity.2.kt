package org.valnoria.gliv.ux.nav

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
fun DialogAddPin(
    onConfirm: () -> kotlin.Unit,
    onDismiss: () -> Unit
) {
    // Confirm closes the dialog before running onConfirm, so the dialog is gone even if onConfirm
    // navigates or throws. A tap outside or the back gesture only dismisses.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                onDismiss()
                onConfirm()
            }) {
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
            }
        },
        title = {
        },
        text = {
        },
    )
}
