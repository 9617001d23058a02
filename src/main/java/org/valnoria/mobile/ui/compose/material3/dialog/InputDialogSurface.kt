/*
 * Wraps the input dialog content in a Material Surface with the theme's extra-large shape, a
 * caller-chosen background color and a caller-chosen tonal elevation. Every other option is
 * forwarded unchanged to InputDialogContent. That content is built on each composition and invoked
 * directly inside the Surface's content lambda. The text state and focus requester are passed by
 * reference, so edits and focus requests reach the caller's own objects.
 */
package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp

/**
 * The parameters after tonalElevation match InputDialogContent's constructor one for one. Any
 * option added there must also be added here and forwarded below.
 */
internal class InputDialogSurface(
    private val backgroundColor: Color,
    private val tonalElevation: Dp,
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
        // The plain Modifier adds no size or padding, so the content's own padding sets the
        // dialog's inner spacing.
        Surface(
            modifier = Modifier,
            shape = MaterialTheme.shapes.extraLarge,
            color = backgroundColor,
            tonalElevation = tonalElevation,
        ) {
            // A fresh instance is built on every recomposition. It holds only the forwarded
            // values, so no state is kept in it between recompositions.
            InputDialogContent(
                title = title,
                supportingText = supportingText,
                textFieldLabel = textFieldLabel,
                focusRequester = focusRequester,
                keyboardOptions = keyboardOptions,
                maxLength = maxLength,
                textFieldValueState = textFieldValueState,
                singleLine = singleLine,
                maxLines = maxLines,
                minLines = minLines,
                textFieldColors = textFieldColors,
                onDismissButtonClicked = onDismissButtonClicked,
                dismissButtonText = dismissButtonText,
                onConfirmButtonClicked = onConfirmButtonClicked,
                confirmButtonText = confirmButtonText,
                minLength = minLength,
                textButtonColor = textButtonColor,
            ).invoke()
        }
    }
}
