/*
 * Drives album playback through a shared PlaylistManager and exposes observable text fields and
 * flows for a player screen. load keeps an album's tracks, and playTrack hands them to the manager
 * via updateItems, which resets loop and shuffle whenever the list differs from the one last
 * handed over. Loop and shuffle toggles write flags on the manager, then bump version counters so
 * the mapped flows re-read those flags. Shuffling replaces tracks with a reordered copy while
 * lastTracks keeps the prior order for deshuffle.
 */
package org.valnoria.gliv.ux.discover.media.audio

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import androidx.databinding.ObservableField
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Collections
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import org.valnoria.gliv.media.MediaItem
import org.valnoria.gliv.media.MyAudioApi
import org.valnoria.gliv.media.PlaylistManager
import org.valnoria.gliv.media.SwimAlbum
import org.valnoria.gliv.media.SwimAudio
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.mobile.media.playlistcore.data.PlaybackState
import org.valnoria.mobile.media.playlistcore.listener.PlaylistListener
import org.valnoria.mobile.media.playlistcore.listener.ProgressListener
import org.valnoria.mobile.media.playlistcore.manager.DefaultPlaylistManager

/**
 * ViewModel for album audio playback. Loop and shuffle modes rely on the PlaylistManager being
 * a DefaultPlaylistManager.
 */
class AlbumViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    val playlistManager: PlaylistManager
) : BaseViewModel<@JvmSuppressWildcards Unit>() {

    private lateinit var album: SwimAlbum

    /**
     * Order currently given to the manager; null until load, and replaced by a reordered copy
     * while shuffle is on.
     */
    private var tracks: List<SwimAudio>? = null
    private val audioManager: AudioManager by lazy { context.getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    val albumTitle: ObservableField<String> = ObservableField()
    val trackArtists: ObservableField<String> = ObservableField()
    val trackTitle: ObservableField<String> = ObservableField()
    val trackSubtitle: ObservableField<String> = ObservableField()
    val progressTime: ObservableField<String> = ObservableField()
    val totalTime: ObservableField<String> = ObservableField()
    val progress: ObservableField<Int> = ObservableField()
    /**
     * Computed at construction, which forces the lazy audioManager early; used to scale the 0..1
     * volume to stream steps.
     */
    private val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) 

    /**
     * First media player implementing MyAudioApi, or null, in which case the completion listener
     * calls do nothing.
     */
    private val audioApi: MyAudioApi?
        get() = playlistManager.mediaPlayers.firstNotNullOfOrNull { it as? MyAudioApi }

    /**
     * True only for a current item of media type 1000 that is playing or paused.
     */
    val isPlayingOrPaused: Boolean
        get() =
            (
                playlistManager.isPlaying ||
                    playlistManager.currentPlaybackState == PlaybackState.PAUSED
                ) &&
                playlistManager.currentItem?.mediaType == 1000

    /**
     * Only listId reaches the manager here; the tracks are handed over later, by playTrack through
     * updateItems.
     */
    fun load(album: SwimAlbum) {
        playlistManager.listId = album.albumId
        tracks = album.tracks
        this.album = album
    }

    private var _volume = 1.0f
    /**
     * Fraction of the music stream maximum, e.g. step 7 of 15 reads about 0.47; when the device
     * volume is fixed, the locally stored value is used instead.
     */
    var volume: Float
        get() {
            return if (audioManager.isVolumeFixed) {
                _volume
            } else {
                audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / maxVolume.toFloat()
            }
        }
        set(value) {
            // Fixed volume cannot be changed on the stream, so the value is stored and applied to
            // both channels of the current player.
            if (audioManager.isVolumeFixed) {
                _volume = value
                playlistManager.playlistHandler?.currentMediaPlayer?.setVolume(volume, volume)
            } else {
                // Scaled and rounded to a stream step, e.g. 0.5 with a maximum of 15 gives 7.5,
                // which rounds to 8.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (maxVolume * value).roundToInt(), 0)
            }
        }

    fun addCompletionListener(listener: MediaPlayer.OnCompletionListener) {
        audioApi?.addCompletionListener(listener)
    }

    fun removeCompletionListener(listener: MediaPlayer.OnCompletionListener) {
        audioApi?.removeCompletionListener(listener)
    }

    fun addPlaylistListener(listener: PlaylistListener<in MediaItem>) {
        playlistManager.registerPlaylistListener(listener)
        // Replays the current item and playback state at once, so a new listener starts in sync
        // without waiting for the next change.
        playlistManager.currentItem?.let {
            listener.onPlaylistItemChanged(
                it,
                playlistManager.isNextAvailable,
                playlistManager.isPreviousAvailable
            )
        }
        listener.onPlaybackStateChanged(playlistManager.currentPlaybackState)
    }

    fun removePlaylistListener(listener: PlaylistListener<in MediaItem>) {
        playlistManager.unRegisterPlaylistListener(listener)
    }

    fun addProgressListener(listener: ProgressListener) {
        playlistManager.registerProgressListener(listener)
        // Pushes the latest progress right away, if any, for the same reason.
        playlistManager.currentProgress?.let(listener::onProgressUpdated)
    }

    fun removeProgressListener(listener: ProgressListener) {
        playlistManager.unRegisterProgressListener(listener)
    }

    fun nextTrack() {
        playlistManager.invokeNext()
    }

    fun previousTrack() {
        playlistManager.invokePrevious()
    }

    fun pause(): Boolean {
        // Returns true only if playback was running and has now been toggled to pause.
        val isPlaying = playlistManager.isPlaying
        if (isPlaying) playPause()
        return isPlaying
    }

    fun play() {
        if (!playlistManager.isPlaying) playPause()
    }

    fun playPause() {
        playlistManager.invokePausePlay()
    }

    fun playTrack(trackIndex: Int) {
        // May reset loop and shuffle and reinitialise the manager; when tracks is null nothing is
        // played and shuffle below returns early.
        val newTracks = updateItems()
        if (newTracks != null) (playlistManager as DefaultPlaylistManager).play(
            newTracks,
            trackIndex,
            0,
            false
        )
        // With shuffle still on, the chosen track is moved to the front of a fresh shuffled order.
        if (shuffleAlbumFlow.value) shuffle(trackIndex)
    }

    fun seekTo(position: Float) {
        playlistManager.playlistHandler?.let {
            // position is a fraction of the duration, e.g. 0.25 of 200000 ms seeks to 50000.
            it.seek((position * it.currentMediaProgress.duration).toLong())
        }
    }

    fun stop() {
        playlistManager.invokeStop()
    }

    /**
     * StateFlow drops equal values, so the counter must change to make the mapped flow re-read the
     * manager; the previous value is returned.
     */
    private fun redoLoopAlbum(): Int {
        val v = loopAlbumVersion.value
        loopAlbumVersion.value = v + 1
        return v
    }

    private fun redoLoopTrack(): Int {
        val v = loopTrackVersion.value
        loopTrackVersion.value = v + 1
        return v
    }

    fun redoHasNextTrack(): Int {
        val v = hasNextTrackVersion.value
        hasNextTrackVersion.value = v + 1
        return v
    }

    private val hasNextTrackVersion = MutableStateFlow(1)
    /**
     * Next is offered when the album loops, even at the last track.
     */
    val hasNextTrackFlow: Flow<Boolean> = hasNextTrackVersion.map {
        playlistManager.loopAlbum || playlistManager.isNextAvailable
    }

    private val loopAlbumVersion = MutableStateFlow(1)
    val loopAlbumFlow: Flow<Boolean> = loopAlbumVersion.map { playlistManager.loopAlbum }

    private val loopTrackVersion = MutableStateFlow(1)
    val loopTrackLoader: Flow<Boolean> = loopTrackVersion.map { playlistManager.loopTrack }

    /**
     * Shuffle state lives only here; the manager just receives reordered lists.
     */
    val shuffleAlbumFlow = MutableStateFlow(false)

    fun toggleRepeatAlbum() {
        playlistManager.loopAlbum = !playlistManager.loopAlbum
        redoLoopAlbum()
        // Loop flags feed hasNextTrackFlow, so it is recomputed after every toggle.
        if (playlistManager.loopAlbum) { // mutually exclude album and track loop
            playlistManager.loopTrack = false
            redoLoopTrack()
        }
        redoHasNextTrack()
    }

    @Suppress("UnusedPrivateMember")
    fun toggleRepeatTrack() {
        playlistManager.loopTrack = !playlistManager.loopTrack
        redoLoopTrack()
        if (playlistManager.loopTrack) { // mutually exclude album and track loop
            playlistManager.loopAlbum = false
            // Turning shuffle off here also restores the unshuffled order through deshuffle.
            if (shuffleAlbumFlow.value)toggleShuffleAlbum()
            redoLoopAlbum()
        }
        redoHasNextTrack()
    }

    /**
     * List last handed to the manager by updateItems; deshuffle goes back to it.
     */
    private var lastTracks: List<SwimAudio>? = null

    @Suppress("UnusedPrivateMember")
    fun toggleShuffleAlbum() {
        shuffleAlbumFlow.value = !shuffleAlbumFlow.value
        if (shuffleAlbumFlow.value) {
            playlistManager.loopTrack = false
            redoLoopTrack()
            shuffle(playlistManager.currentPosition)
        } else {
            deshuffle(playlistManager.currentPosition)
        }
        redoHasNextTrack()
    }

    private fun deshuffle(currentPosition: Int) {
        // Maps the playing track into the old order, e.g. playing C at 0 of [C,A,B] becomes index
        // 2 of [A,B,C].
        val track = tracks?.getOrNull(currentPosition)
        val oldtracks = lastTracks
        if (track != null && oldtracks != null) {
            val newPosition = oldtracks.indexOf(track)
            (playlistManager as DefaultPlaylistManager).setParameters(oldtracks, newPosition)
            tracks = oldtracks
        }
    }

    @Suppress("UnusedPrivateMember")
    private fun shuffle(currentPosition: Int) {
        val track = tracks?.get(currentPosition) ?: return

        // Example: [A,B,C] playing B shuffles to [C,A,B]; B at index 2 is swapped to the front,
        // giving [B,A,C], and the manager is set to position 0.
        val shuffledtracks = tracks?.toMutableList()
        Collections.shuffle(shuffledtracks)
        val i = shuffledtracks!!.indexOf(track)
        // keep the current track at the front of the shuffled list
        if (i > 0) Collections.swap(shuffledtracks, 0, i)
        (playlistManager as DefaultPlaylistManager).setParameters(shuffledtracks, 0)
        tracks = shuffledtracks
    }


    @Suppress("UNCHECKED_CAST")
    private fun updateItems(): List<MediaItem>? {
        // Structural list equality; a shuffled order usually differs from lastTracks, so playTrack
        // while shuffled clears shuffle and makes that order the new lastTracks.
        if (lastTracks != tracks) {
            playlistManager.loopAlbum = false
            playlistManager.loopTrack = false
            redoLoopAlbum()
            redoLoopTrack()
            shuffleAlbumFlow.value = false
            redoHasNextTrack()

            val newTracks = tracks
            lastTracks = newTracks
            // A null list leaves the manager unchanged and the method returns null.
            if (newTracks != null) (playlistManager as DefaultPlaylistManager).setParameters(newTracks, 0)
            tracks = newTracks
        }
        return tracks as List<MediaItem>?
    }
}
