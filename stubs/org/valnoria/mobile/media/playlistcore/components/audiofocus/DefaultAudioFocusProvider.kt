// Part of PlaylistCore 2.x (com.devbrackets, not served), as imported here: asks AudioManager for music focus;
// a transient loss pauses the handler and resumes it on regain, a full loss pauses it.
package org.valnoria.mobile.media.playlistcore.components.audiofocus

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import org.valnoria.mobile.media.playlistcore.api.PlaylistItem
import org.valnoria.mobile.media.playlistcore.components.playlisthandler.PlaylistHandler

open class DefaultAudioFocusProvider<I : PlaylistItem>(context: Context) : AudioFocusProvider<I>,
    AudioManager.OnAudioFocusChangeListener {

    private val audioManager = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
        )
        .setOnAudioFocusChangeListener(this)
        .build()

    private var playlistHandler: PlaylistHandler<I>? = null
    private var hasFocus = false
    private var pausedForFocusLoss = false

    override fun setPlaylistHandler(playlistHandler: PlaylistHandler<I>) {
        this.playlistHandler = playlistHandler
    }

    override fun requestFocus(): Boolean {
        if (!hasFocus) {
            hasFocus = audioManager.requestAudioFocus(focusRequest) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        }
        return hasFocus
    }

    override fun abandonFocus(): Boolean {
        if (hasFocus) {
            hasFocus = audioManager.abandonAudioFocusRequest(focusRequest) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        }
        return !hasFocus
    }

    override fun onAudioFocusChange(focusChange: Int) {
        val handler = playlistHandler ?: return
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                hasFocus = true
                if (pausedForFocusLoss) {
                    pausedForFocusLoss = false
                    handler.play()
                }
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                if (handler.currentMediaPlayer?.isPlaying == true) {
                    pausedForFocusLoss = true
                    handler.pause(true)
                }
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                hasFocus = false
                pausedForFocusLoss = false
                handler.pause(false)
            }
        }
    }
}
