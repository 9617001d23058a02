/*
 * Shows a read-only, full-width text field that acts like a button: a touch press or an Enter
 * key-up calls onClick. A preview key handler sees keys before the field does. It moves focus on
 * Tab (Shift+Tab goes back) and on up/down arrow key-ups. The shared interaction source feeds the
 * pressed state that drives the click effect.
 */
package org.valnoria.gliv.ui.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalFocusManager
import org.valnoria.mobile.ui.compose.material3.text.DayNightTextField

@Composable
fun ClickableTextField(
    modifier: Modifier = Modifier,
    text: String,
    placeholder: String? = null,
    onClick: () -> Unit,
) {
    // Remembered so that one source goes both to the field and to the pressed-state collector
    // below; a fresh instance on each recomposition would break that link.
    val interactionSource = remember {
        MutableInteractionSource()
    }

    val focusManager = LocalFocusManager.current

    // Rebuilt only when onClick or the focus manager changes; returning true consumes the event so
    // the field never receives it.
    val handleKeyUp = remember(onClick, focusManager) {
        { keyEvent: KeyEvent ->
            val nativeKeyEvent = keyEvent.nativeKeyEvent
            // Only Tab and Enter have their key-down swallowed; an arrow key-down falls through to
            // the false branch below and reaches the field.
            val keys = listOf(Key.Tab, Key.Enter)

            // Key-down of the handled keys is consumed so only the key-up acts
            if (keyEvent.type == KeyEventType.KeyDown && keys.contains(Key(nativeKeyEvent.keyCode))) {
                true
            } else if (keyEvent.type != KeyEventType.KeyUp) {
                // Any event that is neither a handled key-down nor a key-up, such as an arrow
                // key-down, is left for the field.
                false
            } else
                when (Key(nativeKeyEvent.keyCode)) {
                    Key.Tab -> {
                        // Shift+Tab moves to the previous focus target, plain Tab to the next.
                        focusManager.moveFocus(if (nativeKeyEvent.isShiftPressed) FocusDirection.Previous else FocusDirection.Next)
                        true
                    }

                    Key.DirectionUp -> {
                        focusManager.moveFocus(FocusDirection.Up)
                        true
                    }

                    Key.DirectionDown -> {
                        focusManager.moveFocus(FocusDirection.Down)
                        true
                    }

                    Key.Enter -> {
                        onClick()
                        true
                    }

                    else -> false
                }
        }
    }

    // onValueChange ignores input and readOnly is set, so the shown text changes only through the
    // text argument.
    DayNightTextField(
        value = text,
        onValueChange = {},
        readOnly = true,
        placeholder = placeholder?.let { { Text(it) } },
        modifier = modifier
            .onPreviewKeyEvent(handleKeyUp)
            .fillMaxWidth(),
        interactionSource = interactionSource,
    )

    // True while a press from the shared interaction source is held; on release it turns false
    // again.
    val isClicked by interactionSource.collectIsPressedAsState()

    // Runs as an effect keyed on the pressed state, so onClick is called once per press.
    LaunchedEffect(isClicked) {
        if (isClicked) {
            onClick()
        }
    }
}
