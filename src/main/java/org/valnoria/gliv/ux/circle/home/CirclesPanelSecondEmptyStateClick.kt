/*
 * Click handler for the second empty-state action; it reports index 1 to the view model.
 */
package org.valnoria.gliv.ux.circle.home

import org.valnoria.gliv.ux.circle.CirclesBaseViewModel

private class CirclesPanelSecondEmptyStateClick(
    private val viewModel: CirclesBaseViewModel<*>
) : () -> Unit {
    override fun invoke() {
        viewModel.onEmptyStateClick(1)
    }
}
