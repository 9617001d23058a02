/*
 * A callable that sets the view model's dialog UI state to null.
 */
package org.valnoria.gliv.ux.discover.content

class DismissSignInDialogRef(
    private val viewModel: DiscoverContentViewModel
) : () -> Unit {
    override operator fun invoke() {
        viewModel.setDialogUiState(null)
    }
}
