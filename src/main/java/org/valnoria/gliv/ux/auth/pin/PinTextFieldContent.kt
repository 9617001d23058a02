/*
 * Stores the Pin value, the enabled and error flags, an EnterPinScreenState and a modifier, then
 * renders PinTextField with them in the same argument order when invoked as a composable.
 */
package org.valnoria.gliv.ux.auth.pin

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.gliv.model.value.Pin

class PinTextFieldContent(private val value: Pin, private val enabled: Boolean, private val enterPinScreenState: EnterPinScreenState, private val isError: Boolean, private val modifier: Modifier) {
    @Composable
    operator fun invoke() {
        PinTextField(value, enabled, enterPinScreenState, isError, modifier)
    }
}
