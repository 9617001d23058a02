/*
 * Keeps a PinState and renders BottomPinKeyboardRow with it when invoked as a composable.
 */
package org.valnoria.gliv.ux.auth.pin

import androidx.compose.runtime.Composable

class BottomPinKeyboardRowContent(private val pinState: PinState) {
    @Composable
    operator fun invoke() {
        BottomPinKeyboardRow(pinState)
    }
}
