/*
 * Renders a labelled text input whose text and error message come from caller-owned StateFlows, so
 * the caller holds the value. Each edit passes through a length filter before reaching
 * onValueChange, and the caller must write accepted text back into valueFlow for it to appear. The
 * same arguments go to an outlined field in light theme and a filled field in dark theme.
 */
package org.valnoria.mobile.about.ui.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Composable
fun FeedbackTextField(
    label: String,
    valueFlow: StateFlow<String>,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    errorFlow: StateFlow<String?> = MutableStateFlow(null),
    singleLine: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    maxLength: Int = -1,
    trailingIcon: @Composable (() -> Unit)? = null,
) {
    // Each emission from either flow causes recomposition with the new value.
    val value = valueFlow.collectAsState().value
    val error = errorFlow.collectAsState().value
    val fieldModifier = modifier.fillMaxWidth()
    // A null error leaves no supporting slot, but a blank error still gets an empty Text slot
    // while isError below stays false for it.
    val supportingText: @Composable (() -> Unit)? = error?.let { { Text(it) } }
    val isError = !error.isNullOrBlank()
    val editable = trailingIcon != null

    // Ignores input longer than maxLength when a positive limit is set
    val onValueChangeFixedLength = remember(onValueChange) {
        { value: String ->
            if (maxLength <= 0 || value.length <= maxLength) {
                onValueChange.invoke(value)
            }
            Unit
        }
    }
    if (!isSystemInDarkTheme()) {
        // Light Theme
        OutlinedTextField(
            value = value,
            onValueChange = onValueChangeFixedLength,
            modifier = fieldModifier,
            readOnly = editable,
            label = { Text(label) },
            trailingIcon = trailingIcon,
            supportingText = supportingText,
            isError = isError,
            keyboardOptions = keyboardOptions,
            singleLine = singleLine,
        )
    } else {
        // Dark Theme
        TextField(
            value = value,
            onValueChange = onValueChangeFixedLength,
            modifier = fieldModifier,
            readOnly = editable,
            label = { Text(label) },
            trailingIcon = trailingIcon,
            supportingText = supportingText,
            isError = isError,
            keyboardOptions = keyboardOptions,
            singleLine = singleLine,
        )
    }
}
