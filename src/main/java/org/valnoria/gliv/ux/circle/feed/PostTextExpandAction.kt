/*
 * Calls viewModel.onExpandClick for the bound post, then sets the shared expand state to EXPANDED
 * so readers of that state recompose.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.compose.runtime.MutableState
import org.valnoria.gliv.model.data.PostPlus

internal class PostTextExpandAction(
    private val viewModel: PostModel,
    private val item: PostPlus,
    private val expandState: MutableState<PostExpandState>,
) : () -> Unit {
    override fun invoke() {
        viewModel.onExpandClick(item)
        expandState.value = PostExpandState.EXPANDED
    }
}
