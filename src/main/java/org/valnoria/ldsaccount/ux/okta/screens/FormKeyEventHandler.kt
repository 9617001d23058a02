package org.valnoria.ldsaccount.ux.okta.screens

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

/**
 * Hardware keys in a sign-in form field: Tab moves focus to the next field and Enter submits with
 * [onEnter]. Returns true for the keys it handled (both the down and up event), false otherwise.
 */
fun formKeyEventHandler(keyEvent: KeyEvent, focusManager: FocusManager, onEnter: () -> Unit): Boolean {
    return when (keyEvent.key) {
        Key.Tab -> {
            if (keyEvent.type == KeyEventType.KeyDown) focusManager.moveFocus(FocusDirection.Next)
            true
        }
        Key.Enter, Key.NumPadEnter -> {
            if (keyEvent.type == KeyEventType.KeyUp) onEnter()
            true
        }
        else -> false
    }
}
