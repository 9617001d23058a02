// Part of PlaylistCore 2.x (com.devbrackets, not served), as imported here: writes the item's metadata and the
// playback state and allowed actions into the media session.
package org.valnoria.mobile.media.playlistcore.components.mediacontrols

import android.content.Context
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import org.valnoria.mobile.media.playlistcore.data.MediaInfo

open class DefaultMediaControlsProvider(@Suppress("unused") context: Context) : MediaControlsProvider {

    override fun update(mediaInfo: MediaInfo, mediaSession: MediaSessionCompat) {
        mediaSession.setMetadata(
            MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, mediaInfo.title)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, mediaInfo.album)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, mediaInfo.artist)
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, mediaInfo.artwork)
                .build()
        )

        val state = mediaInfo.mediaState
        var actions = PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_STOP or PlaybackStateCompat.ACTION_SEEK_TO
        actions = actions or if (state.isPlaying) PlaybackStateCompat.ACTION_PAUSE else PlaybackStateCompat.ACTION_PLAY
        if (state.isNextEnabled) actions = actions or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
        if (state.isPreviousEnabled) actions = actions or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
        val playbackState = when {
            state.isLoading -> PlaybackStateCompat.STATE_CONNECTING
            state.isPlaying -> PlaybackStateCompat.STATE_PLAYING
            else -> PlaybackStateCompat.STATE_PAUSED
        }
        mediaSession.setPlaybackState(
            PlaybackStateCompat.Builder()
                .setActions(actions)
                .setState(playbackState, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1f)
                .build()
        )
    }
}
