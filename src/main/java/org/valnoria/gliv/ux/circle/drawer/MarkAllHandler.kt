/*
 * No-argument handler that launches MarkAllBlock in the view model's viewModelScope, so the work
 * is cancelled when that view model is cleared.
 */
package org.valnoria.gliv.ux.circle.drawer

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class MarkAllHandler(
    private val viewModel: CircleFeedDrawerViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.viewModelScope.launch(block = MarkAllBlock(viewModel = viewModel))
    }
}
