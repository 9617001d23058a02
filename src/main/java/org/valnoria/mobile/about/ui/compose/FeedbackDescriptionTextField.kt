/*
 * Renders a labelled text input whose text and error message come from two StateFlows, and passes
 * edits to a callback only while they fit within maxLength. Focusing the field, and each accepted
 * edit, scrolls it into view through one shared BringIntoViewRequester and a remembered coroutine
 * scope. Light theme gets an outlined field and dark theme a filled one, both with the same
 * settings. An optional counter below shows current length against maxLength.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package org.valnoria.mobile.about.ui.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The field is controlled: it shows only what the text flow emits, so the caller must write
 * onValueChange results back into that flow or typed characters will not appear.
 */
@Composable
fun FeedbackDescriptionTextField(
    label: String,
    text: StateFlow<String>,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    errorMessage: StateFlow<String?>,
    showCount: Boolean,
    singleLine: Boolean,
    keyboardOptions: KeyboardOptions,
    maxLength: Int,
) {
    val scope = rememberCoroutineScope()
    val descriptionState by text.collectAsState()
    val errorMessageState by errorMessage.collectAsState()
    // Remembered so one requester survives recomposition; the focus modifier and the edit handler
    // both use it.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // Bring the field into view shortly after it gains focus
    val textFieldModifier = modifier
        .fillMaxWidth()
        .bringIntoViewRequester(bringIntoViewRequester)
        .onFocusChanged {
            if (it.isFocused) {
                scope.launch {
                    // Runs inside a launched coroutine, so the wait does not block; each focus
                    // gain launches its own delayed scroll, and none is cancelled.
                    delay(400)
                    bringIntoViewRequester.bringIntoView()
                }
            }
        }
    // An over-long edit is dropped whole, not truncated: with maxLength 10, a paste that would
    // make 12 characters leaves the text unchanged.
    val textFieldOnValueChange: (String) -> Unit = {
        if (it.length <= maxLength) {
            onValueChange(it)

            scope.launch {
                bringIntoViewRequester.bringIntoView()
            }
        }
    }
    // A blank message gives isError false, yet it still renders as supporting text, since only
    // null removes it.
    val isError = !errorMessageState.isNullOrBlank()
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        if (!isSystemInDarkTheme()) {
            OutlinedTextField(
                value = descriptionState,
                onValueChange = textFieldOnValueChange,
                modifier = textFieldModifier,
                readOnly = false,
                label = { Text(label) },
                supportingText = errorMessageState?.let { { Text(it) } },
                isError = isError,
                singleLine = singleLine,
                keyboardOptions = keyboardOptions,
            )
        } else {
            TextField(
                value = descriptionState,
                onValueChange = textFieldOnValueChange,
                modifier = textFieldModifier,
                readOnly = false,
                label = { Text(label) },
                supportingText = errorMessageState?.let { { Text(it) } },
                isError = isError,
                singleLine = singleLine,
                keyboardOptions = keyboardOptions,
            )
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        ) {
            if (showCount) {
                // Uses String.length, the same measure as the maxLength check, so "hello" with
                // maxLength 200 shows 5/200.
                Text(
                    "${descriptionState.length}/$maxLength",
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier.align(Alignment.CenterEnd),
                )
            }
        }
    }
}
