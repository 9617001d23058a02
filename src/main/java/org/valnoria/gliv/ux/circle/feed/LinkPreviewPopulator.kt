/*
 * Runs the circle API's link-preview population on the given post copy, returning true when the
 * preview was populated.
 */
package org.valnoria.gliv.ux.circle.feed

import kotlinx.coroutines.CoroutineScope

import org.valnoria.gliv.model.data.PostPlus

internal class LinkPreviewPopulator(
    private val viewModel: CircleFeedViewModel,
    private val itemCopy: PostPlus,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        return viewModel.circleApi.linkPreviewPopulate(itemCopy)
    }
}
