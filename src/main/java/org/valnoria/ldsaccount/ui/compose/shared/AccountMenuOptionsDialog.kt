/*
 * Shows a modal dialog listing tappable options, with an optional heading above them. The state
 * overload calls the composable title lambda and passes the options and the dismiss callback to
 * the parameter overload. That overload nests Dialog, Surface and Column, then adds one ListItem
 * row for each option.
 */
package org.valnoria.ldsaccount.ui.compose.shared

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun AccountMenuOptionsDialog(
    dialogUiState: AccountMenuOptionsDialogUiState,
) {
    // title() runs here, during composition, because the state's title is a @Composable lambda;
    // the state's onConfirm and onDismiss are not passed on.
    AccountMenuOptionsDialog(
        title = dialogUiState.title(),
        options = dialogUiState.options,
        onDismissRequest = dialogUiState.onDismissRequest,
    )
}

@Composable
fun AccountMenuOptionsDialog(
    onDismissRequest: () -> Unit,
    title: String?,
    options: List<AccountMenuOptionsDialogItem>,
    properties: DialogProperties = DialogProperties(),
    shape: Shape = AccountDialogDefaults.DefaultCorner,
    backgroundColor: Color = MaterialTheme.colorScheme.surface,
) {
    // Compose's Dialog calls onDismissRequest when the user presses back or taps outside, as
    // allowed by properties.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties,
    ) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = shape,
            color = backgroundColor,
        ) {
            Column {
                // With a null title, neither the heading nor its 8dp spacer is drawn, so the first
                // option sits at the top of the surface.
                if (title != null) {
                    Text(
                        text = title,
                        style = MaterialTheme.typography.headlineSmall,
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp),
                    )

                    Spacer(Modifier.height(8.dp))
                }

                options.forEach { option ->
                    ListItem(
                        headlineContent = { Text(option.text().orEmpty()) },
                        modifier = Modifier.clickable(onClick = remember(option) { { option.onClick() } }),
                    )
                }
            }
        }
    }
}
