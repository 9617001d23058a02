/*
 * Adapts a VideoView to the playlist media API. Play, pause, seek and volume calls go straight to
 * the view, while the init block routes the view's error, prepared, completion, seek and buffer
 * callbacks into the inherited handlers. The inherited prepared flag and buffer percent are
 * cleared each time new media is loaded, so position and duration read 0 until the view reports
 * preparation. As a playlist listener, it also copies the current item's metadata onto the view's
 * controls.
 */
package org.valnoria.mobile.media.playlistcore.api.player

import android.net.Uri
import com.google.android.exoplayer2.source.MediaSource
import org.valnoria.mobile.media.exomedia.ui.widget.VideoView
import org.valnoria.mobile.media.playlistcore.api.PlaylistItem
import org.valnoria.mobile.media.playlistcore.data.PlaybackState
import org.valnoria.mobile.media.playlistcore.listener.PlaylistListener

open class VideoApi<I : PlaylistItem>(val videoView: VideoView) : BaseMediaApi<I>(), PlaylistListener<PlaylistItem> {

    override val isPlaying: Boolean
        get() = videoView.isPlaying

    /**
     * Reads 0 until the prepared callback has set the flag, so a freshly loaded item never shows
     * the view's value.
     */
    override val currentPosition: Long
        get() = if (prepared) videoView.currentPosition.toLong() else 0

    override val duration: Long
        get() = if (prepared) videoView.duration.toLong() else 0
    override val bufferedPercent: Int
        get() = bufferPercent

    override fun play() {
        videoView.start()
    }

    override fun pause() {
        videoView.pause()
    }

    override fun stop() {
        videoView.stopPlayback()
    }

    override fun reset() {
        videoView.stopPlayback()
    }

    override fun release() {
        videoView.suspend()
    }

    /**
     * The view takes one volume, so the two channels are averaged: left 0.2 and right 0.6 give
     * 0.4.
     */
    override fun setVolume(left: Float, right: Float) {
        videoView.setVolume((left + right) / 2)
    }

    override fun seekTo(milliseconds: Long) {
        videoView.seekTo(milliseconds.toInt())
    }

    fun setUri(uri: Uri) {
        // Clearing these before loading keeps position, duration and buffer reads at 0 until the
        // new source's callbacks arrive.
        prepared = false
        bufferPercent = 0
        videoView.setUri(uri)
    }

    fun setMediaSource(mediaSource: MediaSource) {
        prepared = false
        bufferPercent = 0
        videoView.setMediaSource(mediaSource)
    }

    init {
        videoView.setOnErrorListener { onError(it) }

        videoView.setOnPreparedListener { onPrepared() }

        videoView.setOnCompletionListener { onCompletion() }

        videoView.setOnSeekCompletionListener { onSeekComplete() }

        videoView.setOnBufferUpdateListener { onBufferingUpdate(it) }
    }

    override val requiresForeground: Boolean
        get() = false

    override val showNotification: Boolean
        get() = false

    override val handlesOwnAudioFocus: Boolean
        get() = true

    override fun handlesItem(item: I): Boolean {
        return item.mediaType == 1001
    }

    override fun onSeekComplete() {
        // NO-OP
    }

    override fun playItem(item: I) {
        prepared = false
        bufferPercent = 0
        // A downloaded item plays from its local URI, any other from its remote URL. A missing
        // value becomes an empty string, so parse never receives null.
        val uri = Uri.parse(if (item.downloaded) item.downloadedMediaUri ?: "" else item.mediaUrl ?: "")
        videoView.setUri(uri)
    }

    override fun onPlaylistItemChanged(currentItem: PlaylistItem?, hasNext: Boolean, hasPrevious: Boolean): Boolean {
        // Nothing changes when the view has no controls or no current item, and false is returned
        // in every case.
        videoView.videoControls?.run {
            if (currentItem != null) {
                setTitle(currentItem.title)
                setSubTitle(currentItem.album)
                setDescription(currentItem.artist)
                setPreviousButtonEnabled(hasPrevious)
                setNextButtonEnabled(hasNext)
            }
        }
        return false
    }

    override fun onPlaybackStateChanged(playbackState: PlaybackState): Boolean {
        return false
    }
}
