/*
 * Shows an alert with the app ID while the shared Boolean state is true. Both buttons and an
 * outside dismiss reset that state to false, so the caller only sets it to true to open the
 * dialog.
 */
package org.valnoria.mobile.about.ux.about

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun InformationDialog(
    showDialog: MutableState<Boolean>,
    appID: String,
    onCopy: () -> Unit,
) {
    if (showDialog.value) {
        AlertDialog(
            confirmButton = {
                TextButton(
                    onClick = { showDialog.value = false },
                    content = informationDialogOkText
                )
            },
            dismissButton = {
                TextButton(
                    onClick = { onCopy(); showDialog.value = false },
                    content = informationDialogCopyText
                )
            },
            title = informationDialogAppIdLabel,
            text = {
                Text(
                    text = appID,
                )
            },
            onDismissRequest = { showDialog.value = false },
        )
    }
}
