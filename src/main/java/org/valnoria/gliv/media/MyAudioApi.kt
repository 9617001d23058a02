/*
 * Lets other code register MediaPlayer completion listeners on the playlist library's audio
 * player. The listeners run after the base class has handled completion. They are called in the
 * order they were added and receive a null MediaPlayer.
 */
package org.valnoria.gliv.media

import android.content.Context
import android.media.MediaPlayer
import org.valnoria.mobile.media.playlistcore.api.player.AudioApi

class MyAudioApi(context: Context) : AudioApi<MediaItem>(context) {

    private var completionListeners: MutableList<MediaPlayer.OnCompletionListener> = mutableListOf()

    fun addCompletionListener(listener: MediaPlayer.OnCompletionListener) {
        // Duplicates are kept, so a listener added twice runs twice until it is removed twice.
        completionListeners.add(listener)
    }

    fun removeCompletionListener(listener: MediaPlayer.OnCompletionListener) {
        completionListeners.remove(listener)
    }

    override fun onCompletion() {
        super.onCompletion()
        completionListeners.forEach {
            it.onCompletion(null)
        }
    }

}
