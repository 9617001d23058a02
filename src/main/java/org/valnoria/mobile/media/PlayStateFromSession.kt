/*
 * A transform that replaces the whole PlayState with the items, start index and start position
 * resolved for a session, plus the current play flags of the session's player.
 */
package org.valnoria.mobile.media

import androidx.media3.session.MediaSession

public class PlayStateFromSession(
    private val position: MediaSession.MediaItemsWithStartPosition,
    private val session: MediaSession,
) : (PlayState) -> PlayState {
    /**
     * The incoming state is discarded. startIndex becomes currentIndex, and startPositionMs
     * becomes currentPosition.
     */
    public override operator fun invoke(s: PlayState): PlayState {
        val mediaItems = this.position.mediaItems
        val startIndex = this.position.startIndex
        val startPositionMs = this.position.startPositionMs
        val playing = this.session.getPlayer().isPlaying
        val playWhenReady = this.session.getPlayer().playWhenReady
        return PlayState(mediaItems, startIndex, startPositionMs, playing, playWhenReady)
    }
}
