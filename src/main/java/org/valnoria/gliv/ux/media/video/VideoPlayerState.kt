/*
 * Bundles the options a video composable reads with a PlayerApi, forwarding every PlayerApi member
 * to playerApi through class delegation.
 */
package org.valnoria.gliv.ux.media.video

import android.content.Context
import androidx.annotation.FloatRange
import androidx.compose.runtime.Stable
import androidx.media3.ui.PlayerView
import org.valnoria.mobile.media.PlayerApi
import org.valnoria.mobile.media.PlayerManager

@Stable
internal data class VideoPlayerState(
    val autoPlay: Boolean = true,
    val context: Context,
    val playerApi: PlayerApi,
    val showControls: Boolean,
    @FloatRange(0.0, 1.0)
    val volume: Float,
    val onControlsShown: (Boolean) -> Unit
) : PlayerApi by playerApi {
    /**
     * Null when playerApi is not a PlayerManager; the safe cast never throws.
     */
    val playerManager: PlayerManager? = playerApi as? PlayerManager
    var playerView: PlayerView? = null
}
