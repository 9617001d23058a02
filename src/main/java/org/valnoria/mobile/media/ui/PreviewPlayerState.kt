/*
 * Provides a static PlayerState for previews. Each flow is a MutableStateFlow exposed only as
 * StateFlow and set once at construction, and every command, listener and update method has an
 * empty body, so no call here changes any value. The current item is a PreviewItem, audio is
 * active and playing, video is inactive, and both previous and next report true. Only isExpanded
 * is computed, from the draggable state.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package org.valnoria.mobile.media.ui

import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.mobile.media.PlayState
import org.valnoria.mobile.media.Playable
import org.valnoria.mobile.media.PlayerApi

class PreviewPlayerState : PlayerState {

    override val percentFull: Float = 0f

    /**
     * Starts at Open with both thresholds returning zero; isExpanded reads its current value, so
     * the preview reports not expanded unless this state moves to Expanded.
     */
    @ExperimentalFoundationApi
    override val draggableState: AnchoredDraggableState<PlayerValue> = AnchoredDraggableState(
        initialValue = PlayerValue.Open,
        positionalThreshold = { 0f },
        velocityThreshold = { 0f },
        snapAnimationSpec = spring(),
        decayAnimationSpec = playerDecay
    )

    override val controlStateFlow: StateFlow<ControlState> = MutableStateFlow(
        ControlState(false, false, false)
    )

    override val isPictureInPictureModeFlow: StateFlow<Boolean> = MutableStateFlow(false)

    override val playStateFlow: StateFlow<PlayState> = MutableStateFlow(PlayState())

    override val progressStateFlow: StateFlow<ProgressState> = MutableStateFlow(ProgressState())

    override val playerTypeFlow: StateFlow<String?> = MutableStateFlow("No Player")

    /**
     * Each PreviewPlayerState builds its own PreviewItem, so the preview player shows that item's
     * fixed metadata as the current item.
     */
    override val currentItemFlow: StateFlow<Playable?> = MutableStateFlow(PreviewItem())

    override val hasPreviousItemFlow: StateFlow<Boolean> = MutableStateFlow(true)

    override val hasNextItemFlow: StateFlow<Boolean> = MutableStateFlow(true)

    override val isActiveAudioFlow: StateFlow<Boolean?> = MutableStateFlow(true)

    override val isActiveVideoFlow: StateFlow<Boolean?> = MutableStateFlow(false)

    override val isMutedFlow: StateFlow<Boolean> = MutableStateFlow(false)

    override val isPlayingFlow: StateFlow<Boolean> = MutableStateFlow(true)

    override val isExpanded: Boolean
        get() = draggableState.currentValue == PlayerValue.Expanded

    override fun open() {}

    override fun expand() {}

    override fun playItems(startIndex: Int, playables: List<Playable>) {}

    /**
     * Returns true for any id, so every row that checks it draws as playing; isPlayingNow below
     * does the same, null included.
     */
    @Composable
    override fun isPlaying(mediaId: String): Boolean = true

    override fun isPlayingNow(mediaId: String?): Boolean = true

    override fun onPlayPause() {}

    override fun onPause() {}

    override fun onProgressChange(progress: Float) {}

    override fun onPreviousItem() {}

    override fun onNextItem() {}

    override fun onStop() {}

    override fun onShuffleToggle() {}

    override fun onRepeatAlbumToggle() {}

    override fun onMuteToggle() {}

    override fun onPictureInPictureChange(isInPictureInPicture: Boolean) {}

    override fun listenerAdd(listener: PlayerApi.UpdateListener) {}

    override fun listenerRemove(listener: PlayerApi.UpdateListener) {}

    /**
     * Ignores the block, so playStateFlow keeps its default PlayState.
     */
    override fun update(block: (PlayState) -> PlayState) {}
}
