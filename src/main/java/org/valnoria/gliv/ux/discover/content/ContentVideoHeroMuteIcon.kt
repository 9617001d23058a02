/*
 * Draws a white speaker icon that follows the video player's mute state and recomposes each time
 * the player's mute flow emits.
 */
package org.valnoria.gliv.ux.discover.content

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.VolumeOff
import androidx.compose.material.icons.automirrored.outlined.VolumeUp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.gliv.ux.media.video.VideoPlayerState
import org.valnoria.liv.R

@Composable
internal fun ContentVideoHeroMuteIcon(
    state: VideoPlayerState
) {
    // Collection is tied to the lifecycle, so updates pause while the screen is below STARTED and
    // the last value collected stays on screen.
    val isMuted = state.playerApi.isMutedFlow.collectAsStateWithLifecycle()
    // Icon and accessibility label come from the same flag, so they always switch together: muted
    // gives volume-off with the volume-down label, and unmuted gives volume-up for both.
    Icon(
        imageVector = if (isMuted.value) Icons.AutoMirrored.Outlined.VolumeOff else Icons.AutoMirrored.Outlined.VolumeUp,
        contentDescription = stringResource(if (isMuted.value) R.string.audio_player_action_volume_down_acc else R.string.audio_player_action_volume_up_acc),
        tint = Color.White
    )
}
