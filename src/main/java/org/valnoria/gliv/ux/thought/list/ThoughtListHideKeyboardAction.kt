/*
 * Hides the software keyboard on invoke; nothing happens when the controller is null.
 */
package org.valnoria.gliv.ux.thought.list

import androidx.compose.ui.platform.SoftwareKeyboardController

class ThoughtListHideKeyboardAction(private val controller: SoftwareKeyboardController?) : () -> Unit {
    override fun invoke() {
        controller?.hide()
    }
}
