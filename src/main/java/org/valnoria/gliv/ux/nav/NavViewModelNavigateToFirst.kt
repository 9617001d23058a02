/*
 * Suspending callable that delegates to the view model's navigateToFirst.
 */
package org.valnoria.gliv.ux.nav

class NavViewModelNavigateToFirst(
    private val viewModel: NavViewModel,
) {

    suspend operator fun invoke() {
        viewModel.navigateToFirst()
    }
}
