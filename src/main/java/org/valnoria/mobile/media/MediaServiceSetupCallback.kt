/*
 * A Media3 session callback that links a MediaSession to its MediaService. Media items that
 * controllers add are converted for the service's player type. Playback resumption is answered
 * from the service's current PlayState. When a controller sets media items, the default result
 * future is returned unchanged, and a listener writes the resolved items, start index and start
 * position into the service's play state once that future completes. The other callbacks only log
 * at verbose level, tagged with the player type, and then use the default Media3 behaviour.
 */
package org.valnoria.mobile.media

import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.Rating
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSession.ConnectionResult
import androidx.media3.session.MediaSession.ControllerInfo
import androidx.media3.session.MediaSession.MediaItemsWithStartPosition
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

public class MediaServiceSetupCallback(
    private val service: MediaService,
) : androidx.media3.session.MediaSession.Callback {
    public override fun onAddMediaItems(
        mediaSession: MediaSession,
        controller: ControllerInfo,
        mediaItems: List<MediaItem>,
    ): ListenableFuture<List<MediaItem>> {
        val list = ArrayList<MediaItem>(mediaItems.size)
        for (item in mediaItems) {
            // Each item is converted for the service's current player type, so the output keeps
            // the input order and size, and an empty request gives an empty list.
            list.add(MediaService.convert(item, this.service.playerType))
        }
        // Conversion happens synchronously, so the future is already complete when it is returned.
        return Futures.immediateFuture(list)
    }

    public override fun onCustomCommand(
        session: MediaSession,
        controller: ControllerInfo,
        customCommand: SessionCommand,
        args: Bundle,
    ): ListenableFuture<SessionResult> {
        MediaService.logger.v { "${service.playerType} onCustomCommand($customCommand, $args)" }
        return super.onCustomCommand(session, controller, customCommand, args)
    }


    public override fun onConnect(session: MediaSession, controller: ControllerInfo): ConnectionResult {
        MediaService.logger.v { "${service.playerType} onConnect" }
        return super.onConnect(session, controller)
    }


    public override fun onPlaybackResumption(
        mediaSession: MediaSession,
        controller: ControllerInfo,
    ): ListenableFuture<MediaItemsWithStartPosition> {
        MediaService.logger.v { "${service.playerType} onPlaybackResumption" }
        // This reads a snapshot of the shared play state. With a default PlayState, that means an
        // empty item list at index 0 and position 0.
        val value = service.playerApi.playStateFlow.value
        return Futures.immediateFuture(
            MediaItemsWithStartPosition(value.mediaItems, value.currentIndex, value.currentPosition),
        )
    }

    public override fun onSetMediaItems(
        mediaSession: MediaSession,
        controller: ControllerInfo,
        mediaItems: MutableList<MediaItem>,
        startIndex: Int,
        startPositionMs: Long,
    ): ListenableFuture<MediaItemsWithStartPosition> {
        MediaService.logger.v { "${service.playerType} onSetMediaItems($mediaItems, $startIndex, $startPositionMs)" }
        // The default implementation produces the resolved items and start position that the
        // listener below reads.
        val future = super.onSetMediaItems(mediaSession, controller, mediaItems, startIndex, startPositionMs)
        // With DirectExecutor, the listener runs on whichever thread completes the future, or
        // right away on this thread if the future is already done. Because it only runs after
        // completion, its get() call does not block.
        future.addListener(
            PlaybackResumptionRunnable(future, service, mediaSession),
            DirectExecutor(),
        )
        return future
    }

    public override fun onDisconnected(session: MediaSession, controller: ControllerInfo) {
        // Only logs; nothing is released or reset when a controller disconnects.
        MediaService.logger.v { "${service.playerType} onDisconnected" }
    }

    public override fun onPostConnect(session: MediaSession, info: ControllerInfo) {
        MediaService.logger.v { "${service.playerType} onPostConnect" }
    }

    @Deprecated("Deprecated in MediaSession.Callback")
    public override fun onPlayerCommandRequest(session: MediaSession, controller: ControllerInfo, playerCommand: Int): Int {
        MediaService.logger.v { "${service.playerType} onPlayerCommandRequest($playerCommand)" }
        return super.onPlayerCommandRequest(session, controller, playerCommand)
    }

    public override fun onSetRating(
        session: MediaSession,
        controller: ControllerInfo,
        rating: Rating,
    ): ListenableFuture<SessionResult> {
        MediaService.logger.v { "${service.playerType} onSetRating()" }
        return super.onSetRating(session, controller, rating)
    }

    /**
     * This is the overload that rates a specific media ID. Like the overload above, it logs and
     * then uses the default behaviour.
     */
    public override fun onSetRating(
        session: MediaSession,
        controller: ControllerInfo,
        mediaId: String,
        rating: Rating,
    ): ListenableFuture<SessionResult> {
        MediaService.logger.v { "${service.playerType} onSetRating()" }
        return super.onSetRating(session, controller, mediaId, rating)
    }
}
