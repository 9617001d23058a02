@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package org.valnoria.mobile.media.ui

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import org.valnoria.mobile.media.PlayerApi

/**
 * Sheet position is held in draggableState; percentFull is expected in 0..1 because the sheet
 * inverts it.
 */
interface PlayerState : PlayerApi {
    val percentFull: Float
    val draggableState: AnchoredDraggableState<PlayerValue>
    val isExpanded: Boolean

    @Composable
    fun isPlaying(mediaId: String): Boolean
    fun expand()
    fun open()
}

/**
 * The default is a PreviewPlayerState, so reading this without a provider builds one and needs
 * playerDecay assigned first.
 */
val LocalPlayerState = staticCompositionLocalOf<PlayerState> { PreviewPlayerState() }

// Decay spec used by the player's draggable state; must be assigned before a state is built.
internal lateinit var playerDecay: DecayAnimationSpec<Float>
