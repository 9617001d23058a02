/*
 * A listener task that runs after a set-media-items future completes and passes its result into
 * the service's play state through PlayStateFromSession.
 */
package org.valnoria.mobile.media

import androidx.media3.session.MediaSession
import com.google.common.util.concurrent.ListenableFuture

public class PlaybackResumptionRunnable(
    private val future: ListenableFuture<MediaSession.MediaItemsWithStartPosition>,
    private val service: MediaService,
    private val session: MediaSession,
) : java.lang.Runnable {
    public override fun run() {
        // If the future failed, get() throws an ExecutionException, so the play state is not
        // updated in that case.
        val position = this.future.get()
        this.service.playerApi.update(PlayStateFromSession(position, this.session))
    }
}
