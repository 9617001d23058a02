/*
 * Provides a stateless PostModel that reports a non-admin root feed, shows the post's preferred
 * name beside its time, never emits a link preview, and ignores every action callback.
 */
package org.valnoria.gliv.ux.circle.feed

import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.datetime.toJavaLocalTime
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.util.ext.toLocalTime

object PreviewFeedModel : PostModel {
    override fun isAdmin(): Boolean = false
    override fun isRootFeed() = true

    override fun formatNameAndDate(item: PostPlus): String {
        // Takes the timestamp's local time via the toLocalTime extension, truncates it to whole
        // minutes, then formats it in the default locale's short style, so 14:05:37 shows as 2:05
        // PM under US English.
        val localTime =
            item.post.timestamp.toLocalTime().toJavaLocalTime().truncatedTo(ChronoUnit.MINUTES).format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
        return "${item.post.preferredName} | $localTime"
    }
    override fun linkPreviewFlow(item: PostPlus) = emptyFlow<PostPlus>()
    override fun repliesText(item: PostPlus): String = "View ${item.repliesCount} replies"

    override fun focusPost(item: PostPlus) {}
    /**
     * Returns true for every item.
     */
    override fun hasReportedThreadPosts(item: PostPlus): Boolean = true
    override fun isExpanded(item: PostPlus): Boolean = false
    override fun isOwner(item: PostPlus): Boolean = false
    override fun onCopyText(item: PostPlus) {}
    override fun onExpandClick(item: PostPlus) {}
    override fun onIgnoreClick(item: PostPlus) {}
    override fun onImageClick(item: PostPlus) {}
    override fun onPostClick(item: PostPlus) {}
    override fun onReferenceClick(item: PostPlus) {}
    override fun onRemoveClick(item: PostPlus) {}
    override fun onReplyClick(item: PostPlus) {}
    override fun onReportClick(item: PostPlus) {}
}
