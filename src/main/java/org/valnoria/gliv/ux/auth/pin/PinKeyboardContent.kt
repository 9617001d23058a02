/*
 * Holds a PinState and a modifier and renders PinKeyboard with them when invoked as a composable.
 */
package org.valnoria.gliv.ux.auth.pin

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class PinKeyboardContent(private val pinState: PinState, private val modifier: Modifier) {
    @Composable
    operator fun invoke() {
        PinKeyboard(pinState, modifier)
    }
}
