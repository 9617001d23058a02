/*
 * Customizes the playlist handler so that the end of a track follows the loopTrack and loopAlbum
 * flags of the app's PlaylistManager. It also makes "previous" restart a track that has played
 * long enough. When the manager is some other BasePlaylistManager, completion falls back entirely
 * to the base handler. Builder collects the collaborators and fills any provider left null with a
 * default before constructing the handler.
 */
package org.valnoria.gliv.mgr.media

import android.app.Service
import android.content.Context
import org.valnoria.gliv.mgr.notify.NotifyType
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

class MyPlaylistHandler<I : MediaItem?, M : BasePlaylistManager<I>>(
    context: Context,
    serviceClass: Class<out Service?>,
    playlistManager: M,
    imageProvider: ImageProvider<in I>,
    notificationProvider: PlaylistNotificationProvider,
    mediaSessionProvider: MediaSessionProvider,
    mediaControlsProvider: MediaControlsProvider,
    audioFocusProvider: AudioFocusProvider<I>,
    listener: DefaultPlaylistHandler.Listener<I>?,
    override val castManager: CastManager
) : DefaultPlaylistHandler<I, M>(
    context,
    serviceClass,
    playlistManager,
    imageProvider,
    notificationProvider,
    mediaSessionProvider,
    mediaControlsProvider,
    audioFocusProvider,
    listener,
    castManager
), ProgressListener, MediaStatusListener<I> {
    /**
     * Safe cast that is null whenever the handler was built with a manager other than the app's
     * PlaylistManager; onCompletion treats that null as the signal to defer to the base behaviour.
     */
    private val myPlaylistManager: PlaylistManager?
        private get() = playlistManager as? PlaylistManager

    override fun getNotificationId(): Int {
        // Derived from the enum's declaration order, so reordering NotifyType entries changes this
        // notification id.
        return NotifyType.AUDIO.ordinal
    }

    /**
     * loopTrack is tested before loopAlbum, so with both set the same item replays. With loopAlbum
     * on, PlaylistManager.isNextAvailable is false only when currentPosition is -1, so the reset
     * branch runs only then. Without looping, for example with 5 items at position 4,
     * isNextAvailable is false and playback returns to position 0.
     */
    override fun onCompletion(mediaPlayer: MediaPlayerApi<I>) {
        val playlistManager = myPlaylistManager
        if (playlistManager == null) {
            super.onCompletion(mediaPlayer)
        } else if (playlistManager.loopTrack) {
            // The position is left unchanged, so the current item is started again.
            startItemPlayback(0, false)
        } else if (playlistManager.loopAlbum) {
            if (playlistManager.isNextAvailable) {
                super.onCompletion(mediaPlayer)
            } else {
                // The manager's position is set back to the first item before playback is started
                // again.
                playlistManager.currentPosition = 0
                startItemPlayback(0, false)
            }
        } else {
            if (playlistManager.isNextAvailable) {
                super.onCompletion(mediaPlayer)
            } else {
                playlistManager.currentPosition = 0
                // This matches the loop-album wrap except that the second argument is true instead
                // of false.
                startItemPlayback(0, true)
            }
        }
    }

    /**
     * Reads the base playlistManager rather than myPlaylistManager, so the 3000 ms threshold
     * applies to any manager type. At 4500 ms the track seeks to 0. At 1200 ms, or when no
     * progress is reported, the base handler moves to the previous item.
     */
    override fun previous() {

        // If we are at least 3 seconds into the current track, just seek back to the start.
        val progress = playlistManager.currentProgress
        if (progress != null && progress.position >= PlaylistManager.Companion.PREVIOUS_TRACK_THRESHOLD_MSEC) {
            seek(0)
        } else {
            super.previous()
        }
    }

    /**
     * Holds the constructor arguments; notificationProvider and listener may be assigned before
     * build() is called.
     */
    class Builder<I : MediaItem?, M : BasePlaylistManager<I>>(
        private val context: Context,
        private val serviceClass: Class<out Service?>,
        private val playlistManager: M,
        imageProvider: ImageProvider<in I>,
        private val castManager: CastManager
    ) {
        /**
         * Narrowed from ImageProvider<in I> by an unchecked cast in init.
         */
        private val imageProvider: ImageProvider<I>
        var notificationProvider: PlaylistNotificationProvider? = null
        var listener: DefaultPlaylistHandler.Listener<I>? = null
        private var mediaSessionProvider: MediaSessionProvider? = null
        private var mediaControlsProvider: MediaControlsProvider? = null
        private var audioFocusProvider: AudioFocusProvider<I>? = null
        /**
         * Any provider still null is replaced by a default built from context, plus serviceClass
         * for the session provider. The listener is passed through as is, null included.
         */
        fun build(): MyPlaylistHandler<I, M> {
            return MyPlaylistHandler(context,
                serviceClass,
                playlistManager,
                imageProvider,
                notificationProvider ?: MediaNotificationProvider(context),
                mediaSessionProvider ?: DefaultMediaSessionProvider(context, serviceClass),
                mediaControlsProvider ?: DefaultMediaControlsProvider(context),
                audioFocusProvider ?: DefaultAudioFocusProvider(context),
                listener,
                castManager)
        }

        init {
            this.imageProvider = imageProvider as ImageProvider<I>
        }
    }
}
