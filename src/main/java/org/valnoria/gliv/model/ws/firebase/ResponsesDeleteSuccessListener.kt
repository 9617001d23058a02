/*
 * Task success callback that logs a completed response deletion at debug level, naming the circle
 * and post; the task result is ignored.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.android.gms.tasks.OnSuccessListener
import org.valnoria.gliv.model.data.Uuid
import timber.log.Timber

class ResponsesDeleteSuccessListener<TResult> internal constructor(
    private val circleId: Uuid,
    private val postId: Uuid
) : OnSuccessListener<Void?> {
    override fun onSuccess(unused: Void?) {
        Timber.d("responsesDelete($circleId, $postId)")
    }
}
