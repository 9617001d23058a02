/*
 * Defines what a post row needs: display text and flags derived from a PostPlus, a link preview
 * delivered as a Flow that may emit null, and callbacks for each user action on the post.
 */
package org.valnoria.gliv.ux.circle.feed

import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.model.data.PostPlus

interface PostModel {
    fun isAdmin(): Boolean
    fun isRootFeed(): Boolean

    fun formatNameAndDate(item: PostPlus): String
    fun linkPreviewFlow(item: PostPlus): Flow<PostPlus?>
    fun repliesText(item: PostPlus): String

    fun focusPost(item: PostPlus)
    fun hasReportedThreadPosts(item: PostPlus): Boolean
    fun isExpanded(item: PostPlus): Boolean
    fun isOwner(item: PostPlus): Boolean
    fun onCopyText(item: PostPlus)
    fun onExpandClick(item: PostPlus)
    fun onIgnoreClick(item: PostPlus)
    fun onImageClick(item: PostPlus)
    fun onPostClick(item: PostPlus)
    fun onReferenceClick(item: PostPlus)
    fun onRemoveClick(item: PostPlus)
    fun onReplyClick(item: PostPlus)
    fun onReportClick(item: PostPlus)
}
