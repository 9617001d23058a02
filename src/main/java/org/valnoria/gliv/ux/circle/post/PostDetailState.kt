package org.valnoria.gliv.ux.circle.post

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.model.data.Uuid

/**
 * Administrator and options visibility are mutable so the screen can toggle them; other flows are
 * read-only.
 */
data class PostDetailState(
    val circleId: Uuid,
    val circlePlusFlow: StateFlow<*>,
    val isAdministratorFlow: MutableStateFlow<Boolean>,
    val itemsFlow: StateFlow<*>,
    val optionsVisibilityFlow: MutableStateFlow<Boolean>,
    val postFlow: StateFlow<*>,
    val onIgnorePost: () -> Unit,
    val onRemovePost: () -> Unit
)
