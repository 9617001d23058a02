/*
 * Bundles the read-only flows and callbacks of the post message input, and forwards every
 * PhotoState member to the given state by delegation.
 */
package org.valnoria.gliv.ux.circle.feed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.ui.photo.EmptyPhotoState
import org.valnoria.gliv.ui.photo.PhotoState

class PostInputState(
    val showPostMessageFlow: StateFlow<Boolean>,
    val messageFlow: StateFlow<String>,
    val canPostFlow: StateFlow<Boolean>,
    val hasAttachedPhotoFlow: StateFlow<Boolean>,
    val onMessageUpdate: (String) -> Unit,
    val onPostAdd: () -> Unit,
    state: PhotoState,
) : PhotoState by state {

    /**
     * Defaults: the input is shown, the text is empty, posting is allowed, no photo is attached,
     * both callbacks do nothing, and photo calls go to EmptyPhotoState.
     */
    constructor() : this(
        MutableStateFlow(true),
        MutableStateFlow(""),
        MutableStateFlow(true),
        MutableStateFlow(false),
        {},
        {},
        EmptyPhotoState()
    )
}
