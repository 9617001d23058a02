/*
 * A transform that ignores the incoming state and builds a new PlayState from a fixed item list
 * plus the player's live index, position and play flags.
 */
package org.valnoria.mobile.media

import androidx.media3.common.MediaItem
import androidx.media3.common.Player

public class PlayStateFromPlayer(
    private val mediaItems: List<MediaItem>,
    private val player: Player,
) : (PlayState) -> PlayState {
    /**
     * The player's values are read each time this is invoked, not when the object is constructed.
     */
    public override operator fun invoke(s: PlayState): PlayState {
        val currentIndex = this.player.currentMediaItemIndex
        val currentPosition = this.player.currentPosition
        val playing = this.player.isPlaying
        val playWhenReady = this.player.playWhenReady
        return PlayState(this.mediaItems, currentIndex, currentPosition, playing, playWhenReady)
    }
}
