/*
 * Submit handler that runs the post input's add callback, then hides the software keyboard.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.compose.ui.platform.SoftwareKeyboardController

internal class PostAddAction(
    private val state: CircleFeedState,
    private val controller: SoftwareKeyboardController?,
) : () -> Unit {
    override fun invoke() {
        state.postInputState.onPostAdd.invoke()
        // Hiding runs only after the add callback returns; a null controller skips it.
        controller?.hide()
    }
}
