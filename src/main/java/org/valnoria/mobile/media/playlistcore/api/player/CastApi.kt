/*
 * Plays playlist items on a Google Cast receiver through the RemoteMediaClient of the current cast
 * session. A CastContext is obtained only when castManager.castEnabled is set; without one,
 * controls do nothing and loads report an error. playItem builds a MediaInfo whose URL either
 * comes from the item or is served by a lazily created LocalCastServer, then has the device query
 * parameter appended. loadMedia sends it to the receiver and registers RemoteCallback, which turns
 * receiver status updates into CastManager notifications and onCompletion.
 */
package org.valnoria.mobile.media.playlistcore.api.player

import android.content.Context
import android.net.Uri
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadOptions
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.images.WebImage
import org.valnoria.mobile.media.cast.CastManager
import org.valnoria.mobile.media.cast.LocalCastServer
import org.valnoria.mobile.media.playlistcore.api.PlaylistItem
import org.valnoria.mobile.media.playlistcore.util.SafeWifiLock

open class CastApi<I : PlaylistItem>(private val context: Context, val castManager: CastManager) : BaseMediaApi<I>() {

    /**
     * Assigned only in init, so it stays null for the object's whole life if casting was disabled
     * at construction.
     */
    private var castContext: CastContext? = null
    private val wifiLock: SafeWifiLock
    private var localCastServer: LocalCastServer? = null
    /**
     * A single instance is reused across loads, and resetStates clears its started flag before
     * each load.
     */
    private var remoteCallback: RemoteCallback = RemoteCallback()
    private var remoteMediaStatus: MediaStatus? = null
    private var mediaInfo: MediaInfo? = null

    override val handlesOwnAudioFocus: Boolean
        get() = true

    init {
        wifiLock = SafeWifiLock(context)
        if (castManager.castEnabled) {
            castContext = CastContext.getSharedInstance(context)
        }
    }

    override val isPlaying: Boolean
        get() = if (castContext == null) {
            false
        } else remoteMediaClient?.isPlaying == true

    /**
     * Resolved on every access from the session that is current at that moment. It is null when
     * there is no cast context or no session.
     */
    private val remoteMediaClient: RemoteMediaClient?
        get() {
            val castContext = castContext ?: return null
            val session = castContext.sessionManager.currentCastSession ?: return null
            return session.remoteMediaClient
        }

    override fun play() {
        // Needs both a cast context and a CastManager connection; otherwise the call is ignored.
        if (castContext != null && castManager.isConnected) {
            val remoteMediaClient = remoteMediaClient
            remoteMediaClient?.play()
        }
    }

    override fun pause() {
        if (castContext != null && castManager.isConnected) {
            val remoteMediaClient = remoteMediaClient
            remoteMediaClient?.pause()
        }
    }

    override fun stop() {
        if (castContext != null && castManager.isConnected) {
            val remoteMediaClient = remoteMediaClient
            remoteMediaClient?.stop()
        }
        // The local server is stopped even when no receiver is connected.
        localCastServer?.stop()
    }

    override fun reset() {
        localCastServer?.stop()
    }

    override fun release() {
        if (castContext != null) {
            val remoteMediaClient = remoteMediaClient
            remoteMediaClient?.unregisterCallback(remoteCallback)
        }
        localCastServer?.stop()
    }

    override fun setVolume(left: Float, right: Float) {
        if (castContext != null) {
            val remoteMediaClient = remoteMediaClient
            // The receiver has a single stream volume, so the two channels are averaged: left 0.2
            // and right 0.6 give 0.4.
            remoteMediaClient?.setStreamVolume(((left + right) / 2).toDouble())
        }
    }

    override fun handlesItem(item: I): Boolean {
        // The item itself is never examined. Any item is accepted once a cast context exists and
        // CastManager is connected or connecting.
        return castContext != null && (castManager.isConnected || castManager.isConnecting)
    }

    override fun playItem(item: I) {
        // mediaType 1002 or 1003 yields null, so no play position is set on the load options.
        // Every other type yields 0.
        val position: Long? = when (item.mediaType) {
            1002, 1003 -> null
            else -> 0
        }

        // Autoplay is false, so the load does not request playback to start.
        loadMedia(getMediaInfo(item), false, position)
    }

    private fun loadMedia(mediaInfo: MediaInfo, autoplay: Boolean, position: Long?) {
        // Without a cast context the failure is reported to statusListener. Without a session the
        // load returns silently.
        if (castContext == null) {
            statusListener?.onError(this@CastApi)
            return
        }

        val remoteMediaClient = remoteMediaClient ?: return

        // Clearing the flag before registering means completion is signalled only after this item
        // reaches PLAYING.
        remoteCallback.resetStates()
        remoteMediaClient.registerCallback(remoteCallback)
        val options = MediaLoadOptions.Builder().apply {
            setAutoplay(autoplay)
            if (position != null) {
                setPlayPosition(0)
            }
        }.build()
        // CastManager and statusListener are notified of preparation only when the load result
        // succeeds.
        remoteMediaClient.load(mediaInfo, options).setResultCallback { result ->
            if (result.status.isSuccess) {
                castManager.notifyCastPlaybackPrepared()
                statusListener?.onPrepared(this@CastApi)
            }
        }
        // Stored as soon as the load is requested, whatever the load's outcome.
        this.mediaInfo = mediaInfo
    }

    protected fun formatCastUrl(url: String): String {
        // Example: "media/a.mp3" becomes "media/a.mp3?device=chromecast", and "media/a?x=1"
        // becomes "media/a?x=1&device=chromecast".
        return url + (if (url.contains(QUERY_PARAM_START)) QUERY_PARAM_ADD else QUERY_PARAM_START) + CAST_QUERY_PARAM
    }

    override fun seekTo(milliseconds: Long) {
        // onSeekComplete is sent when the seek result arrives, without checking its status.
        remoteMediaClient?.seek(milliseconds, 0)?.setResultCallback {
            statusListener?.onSeekComplete(this@CastApi)
        }
    }

    override val currentPosition: Long
        get() = remoteMediaClient?.approximateStreamPosition ?: 0

    override val duration: Long
        get() = remoteMediaClient?.streamDuration ?: 0

    open fun getMediaInfo(item: PlaylistItem): MediaInfo {
        val movieMetadata = MediaMetadata(getMediaMetadataType(item))
        movieMetadata.putString(MediaMetadata.KEY_TITLE, item.title)
        if (item.artworkUrl != null) {
            movieMetadata.addImage(WebImage(Uri.parse(item.artworkUrl)))
        }
        val castUrl = getMediaUrl(item)
        // A null URL becomes an empty string before the cast parameter is appended.
        return MediaInfo.Builder(formatCastUrl(castUrl ?: ""))
                .setContentType(item.mimeType)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setMetadata(movieMetadata)
                .build()
    }

    protected fun getMediaMetadataType(item: PlaylistItem): Int {
        return when (item.mediaType) {
            1001 -> MediaMetadata.MEDIA_TYPE_MOVIE
            1000 -> MediaMetadata.MEDIA_TYPE_MUSIC_TRACK
            else -> MediaMetadata.MEDIA_TYPE_GENERIC
        }
    }

    protected open fun getMediaUrl(item: PlaylistItem): String? {
        // With cast-from-device off, mediaUrl is used as it is, even for downloaded items.
        if (!castManager.castFromDeviceEnabled) {
            return item.mediaUrl
        }

        val audioPath = if (item.downloaded) item.downloadedMediaUri else item.mediaUrl

        var castUrl: String?
        if (item.downloaded || isLocalFile(audioPath)) {
            if (localCastServer == null) {
                localCastServer = LocalCastServer(context)
                localCastServer!!.setWiFiLock(wifiLock)
            }
            castUrl = localCastServer?.start(audioPath, item.mimeType)
        } else {
            // For remote URLs, any running local server is stopped.
            stopCastServer()
            castUrl = audioPath
        }

        return castUrl
    }

    private fun isLocalFile(url: String?): Boolean {
        return !url.isNullOrEmpty() && (url.startsWith("file") || url.startsWith("/"))
    }

    fun stopCastServer() {
        if (localCastServer != null && localCastServer!!.isRunning) {
            localCastServer?.stop()
        }
    }

    /**
     * Always 0, since no buffer progress is read from the receiver.
     */
    override val bufferedPercent: Int
        get() = 0

    /**
     * Declared inner so it can read and write the outer remoteMediaClient and remoteMediaStatus.
     */
    private inner class RemoteCallback : RemoteMediaClient.Callback() {

        /**
         * Set at the first PLAYING status after a load. Until then, an idle status is never
         * treated as the item finishing.
         */
        private var notifiedStarted = false

        override fun onStatusUpdated() {
            val remoteMediaClient = remoteMediaClient ?: return

            remoteMediaStatus = remoteMediaClient.mediaStatus
            val isPlaying = remoteMediaStatus?.playerState == MediaStatus.PLAYER_STATE_PLAYING
            if (isPlaying && !notifiedStarted) {
                notifiedStarted = true
            }

            val playerState = remoteMediaStatus?.playerState
            // The started and paused notifications are sent on every status update in those
            // states, not only when the state changes.
            if (playerState == MediaStatus.PLAYER_STATE_PLAYING) {
                castManager.notifyCastPlaybackStarted()
            } else if (playerState == MediaStatus.PLAYER_STATE_PAUSED) {
                castManager.notifyCastPlaybackPaused()
            }

            if (notifiedStarted && playbackFinished(remoteMediaStatus)) {
                // The flag is cleared first, so later idle updates do not trigger onCompletion
                // again for the same item.
                notifiedStarted = false
                castManager.notifyCastPlaybackFinished()
                onCompletion()
            }

            castManager.notifyVideoControlsPlaying(isPlaying)
        }

        fun resetStates() {
            notifiedStarted = false
        }

        private fun playbackFinished(mediaStatus: MediaStatus?): Boolean {
            // A null status counts as finished. Because && binds tighter than ||, the other case
            // is IDLE with idle reason FINISHED.
            return mediaStatus == null || mediaStatus.playerState == MediaStatus.PLAYER_STATE_IDLE && mediaStatus.idleReason == MediaStatus.IDLE_REASON_FINISHED
        }
    }

    companion object {
        private const val QUERY_PARAM_START = "?"
        private const val QUERY_PARAM_ADD = "&"
        private const val CAST_QUERY_PARAM = "device=chromecast"
    }
}
