@file:OptIn(ExperimentalFoundationApi::class)

package org.valnoria.mobile.media.ui

import androidx.compose.animation.core.spring
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.valnoria.mobile.media.PlayerApi

/**
 * The player sheet's state: the player itself (every PlayerApi call goes to [playerApi]) and where the sheet is
 * dragged to. The sheet shows the mini player while audio is playing and hides when it stops.
 */
class PlayerStateImpl(
    private val playerApi: PlayerApi,
    private val scope: CoroutineScope,
) : PlayerState, PlayerApi by playerApi {

    override val draggableState: AnchoredDraggableState<PlayerValue> = AnchoredDraggableState(
        initialValue = PlayerValue.Closed,
        positionalThreshold = { distance -> distance * 0.5f },
        velocityThreshold = { 0f },
        snapAnimationSpec = spring(),
        decayAnimationSpec = playerDecay,
    )

    /** How far the sheet is from the mini player to full screen, 0 to 1. */
    override val percentFull: Float
        get() {
            val open = draggableState.anchors.positionOf(PlayerValue.Open)
            val expanded = draggableState.anchors.positionOf(PlayerValue.Expanded)
            val offset = draggableState.offset
            if (open.isNaN() || expanded.isNaN() || offset.isNaN() || expanded <= open) return 0f
            return ((offset - open) / (expanded - open)).coerceIn(0f, 1f)
        }

    override val isExpanded: Boolean
        get() = draggableState.currentValue == PlayerValue.Expanded

    @Composable
    override fun isPlaying(mediaId: String): Boolean {
        val currentItem by playerApi.currentItemFlow.collectAsState()
        val isPlaying by playerApi.isPlayingFlow.collectAsState()
        return isPlaying && currentItem?.mediaId == mediaId
    }

    override fun expand() {
        logger.v { "expand()" }
        scope.launch { draggableState.animateTo(PlayerValue.Expanded) }
    }

    override fun open() {
        logger.v { "open()" }
        scope.launch { draggableState.animateTo(PlayerValue.Open) }
    }

    companion object {
        val logger = Logger.withTag("PlayerState")
    }
}

/**
 * The player state for [playerApi], kept across recompositions. The sheet opens to the mini player when audio
 * becomes active or [isPlayerOpenFlow] turns true, and closes when neither holds.
 */
@Composable
fun playerState(
    playerApi: PlayerApi,
    isPlayerOpenFlow: StateFlow<Boolean>,
): PlayerStateImpl {
    playerDecay = rememberSplineBasedDecay()
    val scope = rememberCoroutineScope()
    val state = remember(playerApi) { PlayerStateImpl(playerApi, scope) }
    val isActiveAudio by playerApi.isActiveAudioFlow.collectAsState()
    val isPlayerOpen by isPlayerOpenFlow.collectAsState()
    LaunchedEffect(state, isActiveAudio, isPlayerOpen) {
        val show = isActiveAudio == true || isPlayerOpen
        if (show && state.draggableState.currentValue == PlayerValue.Closed) {
            state.open()
        } else if (!show && state.draggableState.currentValue != PlayerValue.Closed) {
            state.close()
        }
    }
    return state
}
