/*
 * Embeds a media3 PlayerView in Compose through AndroidView and keeps it in step with a player
 * state object. VideoPlayer attaches the view to the state's controller and reports controller
 * visibility back to the state. It also replaces the playlist with one VideoItem whenever its URLs
 * or renditions change, and sets the controller timeout by player type. VideoPlayerOld uses the
 * cast player when a cast session exists, otherwise the local player, and plays one MediaItem
 * built from its URL.
 */
package org.valnoria.gliv.ux.media.video

import android.net.Uri
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.MediaItem
import androidx.media3.ui.PlayerView
import co.touchlab.kermit.Logger
import org.valnoria.gliv.media.VideoItem
import org.valnoria.gliv.ux.media.MediaType
import org.valnoria.mobile.image.ImageRenditions

@Composable
internal fun VideoPlayer(
    streamUrl: String,
    downloadUrl: String,
    state: VideoPlayerState,
    modifier: Modifier = Modifier,
    renditions: ImageRenditions?,
) {
    // Changes to the player type relaunch the effect keyed on playerType below.
    val playerType by state.playerApi.playerTypeFlow.collectAsStateWithLifecycle()
    // The factory runs only when the view is created, so later changes to showControls or volume
    // do not reach this view.
    AndroidView(
        factory = { context ->
            PlayerView(context).apply {
                setControllerVisibilityListener(PlayerView.ControllerVisibilityListener { visibility ->
                    state.onControlsShown(visibility == View.VISIBLE)
                })
                setUseController(state.showControls)
                // Stored so the player-type effect can change the controller timeout later.
                state.playerView = this
                player = state.playerManager?.controller
                state.playerManager?.controller?.volume = state.volume
                
                this.controllerShowTimeoutMs = controllerShowTimeoutMs
                
                if (state.showControls) {
                    setShowSubtitleButton(true)
                }
            }
        }, modifier = modifier
    )
    
    // A new URL or renditions value replaces the playlist with a single item, and a null
    // renditions becomes ImageRenditions(null).
    LaunchedEffect(streamUrl, downloadUrl, renditions) {
        state.playItems(0, listOf(VideoItem(streamUrl, downloadUrl, renditions ?: ImageRenditions(null))))
    }
    
    LaunchedEffect(playerType) {
        // With the cast player, a timeout of -1 keeps the controls shown; every other type hides
        // them after 5000 ms.
        if (playerType == "CastPlayer") {
            state.playerView?.apply {
                this.controllerShowTimeoutMs = -1
                this.showController()
                if (this.artworkDisplayMode == PlayerView.ARTWORK_DISPLAY_MODE_OFF) {
                
                }
            }
        } else {
            state.playerView?.apply {
                this.controllerShowTimeoutMs = 5000
            }
        }
    }
}

@Composable
internal fun VideoPlayerOld(
    sourceUrl: String,
    state: VideoPlayerStateOld,
    modifier: Modifier,
) {
    AndroidView(
        modifier = modifier, factory = { context ->
            PlayerView(context).apply {
                setControllerVisibilityListener(PlayerView.ControllerVisibilityListener { visibility ->
                    state.onControlsShown(visibility == View.VISIBLE)
                })
                setUseController(true)
                state.playerView = this
                // The player is chosen only once, when the view is created.
                state.currentPlayer =
                    state.castPlayer?.takeIf { it.isCastSessionAvailable } ?: state.localPlayer
                player = state.currentPlayer
            }
        }
    )
    LaunchedEffect(sourceUrl) {
        Logger.v("VideoPlayerOld $sourceUrl")
        // The MIME type comes from MediaType.fromUri.
        val mediaType = MediaType.fromUri(Uri.parse(sourceUrl))
        val mediaItem = MediaItem.Builder()
            .setUri(Uri.parse(sourceUrl))
            .setMimeType(mediaType.mimeType)
            .build()
        state.play(mediaItem, 0L)
    }
}
