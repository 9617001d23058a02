/*
 * Shows a single-choice Material 3 alert dialog built from a RadioDialogUiState. Options render as
 * radio rows, and the picked key lives in local Compose state seeded from the state's selectedKey.
 * Tapping a row or its radio button changes only that local value. The submit button is the only
 * path that hands the key back to the caller, so dismissing discards the pick.
 */
package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun <T> RadioDialog(dialogUiState: RadioDialogUiState<T>) {

    // Keyed on the state object, so passing a state that is not equal to the previous one resets
    // the choice to its selectedKey. Recomposing with an equal state keeps the user's pick.
    var selectedKey by remember(dialogUiState) { mutableStateOf(dialogUiState.selectedKey) }

    AlertDialog(
        title = { Text(text = dialogUiState.title) },
        confirmButton = {
            TextButton(
                onClick = { dialogUiState.onSubmit!!(selectedKey) },
                modifier = Modifier.testTag("alertDialogSubmit")
            ) {
                Text(text = dialogUiState.submitButtonText)
            }
        },
        text = {
            Column {
                // The supporting text and its 8 dp gap are drawn only when text is present;
                // otherwise the list sits right under the title.
                if (dialogUiState.supportingText != null) {
                    Text(text = dialogUiState.supportingText)
                    Spacer(modifier = Modifier.size(8.dp))
                }

                // selectableGroup tells accessibility services that the rows below form one radio
                // group.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .selectableGroup()
                ) {
                    // Each option is destructured into a key and a label, and selection compares
                    // keys only. If two options shared a key, both rows would show as selected,
                    // and submit would send that one key.
                    items(items = dialogUiState.options) { (key, string) ->
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .height(56.dp)
                                .selectable(
                                    selected = (key == selectedKey),
                                    onClick = { selectedKey = key },
                                    role = Role.RadioButton
                                )
                                .padding(horizontal = 16.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The radio button repeats the row's onClick, so tapping the circle
                            // itself selects the same key as tapping anywhere else on the row.
                            RadioButton(
                                selected = (key == selectedKey),
                                onClick = { selectedKey = key },
                                modifier = Modifier.padding(all = Dp(value = 8f))
                            )
                            Text(
                                text = string,
                                modifier = Modifier.padding(start = 16.dp)
                            )
                        }
                    }
                }
            }
        },
        dismissButton = {
            if (dialogUiState.onDismiss != null) {
                // The dismiss button appears only when onDismiss is set. It never calls onSubmit,
                // so the local choice is not reported.
                TextButton(
                    onClick = dialogUiState.onDismiss,
                    modifier = Modifier.testTag("alertDialogDismiss")
                ) {
                    Text(text = dialogUiState.dismissButtonText)
                }
            } else null
        },
        onDismissRequest = dialogUiState.onDismissRequest ?: {}
    )
}
