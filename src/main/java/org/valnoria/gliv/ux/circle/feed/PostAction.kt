/*
 * Submits the post through the view model, then hides the soft keyboard when a controller was
 * supplied.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.compose.ui.platform.SoftwareKeyboardController

internal class PostAction(
    private val viewModel: CircleFeedViewModel,
    private val keyboardController: SoftwareKeyboardController?
) : () -> Unit {
    override fun invoke() {
        viewModel.post()
        keyboardController?.hide()
    }
}
