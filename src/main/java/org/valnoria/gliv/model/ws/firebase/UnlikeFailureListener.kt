/*
 * Logs a failed unlike as an error, with the post id in the message to show which post failed.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.android.gms.tasks.OnFailureListener
import org.valnoria.gliv.model.data.Uuid
import timber.log.Timber

/* ktlint-disable parameter-list-wrapping */
internal class UnlikeFailureListener(
    private val postId: Uuid
) : OnFailureListener
{
    override fun onFailure(it: Exception) = Timber.e(it, "Unliking $postId")
}
