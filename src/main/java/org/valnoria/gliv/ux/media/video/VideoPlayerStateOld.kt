/*
 * Owns a local ExoPlayer and, when the Cast framework can be reached, a CastPlayer, and moves
 * playback between them. Both players report play state, item changes and end of playback through
 * the same callbacks. The cast session listener calls setCurrentPlayer, which saves the outgoing
 * player's position, stops and clears it, rebinds playerView and restarts the remembered item on
 * the new player through play. currentPlayer starts null, so play does nothing until
 * setCurrentPlayer has been called.
 */
package org.valnoria.gliv.ux.media.video

import android.content.Context
import androidx.annotation.FloatRange
import androidx.core.content.ContextCompat
import androidx.media3.cast.CastPlayer
import androidx.media3.cast.DefaultMediaItemConverter
import androidx.media3.cast.SessionAvailabilityListener
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.google.android.gms.cast.framework.CastContext
import org.valnoria.gliv.R
import timber.log.Timber

internal data class VideoPlayerStateOld(
    val context: Context,
    val autoPlay: Boolean = true,
    val showControls: Boolean = true,
    @FloatRange(0.0, 1.0)
    val volume: Float = 1f,
    val onControlsShown: (Boolean) -> Unit,
    val onIsPlayingChanged: (Boolean) -> Unit,
    val onEndOfPlayback: () -> Unit
) {
    /**
     * Volume is applied once, when the player is built.
     */
    val localPlayer: ExoPlayer = ExoPlayer.Builder(context).build().apply {
        setVolume(volume)
    }
    /**
     * Any exception from getting the shared CastContext or building the CastPlayer is logged and
     * leaves castPlayer null, so only local playback is used.
     */
    val castPlayer: CastPlayer? = try {
        val castContext = CastContext.getSharedInstance(context)
        // Seek increments come from the local player, so both players skip by the same amounts.
        castContext?.let { CastPlayer(it, DefaultMediaItemConverter(), localPlayer.seekBackIncrement, localPlayer.seekForwardIncrement) }
    } catch (e: Exception) {
        Timber.e(e)
        null
    }
    var playerView: PlayerView? = null

    @JvmField
    var currentPlayer: Player? = null
    /**
     * Written from the outgoing player in setCurrentPlayer and handed to play on the new one; it
     * keeps its earlier value if that player had ended.
     */
    var currentPosition: Long = 0L
    var currentMediaItem: MediaItem? = null

    init {
        localPlayer.addListener(
            object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    this@VideoPlayerStateOld.onIsPlayingChanged(isPlaying)
                }

                override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                    this@VideoPlayerStateOld.currentMediaItem = mediaItem
                    Timber.v("Playing ${mediaItem?.mediaMetadata?.title ?: mediaItem?.requestMetadata?.mediaUri ?: mediaItem}")
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    if (playbackState == Player.STATE_ENDED) {
                        onEndOfPlayback()
                    }
                }
            }
        )

        castPlayer?.apply {
            addListener(
                object : Player.Listener {
                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        this@VideoPlayerStateOld.onIsPlayingChanged(isPlaying)
                    }

                    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                        this@VideoPlayerStateOld.currentMediaItem = mediaItem
                        Timber.v("Casting ${mediaItem?.mediaMetadata?.title ?: mediaItem?.requestMetadata?.mediaUri ?: mediaItem}")
                    }

                    override fun onPlaybackStateChanged(playbackState: Int) {
                        if (playbackState == Player.STATE_ENDED) {
                            onEndOfPlayback()
                        }
                    }
                }
            )

            setSessionAvailabilityListener(
                object : SessionAvailabilityListener {
                    override fun onCastSessionAvailable() {
                        // this@apply is the CastPlayer, so a new cast session moves playback onto
                        // it.
                        setCurrentPlayer(this@apply)
                    }

                    override fun onCastSessionUnavailable() {
                        setCurrentPlayer(localPlayer)
                    }
                }
            )
        }
    }

    fun play(mediaItem: MediaItem, position: Long) {
        currentPlayer?.apply {
            Timber.v("Play ${mediaItem.mediaMetadata.title ?: mediaItem.requestMetadata.mediaUri ?: mediaItem} on ${this.javaClass.simpleName}")
            setMediaItem(mediaItem, position)
            // With autoPlay false the item is prepared at the position but stays paused.
            playWhenReady = autoPlay
            prepare()
        }
    }

    fun setCurrentPlayer(currentPlayer: Player?) {
        // Re-selecting the same player returns early, so playback is not stopped and restarted.
        if (this.currentPlayer == currentPlayer) return

        // Captured before the old player is cleared, since clearing can fire onMediaItemTransition
        // and set currentMediaItem to null.
        val mediaItem = currentMediaItem

        // Player state management.
        this.currentPlayer?.apply {
            // Save state.
            if (playbackState != Player.STATE_ENDED) {
                this@VideoPlayerStateOld.currentPosition = currentPosition
            }
            stop()
            clearMediaItems()
        }
        this.currentPlayer = currentPlayer

        // Attach the new player to the view.
        playerView?.apply {
            currentPlayer?.let {
                this.player = it
                setControllerHideOnTouch(it == localPlayer)
                if (it == castPlayer) {
                    // 0 keeps the cast controller on screen, with artwork shown where the remote
                    // video would be.
                    controllerShowTimeoutMs = 0
                    setDefaultArtwork(ContextCompat.getDrawable(context, R.drawable.exo_controller_background))
                    showController()
                } else {
                    controllerShowTimeoutMs = 5000
                    defaultArtwork = null
                }
            }
        }

        // Playback transition.
        if (mediaItem != null) {
            // Resumes the captured item at the saved position; with no item known yet, nothing is
            // started.
            play(mediaItem, currentPosition)
        }
    }
}
