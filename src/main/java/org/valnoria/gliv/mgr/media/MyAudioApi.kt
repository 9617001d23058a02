/*
 * Audio player that lets callers register extra completion listeners, notified in registration
 * order after the base completion handling.
 */
package org.valnoria.gliv.mgr.media

import android.content.Context
import android.media.MediaPlayer

import org.valnoria.mobile.media.playlistcore.api.player.AudioApi

class MyAudioApi(context: Context) : AudioApi<MediaItem>(context) {

    private val completionListeners = mutableListOf<MediaPlayer.OnCompletionListener>()
    fun addCompletionListener(listener: MediaPlayer.OnCompletionListener) {
        completionListeners.add(listener)
    }

    fun removeCompletionListener(listener: MediaPlayer.OnCompletionListener) {
        completionListeners.remove(listener)
    }

    public override fun onCompletion() {
        super.onCompletion()
        completionListeners.forEach {
            // Listeners receive null instead of a player, so they must not use the argument.
            it.onCompletion(null)
        }
    }
}
