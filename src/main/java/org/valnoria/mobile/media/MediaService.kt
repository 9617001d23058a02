package org.valnoria.mobile.media

import android.net.Uri
import android.os.Bundle
import androidx.media3.cast.CastPlayer
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import co.touchlab.kermit.Logger
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

/**
 * The media session service that plays for the app (and for other controllers such as the system media controls):
 * on this device, or on a cast device while a cast session is on where the cast framework is available. Each
 * change of player is sent to the controllers as the custom command "playerChanged" with the player's name.
 */
@AndroidEntryPoint
class MediaService : Hilt_MediaService() {

    @Inject
    lateinit var playerApi: PlayerApi

    var mediaSession: MediaSession? = null
        private set

    /** The player now playing: PLAYER_LOCAL or PLAYER_CAST. */
    var playerType: String = PLAYER_LOCAL
        private set

    private val playerListener = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            playerApi.update {
                it.copy(
                    currentIndex = player.currentMediaItemIndex,
                    currentPosition = player.currentPosition,
                    isPlaying = player.isPlaying,
                    playWhenReady = player.playWhenReady,
                )
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        val localPlayer = ExoPlayer.Builder(this).build()
        val player: Player = try {
            CastPlayer.Builder(this)
                .setLocalPlayer(localPlayer)
                .setTransferCallback { from, to ->
                    CastPlayer.TransferCallback.DEFAULT.transferState(from, to)
                    onPlayerChanged(if (to === localPlayer) PLAYER_LOCAL else PLAYER_CAST)
                }
                .build()
        } catch (e: Exception) {
            logger.i { "Cast unavailable (${e.message}); playing on this device only" }
            localPlayer
        }
        player.addListener(playerListener)
        mediaSession = MediaSession.Builder(this, player)
            .setCallback(MediaServiceSetupCallback(this))
            .build()
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? = mediaSession

    override fun onTaskRemoved(rootIntent: android.content.Intent?) {
        val player = mediaSession?.player
        // Nothing is playing, so the service has no reason to stay.
        if (player == null || !player.playWhenReady || player.mediaItemCount == 0) {
            stopSelf()
        }
    }

    override fun onDestroy() {
        mediaSession?.run {
            player.removeListener(playerListener)
            player.release()
            release()
        }
        mediaSession = null
        super.onDestroy()
    }

    private fun onPlayerChanged(type: String) {
        playerType = type
        logger.v { "Player changed to $type" }
        mediaSession?.broadcastCustomCommand(
            SessionCommand(COMMAND_PLAYER_CHANGED, Bundle.EMPTY),
            Bundle().apply { putString("player", type) },
        )
    }

    companion object {
        val logger = Logger.withTag("MediaService")

        const val PLAYER_LOCAL = "ExoPlayer"
        const val PLAYER_CAST = "CastPlayer"
        private const val COMMAND_PLAYER_CHANGED = "playerChanged"

        /**
         * The item as [playerType] plays it: this device plays a downloaded copy where one exists, a cast device
         * always streams.
         */
        fun convert(item: MediaItem, playerType: String): MediaItem {
            val extras = item.requestMetadata.extras
            val downloadUrl = extras?.getString("downloadUrl")
            val streamUrl = extras?.getString("streamUrl")
            val uri = when {
                playerType == PLAYER_LOCAL && !downloadUrl.isNullOrBlank() && downloadedFile(downloadUrl)?.exists() == true -> Uri.parse(downloadUrl)
                !streamUrl.isNullOrBlank() -> Uri.parse(streamUrl)
                else -> item.localConfiguration?.uri ?: item.requestMetadata.mediaUri
            }
            return if (uri == null) item else item.buildUpon().setUri(uri).build()
        }

        private fun downloadedFile(url: String): File? {
            val uri = Uri.parse(url)
            return when (uri.scheme) {
                null -> File(url)
                "file" -> uri.path?.let { File(it) }
                else -> null
            }
        }
    }
}
