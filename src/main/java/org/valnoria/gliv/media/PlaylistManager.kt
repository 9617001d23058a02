/*
 * Single injected playlist manager for MediaItem, with casting on and navigation that honours an
 * album-loop flag. A currentPosition of -1 means no selection. In that state next and previous
 * leave the position where it is, and both availability checks report false. loopTrack is not read
 * here; MyPlaylistHandler reads it when a track completes.
 */
package org.valnoria.gliv.media

import android.app.Application
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.max
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.service.MediaService
import org.valnoria.mobile.media.cast.CastManager
import org.valnoria.mobile.media.playlistcore.manager.DefaultPlaylistManager

@Singleton
class PlaylistManager @Inject constructor(
    app: Application,
    castManager: CastManager
) : DefaultPlaylistManager<MediaItem>(
    app,
    castManager,
    MediaService::class.java
) {

    override val castEnabled: Boolean
        get() = true

    override fun isNextAvailable(): Boolean {
        return when {
            currentPosition == -1 -> false
            loopAlbum -> true
            else -> currentPosition + 1 < itemCount
        }
    }

    override fun isPreviousAvailable(): Boolean {
        return currentPosition != -1
    }

    /**
     * Without looping, the position is capped at itemCount, one past the last index. For example,
     * 3 items at position 2 move to 3.
     */
    override fun next(): MediaItem? {
        val newPosition =
            when {
                currentPosition == -1 -> currentPosition
                // For example, with 3 items at position 2, (2 + 1) % 3 wraps to 0.
                loopAlbum -> (currentPosition + 1) % itemCount
                else -> (currentPosition + 1).coerceAtMost(itemCount)
            }
        currentPosition = newPosition
        return currentItem
    }

    override fun previous(): MediaItem? {
        val newPosition =
            when {
                currentPosition == -1 -> currentPosition
                // With 3 items at position 0, this wraps to 2.
                loopAlbum -> if (currentPosition - 1 < 0) itemCount - 1 else currentPosition - 1
                else -> max(0, currentPosition - 1)
            }
        currentPosition = newPosition
        return currentItem
    }

    /**
     * Stores the list id and derives the base id from its longHash, using -1 when the id is null.
     */
    fun setListId(listId: Uuid?) {
        this.listId = listId
        id = listId?.longHash() ?: -1L
    }

    var listId: Uuid? = null
        /**
         * The setter is private, so setListId is the only way in and id stays in step with listId.
         */
        private set
    var loopTrack = false
    var loopAlbum = false

    companion object {
        const val PREVIOUS_TRACK_THRESHOLD_MSEC = 3000L
    }
}
