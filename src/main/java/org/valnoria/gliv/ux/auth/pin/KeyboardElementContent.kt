/*
 * Stores a digit, a PinState and a modifier, and renders KeyboardElement with them when invoked as
 * a composable.
 */
package org.valnoria.gliv.ux.auth.pin

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class KeyboardElementContent(private val digit: Int, private val state: PinState, private val modifier: Modifier) {
    @Composable
    operator fun invoke() {
        KeyboardElement(digit, state, modifier)
    }
}
