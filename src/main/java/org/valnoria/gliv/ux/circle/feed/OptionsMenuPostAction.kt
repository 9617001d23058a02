/*
 * Runs onDismiss, then passes the bound post to viewModel.onPostClick; it can be used directly as
 * a () -> Unit callback.
 */
package org.valnoria.gliv.ux.circle.feed

import org.valnoria.gliv.model.data.PostPlus

internal class OptionsMenuPostAction(
    private val onDismiss: () -> Unit,
    private val viewModel: PostModel,
    private val item: PostPlus,
) : () -> Unit {
    override fun invoke() {
        onDismiss()
        viewModel.onPostClick(item)
    }
}
