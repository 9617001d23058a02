/*
 * Attaches a player listener to the manager's controller and starts a loop that publishes playback
 * progress. On item transitions the listener posts media ended and started events, and it mirrors
 * playback state into the manager's flow. Both the listener and the loop call the manager's update
 * after changing state. If the controller is null when this runs, neither the listener nor the
 * loop is set up.
 */
package org.valnoria.mobile.media

import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds
import org.valnoria.mobile.media.ui.ProgressState

internal class PlayerManagerSetupRunnable(
    private val manager: PlayerManager,
) : Runnable {

    override fun run() {
        val playerListener = object : Player.Listener {
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                PlayerManager.logger.v {
                    "onMediaItemTransition(mediaItem: $mediaItem, reason: ${
                        when (reason) {
                            Player.MEDIA_ITEM_TRANSITION_REASON_AUTO -> "auto"
                            Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED -> "playlist changed"
                            Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT -> "repeat"
                            Player.MEDIA_ITEM_TRANSITION_REASON_SEEK -> "seek"
                            else -> "unknown"
                        }
                    })"
                }
                // The previous item is read before update is called here. An ended event is posted
                // only for automatic transitions, not for seeks, repeats or playlist changes.
                val oldCurrentItem = manager.currentItemFlow.value
                if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO && oldCurrentItem != null) {
                    manager.postMediaEnded(oldCurrentItem)
                }
                PlayerManager.logger.v { "onItemChange(${mediaItem?.mediaMetadata?.title ?: mediaItem?.mediaMetadata?.description})" }
                // A transition to an item whose media ID is not in the playlist stops here, so
                // neither update nor the started event happens.
                val newPlayable = manager.playlist.firstOrNull { it.mediaId == mediaItem?.mediaId } ?: return
                manager.update()
                manager.postMediaStarted(newPlayable)
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                PlayerManager.logger.v { "onPlaybackStateChanged($playbackState: ${
                    when (playbackState) {
                        Player.STATE_IDLE -> "idle"
                        Player.STATE_BUFFERING -> "buffering"
                        Player.STATE_READY -> "ready"
                        Player.STATE_ENDED -> "ended"
                        else -> "unknown"
                    }
                })" }
                manager.playbackStateFlow.value = playbackState
                manager.update()
            }

            override fun onPlayerError(error: PlaybackException) {
                PlayerManager.logger.e(error) { "onPlayerError" }
            }
        }

        manager.controller?.addListener(playerListener)

        val controller = manager.controller ?: return
        // Polls the controller while it plays and publishes the progress
        manager.coroutineScope.launch(manager.mainDispatcher) {
            val checkDuration = 250.milliseconds
            // The loop stops only when the manager's coroutine scope is cancelled. It checks every
            // 250 ms and skips ticks while the controller is not playing.
            while (true) {
                delay(checkDuration)
                if (!controller.isPlaying) continue

                // Durations below 1 ms, including the negative value reported for an unknown
                // duration, become 1 ms, so the division below never divides by zero.
                val durationInMillis = controller.duration.takeUnless { it < 1 } ?: 1L
                val duration = durationInMillis.milliseconds
                val position = controller.currentPosition.milliseconds
                // This is the fraction played: 30 s of 120 s gives 0.25.
                val progressScale = (position / duration).toFloat()
                val currentText = with(manager) { position.toTimeString() }
                val remainingText = with(manager) { (duration - position).toTimeString() }
                val durationText = with(manager) { duration.toTimeString() }
                manager._progressStateFlow.value = ProgressState(
                    progress = progressScale,
                    timePlayed = currentText,
                    timeRemaining = remainingText,
                    timeTotal = durationText,
                )
                manager.update()
            }
        }
    }
}
