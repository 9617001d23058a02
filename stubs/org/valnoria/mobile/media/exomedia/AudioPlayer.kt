// Part of ExoMedia 4 (com.devbrackets, not served), as imported here: an audio player on ExoPlayer 2.19 with
// MediaPlayer-like calls (setUri, prepareAsync, start, pause, seekTo) and prepared/completion/seek/buffer/error callbacks.
package org.valnoria.mobile.media.exomedia

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource

open class AudioPlayer(context: Context) {
    /** The ExoPlayer this plays on (VideoView gives it its surface). */
    internal val player: ExoPlayer = ExoPlayer.Builder(context).build()

    private var onPrepared: () -> Unit = {}
    private var onCompletion: () -> Unit = {}
    private var onSeekCompletion: () -> Unit = {}
    private var onBufferUpdate: (Int) -> Unit = {}
    private var onError: (Exception) -> Boolean = { false }
    private var prepared = false
    private var seeking = false

    init {
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_READY -> {
                        if (!prepared) {
                            prepared = true
                            onPrepared()
                        }
                        if (seeking) {
                            seeking = false
                            onSeekCompletion()
                        }
                    }
                    Player.STATE_ENDED -> onCompletion()
                }
                onBufferUpdate(player.bufferedPercentage)
            }

            override fun onIsLoadingChanged(isLoading: Boolean) {
                onBufferUpdate(player.bufferedPercentage)
            }

            override fun onPlayerError(error: PlaybackException) {
                onError(error)
            }
        })
    }

    val isPlaying: Boolean
        get() = player.playWhenReady &&
            (player.playbackState == Player.STATE_READY || player.playbackState == Player.STATE_BUFFERING)

    val currentPosition: Long
        get() = player.currentPosition

    /** The length in milliseconds, 0 while unknown. */
    val duration: Long
        get() = player.duration.takeIf { it != C.TIME_UNSET } ?: 0

    fun setOnPreparedListener(listener: () -> Unit) {
        onPrepared = listener
    }

    fun setOnCompletionListener(listener: () -> Unit) {
        onCompletion = listener
    }

    fun setOnSeekCompletionListener(listener: () -> Unit) {
        onSeekCompletion = listener
    }

    fun setOnBufferUpdateListener(listener: (percent: Int) -> Unit) {
        onBufferUpdate = listener
    }

    fun setOnErrorListener(listener: (Exception) -> Boolean) {
        onError = listener
    }

    fun setUri(uri: Uri?) {
        prepared = false
        if (uri == null) player.clearMediaItems() else player.setMediaItem(MediaItem.fromUri(uri))
    }

    fun setMediaSource(mediaSource: MediaSource?) {
        prepared = false
        if (mediaSource == null) player.clearMediaItems() else player.setMediaSource(mediaSource)
    }

    fun prepareAsync() {
        player.prepare()
    }

    fun start() {
        player.playWhenReady = true
    }

    fun pause() {
        player.playWhenReady = false
    }

    fun seekTo(milliseconds: Int) {
        seeking = true
        player.seekTo(milliseconds.toLong())
    }

    fun setVolume(left: Float, right: Float) {
        player.volume = (left + right) / 2
    }

    fun stopPlayback() {
        player.playWhenReady = false
        player.stop()
    }

    fun reset() {
        stopPlayback()
        player.clearMediaItems()
        prepared = false
    }

    fun release() {
        player.release()
    }
}
