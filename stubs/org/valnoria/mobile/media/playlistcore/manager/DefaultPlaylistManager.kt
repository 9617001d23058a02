// Part of PlaylistCore 2.x (com.devbrackets, not served) in the form imported here (with the cast manager): a
// playlist held as a list of items.
package org.valnoria.mobile.media.playlistcore.manager

import android.app.Application
import android.app.Service
import org.valnoria.mobile.media.cast.CastManager
import org.valnoria.mobile.media.playlistcore.api.PlaylistItem

open class DefaultPlaylistManager<I : PlaylistItem>(
    application: Application,
    protected val castManager: CastManager,
    mediaServiceClass: Class<out Service>,
) : BasePlaylistManager<I>(application, mediaServiceClass) {

    /** Whether the playback service offers the cast player. */
    open val castEnabled: Boolean
        get() = castManager.castEnabled

    var items: List<I> = emptyList()
        private set

    override var currentPosition: Int = INVALID_POSITION

    override val itemCount: Int
        get() = items.size

    override fun getItem(position: Int): I? = items.getOrNull(position)

    /** Replaces the playlist and selects [startPosition] (kept within the list). */
    fun setParameters(items: List<I>, startPosition: Int) {
        this.items = items
        currentPosition = if (items.isEmpty()) INVALID_POSITION else startPosition.coerceIn(0, items.size - 1)
    }

    fun play(items: List<I>, startPosition: Int, seekPosition: Long, startPaused: Boolean) {
        setParameters(items, startPosition)
        play(seekPosition, startPaused)
    }
}
