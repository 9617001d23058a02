/*
 * Writes a debug log once the archive-note write succeeds; the Void result is ignored and only the
 * ids are logged.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.android.gms.tasks.OnSuccessListener
import org.valnoria.gliv.model.data.Uuid
import timber.log.Timber

class PostArchiveSuccessListener(
    private val circleId: Uuid,
    private val postId: Uuid
) : OnSuccessListener<Void?> {
    override fun onSuccess(t: Void?) {
        Timber.d("postArchive($circleId, $postId) archive note")
    }
}
