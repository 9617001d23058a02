/*
 * Places the two-input dialog content on a Material 3 Surface that supplies the extraLarge shape,
 * the given background colour and the tonal elevation. Every other parameter passes straight
 * through to TwoInputDialogContent, so the caller still owns the two text states and focus
 * requesters, and all field, focus and button behaviour lives in that content.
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
 * Parameters match TwoInputDialogContent's one for one, apart from backgroundColor and
 * tonalElevation, which only the Surface uses.
 */
@Composable
internal fun TwoInputDialogSurface(
    backgroundColor: Color,
    tonalElevation: Dp,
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
    // The Surface gets a bare Modifier, so its size and placement come from the enclosing layout
    // and from the content's own padding.
    Surface(
        shape = MaterialTheme.shapes.extraLarge,
        modifier = Modifier,
        color = backgroundColor,
        tonalElevation = tonalElevation,
    ) {
        // Arguments are forwarded by name unchanged, so limits of -1, null labels and null
        // callbacks keep the meanings the content gives them.
        TwoInputDialogContent(
            title = title,
            supportingText = supportingText,
            textFieldLabelFirst = textFieldLabelFirst,
            item1 = item1,
            item2 = item2,
            keyboardOptions = keyboardOptions,
            maxLengthFirst = maxLengthFirst,
            textFieldValueFirst = textFieldValueFirst,
            singleLine = singleLine,
            textFieldColors = textFieldColors,
            textFieldLabelSecond = textFieldLabelSecond,
            maxLengthSecond = maxLengthSecond,
            textFieldValueSecond = textFieldValueSecond,
            onDismissButtonClicked = onDismissButtonClicked,
            dismissButtonText = dismissButtonText,
            onConfirmButtonClicked = onConfirmButtonClicked,
            confirmButtonText = confirmButtonText,
            minLengthFirst = minLengthFirst,
            minLengthSecond = minLengthSecond,
            textButtonColor = textButtonColor,
        )
    }
}
