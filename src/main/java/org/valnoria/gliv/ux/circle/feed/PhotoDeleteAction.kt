/*
 * Packages the view model's photo deletion as a plain no-argument callback.
 */
package org.valnoria.gliv.ux.circle.feed

internal class PhotoDeleteAction(private val viewModel: CircleFeedViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.photoDelete()
    }
}
