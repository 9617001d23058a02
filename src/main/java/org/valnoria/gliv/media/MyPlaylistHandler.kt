/*
 * Playback handler that adds track and album looping, plus a restart rule for previous, on top of
 * the library's default playlist handler. When a track finishes, onCompletion reads the loop flags
 * from the app's PlaylistManager. It then either defers to the default completion or calls
 * startItemPlayback itself. previous() compares current progress against a threshold before going
 * back. The nested Builder fills each provider left unset with a default before it constructs the
 * handler. The loop rules apply only when the manager is the app's PlaylistManager; any other
 * manager gets the default completion.
 */
package org.valnoria.gliv.media

import android.app.Service
import android.content.Context
import org.valnoria.gliv.ui.notification.NotifyType
import org.valnoria.mobile.media.cast.CastManager
import org.valnoria.mobile.media.playlistcore.api.MediaPlayerApi
import org.valnoria.mobile.media.playlistcore.components.audiofocus.AudioFocusProvider
import org.valnoria.mobile.media.playlistcore.components.audiofocus.DefaultAudioFocusProvider
import org.valnoria.mobile.media.playlistcore.components.image.ImageProvider
import org.valnoria.mobile.media.playlistcore.components.mediacontrols.DefaultMediaControlsProvider
import org.valnoria.mobile.media.playlistcore.components.mediacontrols.MediaControlsProvider
import org.valnoria.mobile.media.playlistcore.components.mediasession.DefaultMediaSessionProvider
import org.valnoria.mobile.media.playlistcore.components.mediasession.MediaSessionProvider
import org.valnoria.mobile.media.playlistcore.components.notification.PlaylistNotificationProvider
import org.valnoria.mobile.media.playlistcore.components.playlisthandler.DefaultPlaylistHandler
import org.valnoria.mobile.media.playlistcore.listener.MediaStatusListener
import org.valnoria.mobile.media.playlistcore.listener.ProgressListener
import org.valnoria.mobile.media.playlistcore.manager.BasePlaylistManager

class MyPlaylistHandler<I : MediaItem, M : BasePlaylistManager<I>>(
    context: Context,
    serviceClass: Class<out Service>,
    playlistManager: M,
    imageProvider: ImageProvider<in I>,
    notificationProvider: PlaylistNotificationProvider,
    mediaSessionProvider: MediaSessionProvider,
    mediaControlsProvider: MediaControlsProvider,
    audioFocusProvider: AudioFocusProvider<I>,
    listener: DefaultPlaylistHandler.Listener<I>?,
    override val castManager: CastManager,
) : DefaultPlaylistHandler<I, M>(
    context, serviceClass, playlistManager, imageProvider, notificationProvider,
    mediaSessionProvider, mediaControlsProvider, audioFocusProvider, listener, castManager
), ProgressListener, MediaStatusListener<I> {

    class Builder<I : MediaItem, M : BasePlaylistManager<I>>(
        private val context: Context,
        private val serviceClass: Class<out Service>,
        private val playlistManager: M,
        imageProvider: ImageProvider<in I>,
        private val castManager: CastManager
    ) {
        /**
         * The generic types are erased at runtime, so this cast is unchecked and only narrows the
         * declared type from ImageProvider<in I> to ImageProvider<I>.
         */
        @Suppress("UNCHECKED_CAST")
        private val imageProvider: ImageProvider<I> = imageProvider as ImageProvider<I>
        /**
         * notificationProvider and listener are public so callers can set them before build(). The
         * other providers are private and never assigned, so build() falls back to their defaults.
         */
        var notificationProvider: PlaylistNotificationProvider? = null
        private var mediaSessionProvider: MediaSessionProvider? = null
        private var mediaControlsProvider: MediaControlsProvider? = null
        private var audioFocusProvider: AudioFocusProvider<I>? = null
        var listener: DefaultPlaylistHandler.Listener<I>? = null

        /**
         * Each provider still null at this point is replaced by a default, and notifications
         * default to MediaNotificationProvider.
         */
        fun build(): org.valnoria.gliv.media.MyPlaylistHandler<I, M> {
            return org.valnoria.gliv.media.MyPlaylistHandler<I, M>(
                context,
                serviceClass,
                playlistManager,
                imageProvider,
                notificationProvider ?: MediaNotificationProvider(context),
                mediaSessionProvider ?: DefaultMediaSessionProvider(
                    context,
                    serviceClass
                ),
                mediaControlsProvider ?: DefaultMediaControlsProvider(context),
                audioFocusProvider ?: DefaultAudioFocusProvider(context),
                listener, castManager
            )
        }
    }

    /**
     * The safe cast yields null for any other BasePlaylistManager subtype, and onCompletion then
     * uses the default behaviour.
     */
    private val myPlaylistManager: PlaylistManager?
        get() = playlistManager as? PlaylistManager

    /**
     * The id is the ordinal of NotifyType.AUDIO, so reordering that enum changes the notification
     * id.
     */
    protected override val notificationId: Int
        get() = NotifyType.AUDIO.ordinal

    override fun onCompletion(mediaPlayer: MediaPlayerApi<I>) {
        myPlaylistManager.let { playlistManager ->
            when {
                playlistManager == null -> super.onCompletion(mediaPlayer)
                // loopTrack is checked before loopAlbum, so it wins when both are set.
                // currentPosition is left untouched, so the same item starts again.
                playlistManager.loopTrack -> startItemPlayback(0, false)
                playlistManager.loopAlbum -> {
                    // With loopAlbum set, PlaylistManager.isNextAvailable is true unless
                    // currentPosition is -1, so this reset branch only runs in that case.
                    if (playlistManager.isNextAvailable()) {
                        super.onCompletion(mediaPlayer)
                    } else {
                        playlistManager.currentPosition = 0
                        startItemPlayback(0, false)
                    }
                }
                else -> {
                    // Without looping, the last item ends the list. For example, at position 2 of
                    // 3 the check fails, the position resets to 0 and startItemPlayback gets true
                    // rather than false.
                    if (playlistManager.isNextAvailable()) {
                        super.onCompletion(mediaPlayer)
                    } else {
                        playlistManager.currentPosition = 0
                        startItemPlayback(0, true)
                    }
                }
            }
        }
    }

    override fun previous() {
        // Past the threshold, restart the current track instead of going back
        val currentProgress = playlistManager!!.currentProgress
        // With a threshold of 3000 ms, a position of 4200 ms seeks back to 0, while 2500 ms or a
        // null progress goes to the previous item.
        if (currentProgress != null && currentProgress.position >= PlaylistManager.PREVIOUS_TRACK_THRESHOLD_MSEC) {
            seek(0)
        } else {
            super.previous()
        }
    }
}
