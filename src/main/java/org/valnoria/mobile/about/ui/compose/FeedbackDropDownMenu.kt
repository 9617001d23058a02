/*
 * Builds a full-width dropdown picker where a text field anchors a menu of category strings.
 * Typing in the field and picking a menu entry both report through the same onChange callback. The
 * open or closed state lives only inside this composable.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package org.valnoria.mobile.about.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.StateFlow

@Composable
fun FeedbackDropDownMenu(
    label: String,
    fieldDataFlow: StateFlow<String>,
    onChange: (String) -> Unit,
    categories: List<String>,
    errorTextFlow: StateFlow<String?>,
) {
    // Kept across recompositions by remember, but not saved across configuration changes, so the
    // menu reopens closed.
    var expanded by remember { mutableStateOf(false) }

    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = !expanded },
        modifier = Modifier.fillMaxWidth()
    ) {
        // menuAnchor ties this field to the menu's position, and the trailing arrow icon follows
        // the expanded flag.
        FeedbackTextField(
            label = label,
            valueFlow = fieldDataFlow,
            onValueChange = onChange,
            modifier = Modifier
                .menuAnchor()
                .fillMaxWidth(),
            errorFlow = errorTextFlow,
            trailingIcon = {
                ExposedDropdownMenuDefaults.TrailingIcon(expanded)
            },
        )
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
        ) {
            // An empty categories list gives a menu with no entries.
            for (item in categories) {
                DropdownMenuItem(
                    text = { Text(item) },
                    onClick = {
                        onChange(item)
                        expanded = false
                    },
                )
            }
        }
    }
}
