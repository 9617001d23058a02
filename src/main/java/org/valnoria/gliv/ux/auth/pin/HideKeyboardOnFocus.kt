/*
 * Focus callback that hides the software keyboard on every focus change, whether focus is gained
 * or lost; with a null controller it does nothing.
 */
package org.valnoria.gliv.ux.auth.pin

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.SoftwareKeyboardController

class HideKeyboardOnFocus(private val controller: SoftwareKeyboardController?) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        controller?.hide()
    }
}
