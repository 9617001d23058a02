/*
 * Click handler for the first empty-state action; it reports index 0 to the view model.
 */
package org.valnoria.gliv.ux.circle.home

import org.valnoria.gliv.ux.circle.CirclesBaseViewModel

private class CirclesPanelFirstEmptyStateClick(
    private val viewModel: CirclesBaseViewModel<*>
) : () -> Unit {
    override fun invoke() {
        viewModel.onEmptyStateClick(0)
    }
}
