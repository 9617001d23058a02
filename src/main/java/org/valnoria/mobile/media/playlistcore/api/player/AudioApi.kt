/*
 * Adapts an AudioPlayer to the BaseMediaApi contract: control calls pass straight to the player,
 * and the init block forwards the player's callbacks to the inherited hooks. playItem clears the
 * inherited prepared and bufferPercent state and then starts asynchronous preparation. Until
 * prepared is set, position and duration report 0.
 */
package org.valnoria.mobile.media.playlistcore.api.player

import android.content.Context
import android.net.Uri
import org.valnoria.mobile.media.exomedia.AudioPlayer
import org.valnoria.mobile.media.playlistcore.api.PlaylistItem

open class AudioApi<I : PlaylistItem>(protected val audioPlayer: AudioPlayer) : BaseMediaApi<I>() {

    /**
     * Returns false, so this API does not claim to manage audio focus itself.
     */
    override val handlesOwnAudioFocus: Boolean
        get() = false

    /**
     * The listeners are attached once, at construction, and each one forwards to the inherited
     * hook of the same purpose.
     */
    init {
        audioPlayer.setOnErrorListener { exception -> onError(exception) }
        audioPlayer.setOnPreparedListener { onPrepared() }
        audioPlayer.setOnCompletionListener { onCompletion() }
        audioPlayer.setOnSeekCompletionListener { onSeekComplete() }
        audioPlayer.setOnBufferUpdateListener { percent -> onBufferingUpdate(percent) }
    }

    /**
     * Builds the player on the application context rather than on the Context that was passed in.
     */
    constructor(context: Context) : this(AudioPlayer(context.applicationContext))

    override val isPlaying: Boolean
        get() = audioPlayer.isPlaying

    override val currentPosition: Long
        get() = if (prepared) {
            audioPlayer.currentPosition.toLong()
        } else {
            0
        }

    override val duration: Long
        get() = if (prepared) {
            audioPlayer.duration.toLong()
        } else {
            0
        }

    override val bufferedPercent: Int
        get() = bufferPercent

    override fun play() {
        audioPlayer.start()
    }

    override fun pause() {
        audioPlayer.pause()
    }

    override fun stop() {
        audioPlayer.stopPlayback()
    }

    override fun reset() {
        audioPlayer.reset()
    }

    override fun release() {
        audioPlayer.release()
    }

    override fun setVolume(left: Float, right: Float) {
        audioPlayer.setVolume(left, right)
    }

    override fun seekTo(milliseconds: Long) {
        // toInt overflows for values above Int.MAX_VALUE milliseconds, which is about 24.8 days.
        audioPlayer.seekTo(milliseconds.toInt())
    }

    override fun handlesItem(item: I): Boolean {
        // 1000 is the audio media type
        return item.mediaType == 1000
    }

    override fun playItem(item: I) {
        try {
            // These are cleared before the new URI is set, so the previous item's position,
            // duration and buffer level are not reported for this one.
            prepared = false
            bufferPercent = 0
            // Downloaded items use downloadedMediaUri and all other items use mediaUrl. If the
            // chosen field is null, an empty string is used instead.
            val uri = item.let { if (it.downloaded) it.downloadedMediaUri ?: "" else it.mediaUrl ?: "" }
            audioPlayer.setUri(Uri.parse(uri))
            // prepareAsync returns at once, and readiness arrives later through the prepared
            // listener registered in init.
            audioPlayer.prepareAsync()
        } catch (e: Exception) {

        }

    }
}
