/*
 * Draws the body of a text-input dialog: an optional title and supporting text, a text field bound
 * to a shared MutableState, and an end-aligned row of optional dismiss and confirm buttons. Each
 * edit goes through MaxLengthFilter, which writes the possibly shortened value back into the
 * state. Reading that state then recomposes the field and the confirm button's enabled check. The
 * field requests focus once on entry, and the Done key hides the keyboard. On click, the confirm
 * callback receives the state's current text.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import org.valnoria.mobile.ui.compose.material3.text.DayNightTextField

/**
 * The caller supplies textFieldValueState and focusRequester and shares them with this content,
 * which reads and writes the state and attaches the requester to the field.
 */
internal class InputDialogContent(
    private val title: String?,
    private val supportingText: String?,
    private val textFieldLabel: String?,
    private val focusRequester: FocusRequester,
    private val keyboardOptions: KeyboardOptions,
    private val maxLength: Int,
    private val textFieldValueState: MutableState<TextFieldValue>,
    private val singleLine: Boolean,
    private val maxLines: Int,
    private val minLines: Int,
    private val textFieldColors: TextFieldColors,
    private val onDismissButtonClicked: (() -> Unit)?,
    private val dismissButtonText: String?,
    private val onConfirmButtonClicked: ((text: String) -> Unit)?,
    private val confirmButtonText: String?,
    private val minLength: Int,
    private val textButtonColor: Color,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(modifier = Modifier.padding(DialogDefaults.DialogPadding)) {
            // A null title or supporting text skips that Text entirely, so no padding is reserved
            // for it.
            if (title != null) {
                Text(
                    text = title,
                    style = MaterialTheme.typography.headlineSmall,
                )
            }
            if (supportingText != null) {
                Text(
                    modifier = Modifier.padding(top = 16.dp),
                    text = supportingText,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }

            // This can be null when no software keyboard controller is available;
            // HideKeyboardOnAction handles that with a safe call.
            val keyboardController = LocalSoftwareKeyboardController.current
            // Reading the state here subscribes this composable, so every value the filter stores
            // triggers recomposition of the field and of the confirm check below.
            val textFieldValue = textFieldValueState.value
            // With no label text the slot stays null and the field shows no label.
            val textFieldLabelFunction = textFieldLabel?.let {
                @Composable {
                    Text(
                        text = it,
                    )
                }
            }
            DayNightTextField(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(top = 16.dp)
                    .focusRequester(focusRequester)
                    .testTag("DialogInputField"),
                value = textFieldValue,
                onValueChange = remember(maxLength, textFieldValueState) {
                    // Remembered per maxLength and state, so one filter survives recompositions. A
                    // maxLength of 5 turns "abcdefg" into "abcde", and zero or less leaves the
                    // text whole.
                    MaxLengthFilter(maxLength, textFieldValueState)
                },
                label = textFieldLabelFunction,
                keyboardOptions = keyboardOptions.copy(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(
                    onDone = remember(keyboardController) {
                        // Remembered per controller, so a new callback is built only when the
                        // controller changes.
                        HideKeyboardOnAction(keyboardController)
                    },
                ),
                singleLine = singleLine,
                maxLines = maxLines,
                minLines = minLines,
                colors = textFieldColors,
            )

            // Focus the input field when the dialog is first shown
            LaunchedEffect(Unit) {
                // Keyed on Unit, so the request runs once when this enters composition and not on
                // each recomposition. It relies on the focusRequester modifier attached to the
                // field above.
                focusRequester.requestFocus()
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(top = 24.dp),
                horizontalArrangement = Arrangement.End,
            ) {
                // Each button is shown only when both its callback and its text are non-null. With
                // neither button, the row still takes its top padding.
                if (onDismissButtonClicked != null && dismissButtonText != null) {
                    TextButton(
                        onClick = onDismissButtonClicked,
                        content = DismissButtonContent(
                            dismissButtonText = dismissButtonText,
                            textButtonColor = textButtonColor,
                        ),
                    )
                }
                if (onConfirmButtonClicked != null && confirmButtonText != null) {
                    // A minLength of -1 turns the check off. With minLength 3, "ab" disables
                    // confirm and "abc" enables it.
                    val confirmEnabled =
                        minLength == -1 || textFieldValue.annotatedString.text.length >= minLength
                    TextButton(
                        onClick = { onConfirmButtonClicked(textFieldValueState.value.annotatedString.text) },
                        enabled = confirmEnabled,
                        content = ConfirmButtonContent(
                            textButtonColor = textButtonColor,
                            confirmButtonText = confirmButtonText,
                            confirmEnabled = confirmEnabled,
                        ),
                    )
                }
            }
        }
    }
}
