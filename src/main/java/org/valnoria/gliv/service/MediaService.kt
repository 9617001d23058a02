/*
 * Hosts media playback. Hilt injects the cast and playlist managers, and the cast and audio
 * players are built from them on first use. Each new playlist handler joins them with image and
 * notification providers. The cast manager is detached before the base teardown runs.
 */
package org.valnoria.gliv.service

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.valnoria.gliv.media.MediaImageProvider
import org.valnoria.gliv.media.MediaItem
import org.valnoria.gliv.media.MediaNotificationProvider
import org.valnoria.gliv.media.MyAudioApi
import org.valnoria.gliv.media.MyCastApi
import org.valnoria.gliv.media.MyPlaylistHandler
import org.valnoria.gliv.media.PlaylistManager
import org.valnoria.mobile.media.cast.CastManager
import org.valnoria.mobile.media.playlistcore.api.player.AudioApi
import org.valnoria.mobile.media.playlistcore.api.player.CastApi
import org.valnoria.mobile.media.playlistcore.components.playlisthandler.PlaylistHandler

@AndroidEntryPoint
class MediaService: Hilt_MediaService() {
    @Inject
    override lateinit var castManager: CastManager

    @Inject
    override lateinit var playlistManager: PlaylistManager

    /**
     * Lazy so construction waits until castManager is injected; reading that lateinit field any
     * earlier throws.
     */
    override val castApi: CastApi<MediaItem> by lazy {
        MyCastApi(applicationContext, castManager)
    }

    override val audioApi: AudioApi<MediaItem> by lazy {
        MyAudioApi(applicationContext)
    }

    override fun newPlaylistHandler(): PlaylistHandler<MediaItem> {
        return MyPlaylistHandler.Builder(applicationContext, javaClass, playlistManager, MediaImageProvider(applicationContext) {
            // Runs when an image is ready and reads playlistHandler at that moment to refresh the
            // media controls.
            playlistHandler.updateMediaControls()
        }, castManager)
            .apply { notificationProvider = MediaNotificationProvider(applicationContext) }
            .build()
    }

    override fun onDestroy() {
        castManager.detach()
        super.onDestroy()
    }
}
