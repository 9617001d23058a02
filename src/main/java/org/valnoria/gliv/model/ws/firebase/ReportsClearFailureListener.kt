/*
 * Logs a failed clearing of reports as an error, naming the post id so each failure shows its
 * post.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.android.gms.tasks.OnFailureListener
import org.valnoria.gliv.model.data.Uuid
import timber.log.Timber

/* ktlint-disable parameter-list-wrapping */
internal class ReportsClearFailureListener(private val postId: Uuid) : OnFailureListener
{
    override fun onFailure(it: Exception) = Timber.e(it, "Clearing reports on $postId")
}
