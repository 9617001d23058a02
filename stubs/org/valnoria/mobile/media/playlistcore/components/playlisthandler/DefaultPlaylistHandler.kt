// Part of PlaylistCore 2.x (com.devbrackets, not served) in the form imported here (with the cast manager): plays
// the manager's items on the first player that handles each, keeps audio focus, progress, media session and
// notification up to date and takes the RemoteActions.
package org.valnoria.mobile.media.playlistcore.components.playlisthandler

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import org.valnoria.mobile.media.cast.CastManager
import org.valnoria.mobile.media.playlistcore.api.MediaPlayerApi
import org.valnoria.mobile.media.playlistcore.api.PlaylistItem
import org.valnoria.mobile.media.playlistcore.components.audiofocus.AudioFocusProvider
import org.valnoria.mobile.media.playlistcore.components.image.ImageProvider
import org.valnoria.mobile.media.playlistcore.components.mediacontrols.MediaControlsProvider
import org.valnoria.mobile.media.playlistcore.components.mediasession.MediaSessionProvider
import org.valnoria.mobile.media.playlistcore.components.notification.PlaylistNotificationProvider
import org.valnoria.mobile.media.playlistcore.data.MediaInfo
import org.valnoria.mobile.media.playlistcore.data.MediaProgress
import org.valnoria.mobile.media.playlistcore.data.PlaybackState
import org.valnoria.mobile.media.playlistcore.data.RemoteActions
import org.valnoria.mobile.media.playlistcore.listener.MediaStatusListener
import org.valnoria.mobile.media.playlistcore.listener.ProgressListener
import org.valnoria.mobile.media.playlistcore.manager.BasePlaylistManager

/**
 * PlaylistCore's handler holds a Wi-Fi lock while it streams an item; this stub never takes one.
 */
open class DefaultPlaylistHandler<I : PlaylistItem, M : BasePlaylistManager<I>>(
    protected val context: Context,
    protected val serviceClass: Class<out Service>,
    protected val playlistManager: M,
    protected val imageProvider: ImageProvider<I>,
    protected val notificationProvider: PlaylistNotificationProvider,
    protected val mediaSessionProvider: MediaSessionProvider,
    protected val mediaControlsProvider: MediaControlsProvider,
    protected val audioFocusProvider: AudioFocusProvider<I>,
    var listener: Listener<I>?,
    open val castManager: CastManager,
) : PlaylistHandler<I>(playlistManager.mediaPlayers), ProgressListener, MediaStatusListener<I> {

    /** Told when the player changes, an item ends and the playlist ends. */
    interface Listener<I : PlaylistItem> {
        fun onMediaPlayerChanged(oldPlayer: MediaPlayerApi<I>?, newPlayer: MediaPlayerApi<I>?) {}
        fun onItemPlaybackEnded(item: I?) {}
        fun onPlaylistEnded() {}
    }

    protected open val notificationId: Int
        get() = DEFAULT_NOTIFICATION_ID

    override var currentMediaPlayer: MediaPlayerApi<I>? = null
        protected set
    override val currentMediaProgress = MediaProgress(0, 0, 0)

    protected val mediaInfo = MediaInfo()
    private var serviceCallbacks: ServiceCallbacks? = null
    private var currentPlaybackState = PlaybackState.STOPPED
    private var stateBeforeSeek = PlaybackState.STOPPED
    private var currentItem: I? = null
    private var seekToPosition = -1L
    private var startPaused = false

    private val progressHandler = Handler(Looper.getMainLooper())
    private val progressUpdate = object : Runnable {
        override fun run() {
            val player = currentMediaPlayer ?: return
            currentMediaProgress.update(player.currentPosition, player.bufferedPercent, player.duration)
            onProgressUpdated(currentMediaProgress)
            progressHandler.postDelayed(this, PROGRESS_INTERVAL_MS)
        }
    }

    override fun setup(serviceCallbacks: ServiceCallbacks) {
        this.serviceCallbacks = serviceCallbacks
        audioFocusProvider.setPlaylistHandler(this)
    }

    override fun tearDown() {
        stopProgressUpdates()
        currentMediaPlayer?.let {
            it.stop()
            it.release()
        }
        currentMediaPlayer = null
        audioFocusProvider.abandonFocus()
        mediaSessionProvider.get().release()
        serviceCallbacks?.endForeground(true)
        serviceCallbacks = null
    }

    override fun startItemPlayback(positionMillis: Long, startPaused: Boolean) {
        val item = playlistManager.currentItem
        currentItem = item
        if (item == null) {
            stop()
            return
        }

        val player = mediaPlayers.firstOrNull { it.handlesItem(item) }
        val oldPlayer = currentMediaPlayer
        if (player !== oldPlayer) {
            oldPlayer?.let {
                it.stop()
                it.reset()
            }
            currentMediaPlayer = player
            listener?.onMediaPlayerChanged(oldPlayer, player)
        }
        if (player == null) {
            setPlaybackState(PlaybackState.ERROR)
            return
        }

        seekToPosition = positionMillis
        this.startPaused = startPaused
        player.setMediaStatusListener(this)
        imageProvider.updateImages(item)
        playlistManager.onPlaylistItemChanged(item, playlistManager.isNextAvailable(), playlistManager.isPreviousAvailable())
        setPlaybackState(PlaybackState.PREPARING)
        if (!player.handlesOwnAudioFocus) audioFocusProvider.requestFocus()
        player.playItem(item)
    }

    override fun play() {
        val player = currentMediaPlayer ?: return
        if (!player.handlesOwnAudioFocus) audioFocusProvider.requestFocus()
        player.play()
        setPlaybackState(PlaybackState.PLAYING)
    }

    override fun pause(transient: Boolean) {
        val player = currentMediaPlayer ?: return
        player.pause()
        if (!transient && !player.handlesOwnAudioFocus) audioFocusProvider.abandonFocus()
        setPlaybackState(PlaybackState.PAUSED)
    }

    override fun togglePlayPause() {
        if (currentMediaPlayer?.isPlaying == true) pause(false) else play()
    }

    override fun stop() {
        currentMediaPlayer?.stop()
        audioFocusProvider.abandonFocus()
        setPlaybackState(PlaybackState.STOPPED)
        serviceCallbacks?.endForeground(true)
        serviceCallbacks?.stop()
    }

    override fun next() {
        val wasPlaying = currentMediaPlayer?.isPlaying == true
        playlistManager.next()
        startItemPlayback(0, !wasPlaying)
    }

    override fun previous() {
        val wasPlaying = currentMediaPlayer?.isPlaying == true
        playlistManager.previous()
        startItemPlayback(0, !wasPlaying)
    }

    override fun startSeek() {
        if (currentPlaybackState != PlaybackState.SEEKING) stateBeforeSeek = currentPlaybackState
        setPlaybackState(PlaybackState.SEEKING)
    }

    override fun seek(positionMillis: Long) {
        val player = currentMediaPlayer ?: return
        startSeek()
        player.seekTo(positionMillis)
    }

    override fun updateMediaControls() {
        val item = currentItem
        mediaInfo.playlistItem = item
        mediaInfo.appIcon = imageProvider.notificationIconRes
        mediaInfo.largeNotificationIcon = imageProvider.largeNotificationImage
        mediaInfo.artwork = imageProvider.remoteViewArtwork
        mediaInfo.notificationId = notificationId
        mediaInfo.mediaState.isPlaying = currentMediaPlayer?.isPlaying == true
        mediaInfo.mediaState.isLoading = currentPlaybackState == PlaybackState.RETRIEVING ||
            currentPlaybackState == PlaybackState.PREPARING
        mediaInfo.mediaState.isNextEnabled = playlistManager.isNextAvailable()
        mediaInfo.mediaState.isPreviousEnabled = playlistManager.isPreviousAvailable()

        val mediaSession = mediaSessionProvider.get()
        mediaSessionProvider.update(mediaInfo)
        mediaControlsProvider.update(mediaInfo, mediaSession)

        val player = currentMediaPlayer
        if (item == null || player == null || !player.showNotification) return
        val notification = notificationProvider.buildNotification(mediaInfo, mediaSession, serviceClass)
        if (mediaInfo.mediaState.isPlaying && player.requiresForeground) {
            serviceCallbacks?.runAsForeground(notificationId, notification)
        } else {
            serviceCallbacks?.endForeground(false)
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(notificationId, notification)
        }
    }

    override fun onRemoteActionReceived(intent: Intent?): Boolean {
        when (intent?.action) {
            RemoteActions.ACTION_PLAY_PAUSE -> togglePlayPause()
            RemoteActions.ACTION_NEXT -> next()
            RemoteActions.ACTION_PREVIOUS -> previous()
            RemoteActions.ACTION_STOP -> stop()
            RemoteActions.ACTION_SEEK_STARTED -> startSeek()
            RemoteActions.ACTION_SEEK_ENDED -> seek(intent.getLongExtra(RemoteActions.ACTION_EXTRA_SEEK_POSITION, 0))
            else -> return false
        }
        return true
    }

    override fun onProgressUpdated(mediaProgress: MediaProgress): Boolean =
        playlistManager.onProgressUpdated(mediaProgress)

    override fun onPrepared(mediaPlayer: MediaPlayerApi<I>) {
        if (seekToPosition > 0) {
            mediaPlayer.seekTo(seekToPosition)
        }
        seekToPosition = -1
        if (startPaused) {
            setPlaybackState(PlaybackState.PAUSED)
        } else {
            mediaPlayer.play()
            setPlaybackState(PlaybackState.PLAYING)
        }
    }

    override fun onBufferingUpdate(mediaPlayer: MediaPlayerApi<I>, percent: Int) {
        currentMediaProgress.update(mediaPlayer.currentPosition, percent, mediaPlayer.duration)
    }

    override fun onSeekComplete(mediaPlayer: MediaPlayerApi<I>) {
        if (currentPlaybackState == PlaybackState.SEEKING) {
            setPlaybackState(if (mediaPlayer.isPlaying) PlaybackState.PLAYING else stateBeforeSeek)
        }
    }

    override fun onCompletion(mediaPlayer: MediaPlayerApi<I>) {
        listener?.onItemPlaybackEnded(currentItem)
        if (playlistManager.isNextAvailable()) {
            playlistManager.next()
            startItemPlayback(0, false)
        } else {
            listener?.onPlaylistEnded()
            stop()
        }
    }

    override fun onError(mediaPlayer: MediaPlayerApi<I>): Boolean {
        setPlaybackState(PlaybackState.ERROR)
        audioFocusProvider.abandonFocus()
        serviceCallbacks?.endForeground(true)
        return false
    }

    private fun setPlaybackState(state: PlaybackState) {
        currentPlaybackState = state
        if (state == PlaybackState.PLAYING) startProgressUpdates() else stopProgressUpdates()
        playlistManager.onPlaybackStateChanged(state)
        updateMediaControls()
    }

    private fun startProgressUpdates() {
        progressHandler.removeCallbacks(progressUpdate)
        progressHandler.post(progressUpdate)
    }

    private fun stopProgressUpdates() {
        progressHandler.removeCallbacks(progressUpdate)
    }

    private companion object {
        const val DEFAULT_NOTIFICATION_ID = 1564
        const val PROGRESS_INTERVAL_MS = 1000L
    }
}
