package org.valnoria.gliv.ux.circle.feed

import android.view.View

import org.valnoria.gliv.model.data.PostPlus

internal class ThreadOriginUpdater(
    private val viewModel: CircleFeedViewModel,
) : suspend (PostPlus) -> Unit {
    /**
     * Set the origin first so the visibility rule below sees this post; the link stays hidden
     * whenever a reference is visible.
     */
    override suspend fun invoke(post: PostPlus) {
        viewModel.threadOrigin = post
        // The link is shown only when no reference is shown and the post has a link
        viewModel.linkVisibility.set(if (viewModel.referenceVisibility.get() != View.GONE || post.linkUrl.isNullOrBlank()) View.GONE else View.VISIBLE)
        // The title is set even when the link ends up hidden.
        viewModel.linkTitleField.set(post.linkTitle)
    }
}
