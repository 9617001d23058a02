/*
 * A callable that delegates to the view model's onShowDialogSignIn.
 */
package org.valnoria.gliv.ux.discover.content

class OnShowDialogSignInRef(
    private val viewModel: DiscoverContentViewModel
) : () -> Unit {
    override operator fun invoke() {
        viewModel.onShowDialogSignIn()
    }
}
