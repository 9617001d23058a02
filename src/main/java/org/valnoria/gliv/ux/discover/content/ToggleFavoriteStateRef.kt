/*
 * A suspending callable that toggles the favorite state through the view model and returns its
 * FavoriteResult.
 */
package org.valnoria.gliv.ux.discover.content

class ToggleFavoriteStateRef(
    private val viewModel: DiscoverContentViewModel
) {
    suspend operator fun invoke(): DiscoverContentViewModel.FavoriteResult = viewModel.toggleFavoriteState()
}
