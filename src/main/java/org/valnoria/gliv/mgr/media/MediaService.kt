/*
 * Hilt-injected playback service for MediaItem playlists. It supplies lazily created audio and
 * cast players. It also builds a playlist handler wired to the injected playlist manager, the cast
 * manager, an image provider and the custom notification provider.
 */
package org.valnoria.gliv.mgr.media

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import org.valnoria.mobile.media.cast.CastManager
import org.valnoria.mobile.media.playlistcore.api.player.AudioApi
import org.valnoria.mobile.media.playlistcore.api.player.CastApi
import org.valnoria.mobile.media.playlistcore.components.playlisthandler.PlaylistHandler
import org.valnoria.mobile.media.playlistcore.manager.BasePlaylistManager

@AndroidEntryPoint
class MediaService : PlaylistService<MediaItem>() {

    /**
     * Lazy creation delays reading castManager until first use, after Hilt has injected it.
     */
    private val castApi: CastApi<MediaItem> by lazy {
        MyCastApi(applicationContext, castManager)
    }

    private val audioApi: AudioApi<MediaItem> by lazy {
        MyAudioApi(applicationContext)
    }

    @Inject
    protected override lateinit var playlistManager: PlaylistManager

    @Inject
    override lateinit var castManager: CastManager

    override fun newPlaylistHandler(): PlaylistHandler<MediaItem> {
        // The callback refreshes media controls after an image loads; it reads playlistHandler
        // only when invoked, not while the handler is being built.
        val imageProvider = MediaImageProvider(applicationContext) {
            playlistHandler.updateMediaControls()
        }

        val builder = MyPlaylistHandler.Builder(
            applicationContext, javaClass, playlistManager as BasePlaylistManager, imageProvider, castManager
        )
        builder.notificationProvider = MediaNotificationProvider(applicationContext)
        return builder.build()
    }

    override fun onDestroy() {
        // The cast manager is detached before the base class tears down the service.
        castManager.detach()

        super.onDestroy()
    }

    override fun getAudioApi(): AudioApi<MediaItem> = audioApi

    override fun getCastApi(): CastApi<MediaItem> = castApi

}
