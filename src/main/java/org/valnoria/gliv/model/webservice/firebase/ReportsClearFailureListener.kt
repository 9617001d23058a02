/*
 * Error-logs a failed clearing of one post's reports, naming the post id and attaching the
 * exception.
 */
package org.valnoria.gliv.model.webservice.firebase

import co.touchlab.kermit.Logger
import com.google.android.gms.tasks.OnFailureListener

internal class ReportsClearFailureListener(
  val postId: String,
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        Logger.e("Clearing reports on $postId", exception)
    }
}
