/*
 * Holds what one post row needs: the post, read-only flags as StateFlows, Compose-observable
 * expand and options-menu state, and no-argument callbacks. Each callback defaults to a no-op, or
 * to false for report. The action classes in this package implement the matching function types,
 * so they can be passed straight into these fields.
 */
package org.valnoria.gliv.ux.circle.post

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.model.data.Post
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.ux.circle.feed.PostExpandState

/**
 * Each default builds new flow and state objects per instance, and linkPreviewFlow starts from the
 * item actually passed in. Equality checks the held flows and callbacks, so two copies holding
 * separately built actions are never equal.
 */
data class PostState constructor(
    val item: PostPlus = PostPlus(Post()),
    val isParentViewFlow: StateFlow<Boolean> = MutableStateFlow(false),
    val isOwner: Boolean = false,
    val isRootFeedFlow: StateFlow<Boolean> = MutableStateFlow(true),
    val hasReportedThreadPosts: Boolean = false,
    val isCircleAdminFlow: StateFlow<Boolean> = MutableStateFlow(false),
    val linkPreviewFlow: StateFlow<PostPlus?> = MutableStateFlow(item),
    val expandState: MutableState<PostExpandState> = mutableStateOf(PostExpandState.WITHIN_BOUNDS),
    val showOptionsState: MutableState<Boolean> = mutableStateOf(false),
    val onCopyText: () -> Unit = {},
    val onExpandClick: () -> Unit = {},
    val onImageClick: () -> Unit = {},
    val onReplyClick: () -> Unit = {},
    val onPostClick: () -> Unit = {},
    val onIgnoreClick: () -> Unit = {},
    val onReferenceClick: () -> Unit = { },
    val onReportClick: () -> Boolean = { false },
    val onPostRemove: () -> Unit = {},
    val onPostShare: () -> Unit = {},
)
