/*
 * Application-wide playlist state that adds track and album looping to the default manager and
 * ties its numeric id to the current list's Uuid. Position -1 means there is no current item, and
 * next and previous leave it there. From any other position they either wrap around under
 * loopAlbum or clamp at the ends.
 */
package org.valnoria.gliv.mgr.media

import android.app.Application
import javax.inject.Inject
import javax.inject.Singleton
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.mobile.media.cast.CastManager
import org.valnoria.mobile.media.playlistcore.manager.DefaultPlaylistManager

@Singleton
class PlaylistManager @Inject constructor(
    app: Application,
    castManager: CastManager,
) : DefaultPlaylistManager<org.valnoria.gliv.mgr.media.MediaItem>(app, castManager, MediaService::class.java
) {
    var listId: Uuid? = null
        set(listId) {
            field = listId
            // Every assignment also updates id: it takes the Uuid's longHash, or -1 when the list
            // is cleared.
            id = listId?.longHash() ?: -1L
        }

    override val isNextAvailable: Boolean
        get() = currentPosition != -1 && (loopAlbum || currentPosition + 1 < itemCount)
    override val isPreviousAvailable: Boolean
        get() = currentPosition != -1

    override operator fun next(): org.valnoria.gliv.mgr.media.MediaItem {
        // With 5 items and loopAlbum on, position 4 becomes (4 + 1) % 5 = 0.
        currentPosition = if (currentPosition == -1) currentPosition else if (loopAlbum) (currentPosition + 1) % itemCount else Math.min(
            currentPosition + 1, itemCount)
        return currentItem
    }

    override fun previous(): org.valnoria.gliv.mgr.media.MediaItem {
        var nextPosition = currentPosition - 1
        if (currentPosition == -1) {
            nextPosition = currentPosition
        } else if (loopAlbum) {
            if (nextPosition < 0) {
                nextPosition = itemCount - 1
            }
        } else {
            nextPosition = Math.max(0, nextPosition)
        }
        currentPosition = nextPosition
        return currentItem
    }

    var loopTrack = false
    var loopAlbum = false
    override fun getCastEnabled(): Boolean {
        return true
    }

    companion object {
        /**
         * Milliseconds of playback after which MyPlaylistHandler.previous restarts the track
         * instead of going back.
         */
        const val PREVIOUS_TRACK_THRESHOLD_MSEC: Long = 3000
    }
}
