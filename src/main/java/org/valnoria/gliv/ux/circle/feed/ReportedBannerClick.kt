/*
 * Click handler for the reported-content banner that chooses between opening one post's detail and
 * opening the reported list.
 */
package org.valnoria.gliv.ux.circle.feed

import org.valnoria.gliv.model.data.ReportedPost
import org.valnoria.gliv.model.data.uuid
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ui.compose.WindowSize
import org.valnoria.gliv.ux.circle.post.PostDetailRoute
import androidx.compose.runtime.MutableState

// On small windows a single reported post opens directly; otherwise the reported content list is shown
class ReportedBannerClick(
    val windowSize: WindowSize,
    val navigator: Navigator?,
    val state: CircleFeedState,
    val reportedPosts: MutableState<List<ReportedPost>>
) : () -> Unit {
    override fun invoke() {
        // The count is read from the MutableState at click time, so posts reported after the
        // banner was drawn are included.
        val size = reportedPosts.value.size
        if (size == 1) {
            if (windowSize == WindowSize.Small) {
                val navigator = navigator
                if (navigator != null) {
                    // PostDetailRoute takes the circle's uuid and the uuid of the single reported
                    // post. On a Small window with a null navigator, nothing happens and the list
                    // is not opened as a fallback.
                    navigator.navigateSafely(PostDetailRoute(state.circleId.uuid, reportedPosts.value.first().id.uuid))
                }
            } else {
                // One reported post on a window that is not Small, for example Medium, opens the
                // list rather than the post.
                state.onReportedContentClick.invoke()
            }
        } else {
            // Zero posts or more than one post, for example three, always go to the reported
            // content list, whatever the window size.
            state.onReportedContentClick.invoke()
        }
    }
}
