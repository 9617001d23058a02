/*
 * Forwards video completion and error events to two assignable callbacks, each a no-op by default.
 */
package org.valnoria.gliv.mgr.media

import org.valnoria.mobile.media.exomedia.ui.widget.VideoView
import org.valnoria.mobile.media.playlistcore.api.player.VideoApi

class MyVideoApi(videoView: VideoView) : VideoApi<MediaItem?>(videoView) {
    var onCompletionListener = {}
    var onErrorListener = {}
    override fun onCompletion() {
        onCompletionListener()
    }

    override fun onError(e: Exception): Boolean {
        onErrorListener()
        return super.onError(e)
    }
}
