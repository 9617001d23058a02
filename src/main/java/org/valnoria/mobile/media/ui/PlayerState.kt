package org.valnoria.mobile.media.ui

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.runtime.Composable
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
