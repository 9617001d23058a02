/*
 * Video player wrapper that forwards completion and error events to replaceable callbacks, which
 * are no-ops by default; onError still returns the base class's result.
 */
package org.valnoria.gliv.media

import org.valnoria.mobile.media.exomedia.ui.widget.VideoView
import org.valnoria.mobile.media.playlistcore.api.player.VideoApi

class MyVideoApi(
    videoView: VideoView
) : VideoApi<MediaItem>(videoView) {

    var onCompletionListener: () -> Unit = {}
    var onErrorListener: () -> Unit = {}

    override fun onCompletion() {
        onCompletionListener()
    }

    override fun onError(e: Exception): Boolean {
        onErrorListener()
        return super.onError(e)
    }
}
