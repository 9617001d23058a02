/*
 * Hides the software keyboard when invoked; a null controller makes it do nothing.
 */
package org.valnoria.gliv.ux.thought.list

import androidx.compose.ui.platform.SoftwareKeyboardController

class DefaultAppBarHideKeyboardAction(private val controller: SoftwareKeyboardController?) : () -> Unit {
    override fun invoke() {
        controller?.hide()
    }
}
