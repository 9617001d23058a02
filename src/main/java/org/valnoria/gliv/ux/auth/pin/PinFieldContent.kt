/*
 * Keeps a PinState, the current Pin, an EnterPinScreenState and a hidden flag, and forwards all
 * four to PinField when invoked as a composable.
 */
package org.valnoria.gliv.ux.auth.pin

import androidx.compose.runtime.Composable
import org.valnoria.gliv.model.value.Pin

class PinFieldContent(private val pinState: PinState, private val pin: Pin, private val enterPinScreenState: EnterPinScreenState, private val isHidden: Boolean) {
    @Composable
    operator fun invoke() {
        PinField(pinState, pin, enterPinScreenState, isHidden)
    }
}
