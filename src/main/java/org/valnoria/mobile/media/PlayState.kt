/*
 * An immutable snapshot of playback: the queue, the index and position within it, and the two play
 * flags. It is changed only through copy-based transforms that return a new instance.
 */
package org.valnoria.mobile.media

import androidx.media3.common.MediaItem

public data class PlayState(
    public val mediaItems: List<MediaItem> = emptyList(),
    public val currentIndex: Int = 0,
    public val currentPosition: Long = 0L,
    public val isPlaying: Boolean = false,
    public val playWhenReady: Boolean = false,
) {
    /**
     * Compares all five fields in declaration order, and the item lists are compared by list
     * equality. Two states with equal queues, index, position and flags are therefore equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PlayState) return false

        if (this.mediaItems != other.mediaItems) return false

        if (this.currentIndex != other.currentIndex) return false

        if (this.currentPosition != other.currentPosition) return false

        if (this.isPlaying != other.isPlaying) return false

        if (this.playWhenReady != other.playWhenReady) return false

        return true
    }

    /**
     * Combines the same five fields with a multiplier of 31, so states that are equal under equals
     * always produce the same hash.
     */
    public override fun hashCode(): Int {
        var result = mediaItems.hashCode()
        result = result * 31 + currentIndex.hashCode()
        result = result * 31 + currentPosition.hashCode()
        result = result * 31 + isPlaying.hashCode()
        result = result * 31 + playWhenReady.hashCode()
        return result
    }
}
