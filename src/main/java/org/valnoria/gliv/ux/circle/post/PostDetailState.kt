/*
 * Screen state for one post's detail view, exposing the circle, the post and the feed items as
 * observable flows.
 */
package org.valnoria.gliv.ux.circle.post

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.model.data.CirclePlus
import org.valnoria.gliv.model.data.Post
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ux.circle.feed.PostItem

/**
 * The administrator and options-visibility flows are mutable, so whoever holds this state can
 * change them directly; the other flows are read-only.
 */
data class PostDetailState(
    val circleId: Uuid,
    val circlePlusFlow: StateFlow<CirclePlus?>,
    val isAdministratorFlow: MutableStateFlow<Boolean>,
    val itemsFlow: StateFlow<List<PostItem>>,
    val optionsVisibilityFlow: MutableStateFlow<Boolean>,
    val postFlow: StateFlow<Post?>,
    val onIgnorePost: () -> Unit,
    val onRemovePost: () -> Unit
)
