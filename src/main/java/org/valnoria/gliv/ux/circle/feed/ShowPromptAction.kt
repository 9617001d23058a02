/*
 * Callback that only sets the view model's promptState to true, never back to false.
 */
package org.valnoria.gliv.ux.circle.feed

internal class ShowPromptAction(private val viewModel: CircleFeedViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.promptState.value = true
    }
}
