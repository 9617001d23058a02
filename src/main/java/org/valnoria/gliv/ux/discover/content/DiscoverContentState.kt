/*
 * Bundles the flows, flags and callbacks that the content UI reads and fires, so it can take one
 * value instead of many parameters. Only onTrackClick holds logic. It reads the current album from
 * albumFlow and then drives the PlayerState it is given, either pausing the clicked track or
 * replacing the queue with the album.
 */
package org.valnoria.gliv.ux.discover.content

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.media.Album
import org.valnoria.gliv.media.AudioItem
import org.valnoria.gliv.media.GLPlayerManager
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.mobile.media.ui.PlayerState

data class DiscoverContentState(
    val albumFlow: StateFlow<Album?>,
    val analytics: Analytics,
    val contentItemsFlow: StateFlow<List<ContentItem>?>,
    val emptyStateFlow: StateFlow<EmptyState>,
    val isSignedIn: Boolean,
    val isFavoriteFlow: MutableStateFlow<Boolean>,
    val isReadOnly: Boolean,
    val reference: ItemReference?,
    val playerManager: GLPlayerManager?,
    val titleFlow: StateFlow<String?>,
    val onActionClick: (ContentItem) -> Unit,
    val onFavoriteStateToggle: (suspend () -> DiscoverContentViewModel.FavoriteResult),
    val onShare: (Context, Boolean) -> Unit,
    val onShowDialogSignIn: () -> Unit,
) {
    /** Pauses the track if it is playing now, otherwise plays the album starting at that track. */
    fun onTrackClick(playerState: PlayerState?, track: ContentItem) {
        // If no album is loaded yet, the click does nothing.
        val currentAlbumPlaying = albumFlow.value ?: return
        // Tracks are matched by trackId; a track absent from the album gives -1 and is ignored, as
        // is a null player state.
        val playingItemIndex = currentAlbumPlaying.tracks.indexOfFirst { it.trackId == track.trackId }
        if (playingItemIndex >= 0 && playerState != null) {
            // A track that is already playing is paused rather than restarted from the beginning.
            if (playerState.isPlayingNow(track.trackId)) {
                playerState.onPause()
            } else {
                // The whole album is queued, not just the clicked track, and playback starts at
                // the track's index. For example, clicking the third of five tracks queues all
                // five and starts at index 2. Each AudioItem takes the album's title, id and
                // renditions, and a null track text becomes an empty string.
                playerState.playItems(playingItemIndex, currentAlbumPlaying.tracks.map {
                    AudioItem(currentAlbumPlaying.title, currentAlbumPlaying.albumId, currentAlbumPlaying.renditions, it, it.text.orEmpty())
                })
            }
        }
    }
}
