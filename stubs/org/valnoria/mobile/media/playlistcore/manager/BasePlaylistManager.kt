// Part of PlaylistCore 2.x (com.devbrackets, not served), as imported here: the playlist the app holds (position,
// players, listeners); play starts the playback service, which sets playlistHandler, and the invoke* calls go to it.
package org.valnoria.mobile.media.playlistcore.manager

import android.app.Application
import android.app.Service
import android.content.Intent
import java.util.concurrent.CopyOnWriteArrayList
import org.valnoria.mobile.media.playlistcore.api.MediaPlayerApi
import org.valnoria.mobile.media.playlistcore.api.PlaylistItem
import org.valnoria.mobile.media.playlistcore.components.playlisthandler.PlaylistHandler
import org.valnoria.mobile.media.playlistcore.data.MediaProgress
import org.valnoria.mobile.media.playlistcore.data.PlaybackState
import org.valnoria.mobile.media.playlistcore.data.RemoteActions
import org.valnoria.mobile.media.playlistcore.listener.PlaylistListener
import org.valnoria.mobile.media.playlistcore.listener.ProgressListener

abstract class BasePlaylistManager<I : PlaylistItem>(
    protected val application: Application,
    protected val mediaServiceClass: Class<out Service>,
) : PlaylistListener<I>, ProgressListener {

    private val playlistListeners = CopyOnWriteArrayList<PlaylistListener<I>>()
    private val progressListeners = CopyOnWriteArrayList<ProgressListener>()
    private var videoApi: MediaPlayerApi<I>? = null

    /** The players the handler chooses from, first match wins. */
    val mediaPlayers: MutableList<MediaPlayerApi<I>> = CopyOnWriteArrayList()

    /** Set by the playback service while it runs. */
    var playlistHandler: PlaylistHandler<I>? = null

    var id: Long = INVALID_ID

    var currentPlaybackState: PlaybackState = PlaybackState.STOPPED
        private set

    abstract var currentPosition: Int
    abstract val itemCount: Int
    abstract fun getItem(position: Int): I?

    open val currentItem: I?
        get() = if (currentPosition in 0 until itemCount) getItem(currentPosition) else null

    open fun isNextAvailable(): Boolean = currentPosition + 1 < itemCount

    open fun isPreviousAvailable(): Boolean = currentPosition > 0

    val isPlaying: Boolean
        get() = playlistHandler?.currentMediaPlayer?.isPlaying == true

    val currentProgress: MediaProgress?
        get() = playlistHandler?.currentMediaProgress

    open fun next(): I? {
        if (currentPosition != INVALID_POSITION) {
            currentPosition = minOf(currentPosition + 1, itemCount)
        }
        return currentItem
    }

    open fun previous(): I? {
        if (currentPosition != INVALID_POSITION) {
            currentPosition = maxOf(0, currentPosition - 1)
        }
        return currentItem
    }

    /** Plays the current item from [seekPosition] ms, starting the playback service when it is not running. */
    open fun play(seekPosition: Long, startPaused: Boolean) {
        if (currentItem == null) return
        val handler = playlistHandler
        // PlaylistCore's play always sends the start intent to the service; this stub sends it
        // only when no service has set a handler, and otherwise calls that handler directly.
        if (handler != null) {
            handler.startItemPlayback(seekPosition, startPaused)
            return
        }
        val intent = Intent(application, mediaServiceClass)
            .setAction(RemoteActions.ACTION_START_SERVICE)
            .putExtra(RemoteActions.ACTION_EXTRA_SEEK_POSITION, seekPosition)
            .putExtra(RemoteActions.ACTION_EXTRA_START_PAUSED, startPaused)
        application.startService(intent)
    }

    /**
     * PlaylistCore sends these as intents to the playback service, which starts the service if it
     * is not running; in this stub each invoke call does nothing until a running service has set
     * playlistHandler.
     */
    fun invokePausePlay() {
        playlistHandler?.togglePlayPause()
    }

    fun invokeStop() {
        playlistHandler?.stop()
    }

    fun invokeNext() {
        playlistHandler?.next()
    }

    fun invokePrevious() {
        playlistHandler?.previous()
    }

    fun invokeSeekStarted() {
        playlistHandler?.startSeek()
    }

    fun invokeSeekEnded(seekPosition: Long) {
        playlistHandler?.seek(seekPosition)
    }

    /** Puts an on-screen video player first in line; it is told of item changes when it listens for them. */
    @Suppress("UNCHECKED_CAST")
    fun addVideoApi(videoApi: MediaPlayerApi<I>) {
        removeVideoApi(this.videoApi ?: videoApi)
        this.videoApi = videoApi
        mediaPlayers.add(0, videoApi)
        (videoApi as? PlaylistListener<I>)?.let(::registerPlaylistListener)
    }

    @Suppress("UNCHECKED_CAST")
    fun removeVideoApi(videoApi: MediaPlayerApi<I>) {
        (videoApi as? PlaylistListener<I>)?.let(::unRegisterPlaylistListener)
        mediaPlayers.remove(videoApi)
        if (this.videoApi === videoApi) this.videoApi = null
    }

    fun isVideoApiAvailable(): Boolean = videoApi != null

    fun registerPlaylistListener(listener: PlaylistListener<I>) {
        playlistListeners.addIfAbsent(listener)
    }

    fun unRegisterPlaylistListener(listener: PlaylistListener<I>) {
        playlistListeners.remove(listener)
    }

    fun registerProgressListener(listener: ProgressListener) {
        progressListeners.addIfAbsent(listener)
    }

    fun unRegisterProgressListener(listener: ProgressListener) {
        progressListeners.remove(listener)
    }

    /** Called by the handler; passes the change to the listeners until one consumes it. */
    override fun onPlaylistItemChanged(currentItem: I?, hasNext: Boolean, hasPrevious: Boolean): Boolean =
        playlistListeners.any { it.onPlaylistItemChanged(currentItem, hasNext, hasPrevious) }

    override fun onPlaybackStateChanged(playbackState: PlaybackState): Boolean {
        currentPlaybackState = playbackState
        return playlistListeners.any { it.onPlaybackStateChanged(playbackState) }
    }

    override fun onProgressUpdated(mediaProgress: MediaProgress): Boolean =
        progressListeners.any { it.onProgressUpdated(mediaProgress) }

    companion object {
        const val INVALID_ID = -1L
        const val INVALID_POSITION = -1
    }
}
