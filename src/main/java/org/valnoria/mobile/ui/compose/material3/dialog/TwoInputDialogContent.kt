/*
 * Lays out a dialog body with optional title and supporting text, two text fields, and a
 * right-aligned row of optional dismiss and confirm buttons. Each field writes into a caller-owned
 * MutableState only when the edit fits that field's maximum length. The confirm button reads both
 * states to decide whether it is enabled and which pair of strings to send. The two
 * FocusRequesters link the fields so the keyboard's Next action on the first field moves to the
 * second, and focus goes to the first field once when the content enters composition.
 */
package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import org.valnoria.mobile.ui.compose.material3.text.DayNightTextField

@Composable
internal fun TwoInputDialogContent(
    title: String?,
    supportingText: String?,
    textFieldLabelFirst: String?,
    item1: FocusRequester,
    item2: FocusRequester,
    keyboardOptions: KeyboardOptions,
    maxLengthFirst: Int,
    textFieldValueFirst: MutableState<TextFieldValue>,
    singleLine: Boolean,
    textFieldColors: TextFieldColors,
    textFieldLabelSecond: String?,
    maxLengthSecond: Int,
    textFieldValueSecond: MutableState<TextFieldValue>,
    onDismissButtonClicked: (() -> Unit)?,
    dismissButtonText: String?,
    onConfirmButtonClicked: ((Pair<String, String>) -> Unit)?,
    confirmButtonText: String?,
    minLengthFirst: Int,
    minLengthSecond: Int,
    textButtonColor: Color,
) {
    Column(
        modifier = Modifier.padding(DialogDefaults.DialogPadding),
    ) {
        if (title != null) {
            Text(
                text = title,
                style = MaterialTheme.typography.headlineSmall,
            )
        }
        if (supportingText != null) {
            Text(
                text = supportingText,
                modifier = Modifier.padding(top = 16.dp),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        val keyboardController = LocalSoftwareKeyboardController.current
        // An edit that would pass the limit is dropped whole, not truncated: with maxLengthFirst 5
        // and "abcd" shown, pasting "xyz" gives a 7-character value, so the state stays "abcd". A
        // limit of -1 means no limit. The length counts plain text, not annotations, and the
        // filter is rebuilt when the limit or the state changes.
        DayNightTextField(
            value = textFieldValueFirst.value,
            onValueChange = remember(maxLengthFirst, textFieldValueFirst) {
                { textField: TextFieldValue ->
                    if (maxLengthFirst == -1 || textField.annotatedString.text.length <= maxLengthFirst) {
                        textFieldValueFirst.value = textField
                    }
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .focusRequester(item1)
                .focusProperties(
                    remember(item2) {
                        {
                            // Makes the second field the first field's next focus target, which is
                            // where the forced Next IME action sends focus.
                            next = item2
                        }
                    }
                )
                .testTag("DialogInputField1"),
            label = if (textFieldLabelFirst != null) {
                { Text(textFieldLabelFirst) }
            } else null,
            keyboardOptions = keyboardOptions.copy(imeAction = ImeAction.Next),

            singleLine = singleLine,
            colors = textFieldColors,
        )
        // Mirrors the first field with its own limit. Its IME action is forced to Done whatever
        // the caller set, and Done only hides the keyboard without confirming.
        DayNightTextField(
            value = textFieldValueSecond.value,
            onValueChange = remember(maxLengthSecond, textFieldValueSecond) {
                { textField: TextFieldValue ->
                    if (maxLengthSecond == -1 || textField.annotatedString.text.length <= maxLengthSecond) {
                        textFieldValueSecond.value = textField
                    }
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .focusRequester(item2)
                .focusProperties(
                    remember(item1) {
                        {
                            // Lets backward focus movement from the second field go back to the
                            // first.
                            previous = item1
                        }
                    }
                )
                .testTag("DialogInputField2"),
            label = if (textFieldLabelSecond != null) {
                { Text(textFieldLabelSecond) }
            } else null,
            keyboardOptions = keyboardOptions.copy(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(
                onDone = remember(keyboardController) {
                    {
                        // The controller can be null when no software keyboard controller is
                        // available, and the safe call then skips hiding.
                        keyboardController?.hide()
                    }
                }
            ),
            singleLine = singleLine,
            colors = textFieldColors,
        )
        // request focus on first item
        LaunchedEffect(Unit) {
            // Keyed on Unit, so this runs once when the content enters composition, not on every
            // recomposition. By then item1 is attached through the first field's modifier.
            item1.requestFocus()
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // The dismiss button appears only when both a callback and a label are given.
            if (onDismissButtonClicked != null && dismissButtonText != null) {
                TextButton(onClick = remember(onDismissButtonClicked) { {
                    onDismissButtonClicked()
                } }) {
                    Text(
                        text = dismissButtonText,
                        color = textButtonColor,
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
            }
            if (onConfirmButtonClicked != null && confirmButtonText != null) {
                // Reading both states here recomposes the button as the user types. A minimum of
                // -1 means no minimum. With minLengthFirst 3 and first text "ab", 2 < 3, so the
                // button stays disabled whatever the second field holds.
                val enabled = (minLengthFirst == -1 || textFieldValueFirst.value.annotatedString.text.length >= minLengthFirst) &&
                        (minLengthSecond == -1 || textFieldValueSecond.value.annotatedString.text.length >= minLengthSecond)
                TextButton(
                    onClick = remember(onConfirmButtonClicked, textFieldValueFirst, textFieldValueSecond) {
                        {
                            // The states are read at click time, so the pair carries the current
                            // texts, first then second, as plain strings.
                            onConfirmButtonClicked(Pair(textFieldValueFirst.value.annotatedString.text, textFieldValueSecond.value.annotatedString.text))
                        }
                    },
                    enabled = enabled
                ) {
                    Text(
                        text = confirmButtonText,
                        color = textButtonColor.copy(alpha = if (enabled) 1f else 0.38f),
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
            }
        }
    }
}
