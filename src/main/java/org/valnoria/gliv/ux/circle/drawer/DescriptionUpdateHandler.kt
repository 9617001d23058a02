/*
 * Handles a description string by launching DescriptionUpdateBlock in the view model's appScope,
 * so invoke returns without waiting.
 */
package org.valnoria.gliv.ux.circle.drawer

import kotlinx.coroutines.launch

class DescriptionUpdateHandler(
    private val viewModel: CircleFeedDrawerViewModel
) : (String) -> Unit {

    override fun invoke(p1: String) {
        viewModel.appScope.launch(block = DescriptionUpdateBlock(viewModel, p1))
    }
}
