/*
 * Decides whether video counts as active. The player must be playing, buffering or ready, and the
 * current item must exist and be video. The result is logged at verbose level with the state's
 * name before it is returned.
 */
package org.valnoria.mobile.media

import androidx.media3.common.Player

internal class PlayerManagerIsActiveVideo(
    private val manager: PlayerManager,
) {
    operator fun invoke(
        currentItem: Playable?,
        isPlaying: Boolean,
        playbackState: Int,
    ): Boolean {
        val isActiveVideo = (isPlaying || playbackState in listOf(Player.STATE_BUFFERING, Player.STATE_READY))
                && currentItem != null
                && currentItem.isVideo

        PlayerManager.logger.v { "isActiveVideo $isActiveVideo currentItem $currentItem, isPlaying $isPlaying, playbackState ${manager.getStateName(playbackState)}" }
        return isActiveVideo
    }
}
