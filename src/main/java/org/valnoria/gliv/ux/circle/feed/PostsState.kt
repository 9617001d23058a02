/*
 * Bundles the feed's paged posts, list position, read-only flags and action callbacks into one
 * value, so they travel together as a single parameter. Posts arrive through pagingItems as
 * PostPlus entries, flags such as root-feed or admin status arrive as StateFlows, and user actions
 * go out through the lambdas.
 */
package org.valnoria.gliv.ux.circle.feed

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.paging.CombinedLoadStates
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.widget.EmptyState

/**
 * Every parameter has a default, and defaults are evaluated per construction, so each instance
 * built this way gets its own fresh flows and expandedPosts set, no-op callbacks and predicates
 * that return false. copy() is shallow, so copies share expandedPosts and the flows, and equals
 * compares lambdas by reference.
 */
data class PostsState(
    val deepLinkPostId: String? = null,
    val isParentViewFlow: StateFlow<Boolean> = MutableStateFlow(false),
    val listState: LazyListState? = null,
    val emptyState: State<EmptyState> = mutableStateOf(EmptyState.NOT_EMPTY),
    val pagingItems: LazyPagingItems<PostPlus>? = null,
    val newPostReceivedFlow: StateFlow<Boolean> = MutableStateFlow(false),
    val newPostHandled: (Boolean) -> Unit = {},
    val isNewestPostMineFlow: StateFlow<Boolean> = MutableStateFlow(false),
    val expandedPosts: MutableSet<Uuid> = mutableSetOf(),
    val isRootFeedFlow: StateFlow<Boolean> = MutableStateFlow(true),
    val isCircleAdminFlow: StateFlow<Boolean> = MutableStateFlow(false),
    val linkPreviewFlow: (PostPlus) -> StateFlow<PostPlus?> = { MutableStateFlow(it) },
    val isOwner: (PostPlus) -> Boolean = { false },
    val hasReportedThreadPosts: (PostPlus) -> Boolean = { false },
    val onCopyText: (Context, PostPlus) -> Unit = { _, _ -> },
    val onIgnoreClick: (PostPlus) -> Unit = {},
    val onImageClick: (PostPlus) -> Unit = {},
    val onReferenceClick: (PostPlus) -> Unit = {},
    val onReplyClick: (PostPlus) -> Unit = {},
    val onPostClick: (PostPlus) -> Unit = {},
    val onReportClick: (PostPlus) -> Boolean = { false },
    val onPostRemove: (PostPlus) -> Unit = {},
    val onPostShare: (Context, PostPlus) -> Unit = { _, _ -> },
    val onMissingRenditions: (PostPlus) -> Unit = {},
    val postChanged: (PostPlus) -> Unit = {},
    val statesUpdate: suspend (CombinedLoadStates, LazyPagingItems<*>?) -> Unit = { _, _ -> },
)
