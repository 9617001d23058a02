/*
 * Captures a PinState and an enabled flag, then renders ButtonSection with both when invoked.
 */
package org.valnoria.gliv.ux.auth.pin

import androidx.compose.runtime.Composable

class ButtonSectionContent(private val pinState: PinState, private val enabled: Boolean) {
    @Composable
    operator fun invoke() {
        ButtonSection(pinState, enabled)
    }
}
