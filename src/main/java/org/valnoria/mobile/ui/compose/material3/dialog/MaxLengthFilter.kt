package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Used as onValueChange; writes every edit into the state, cutting text to maxLength, e.g.
 * maxLength 5 turns "abcdefg" into "abcde".
 */
class MaxLengthFilter(
    private val maxLength: Int,
    private val state: MutableState<TextFieldValue>,
) : (TextFieldValue) -> Unit {
    // A maxLength of zero or less means the text is not truncated
    override fun invoke(newTextFieldValue: TextFieldValue) {
        val newText = newTextFieldValue.annotatedString.text
        // Selection and composition are kept from the new value while only the text is cut.
        state.value = newTextFieldValue.copy(text = if (maxLength > 0) newText.take(maxLength) else newText)
    }
}
