/*
 * Shows a modal dialog for confirming a multi-item selection. The state-driven overload unpacks a
 * MultiSelectDialogUiState and forwards its fields and callbacks to the full overload, which
 * builds the layout. That overload keeps its own remembered selection list, and the confirm button
 * hands that list to the caller's callback. Dismissing the dialog calls onDismissRequest instead.
 */
package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Confirm clicks go to listSelect with the chosen list, and dismiss requests go to dismissRequest.
 */
@Composable
fun <T> MultiSelectDialog(dialogUiState: MultiSelectDialogUiState<T>) {
    MultiSelectDialog(
        allItems = dialogUiState.allItems,
        selectedItems = dialogUiState.selectedItems,
        onConfirmButtonClicked = { dialogUiState.listSelect(it) },
        confirmButtonText = dialogUiState.confirmButtonText,
        onDismissRequest = { dialogUiState.dismissRequest() },
    )
}

/**
 * The remembered list has no keys, so a different selectedItems passed on recomposition does not
 * reset it while this call stays in composition.
 */
@Composable
fun <T> MultiSelectDialog(
    allItems: List<T>,
    selectedItems: List<T>,
    onConfirmButtonClicked: (List<T>) -> Unit,
    confirmButtonText: @Composable () -> String,
    onDismissRequest: () -> Unit,
    backgroundColor: Color = MaterialTheme.colorScheme.surface,
    properties: DialogProperties = DialogProperties(),
    tonalElevation: Dp = AlertDialogDefaults.TonalElevation,
) {
    // Working copy of the selection, seeded once from the caller's selected items
    val savedSelectedItems = remember { mutableStateListOf<T>().also { it.addAll(selectedItems) } }

    // The Dialog invokes onDismissRequest itself, for example on back press or an outside tap when
    // the default DialogProperties allow it.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties,
    ) {
        Surface(
            modifier = Modifier,
            shape = MaterialTheme.shapes.extraLarge,
            color = backgroundColor,
            tonalElevation = tonalElevation,
        ) {
            Column(
                modifier = Modifier.padding(DialogDefaults.DialogPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                val configuration = LocalConfiguration.current
                // The item list takes at most half of the screen height
                val screenHeight = configuration.screenHeightDp * .5

                // The height runs from 0 up to half the screen. For example, screenHeightDp 800
                // gives 400.0, so the list is capped at 400.dp.
                LazyColumn(modifier = Modifier.padding(top = 16.dp).heightIn(0.dp, screenHeight.dp)) {

                }

                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top) {
                    // confirmButtonText is a composable lambda, so it has to be called here during
                    // composition rather than inside onClick.
                    val confirmButtonTextString = confirmButtonText()
                    TextButton(
                        onClick = { onConfirmButtonClicked(savedSelectedItems) },
                    ) {
                        Text(
                            text = confirmButtonTextString,
                            modifier = Modifier,
                        )
                    }
                }
            }
        }
    }
}
