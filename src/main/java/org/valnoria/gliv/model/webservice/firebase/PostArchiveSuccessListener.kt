/*
 * Success callback for the archive-note step that only verbose-logs the post and thread ids and
 * ignores the Void result.
 */
package org.valnoria.gliv.model.webservice.firebase

import co.touchlab.kermit.Logger

internal class PostArchiveSuccessListener(
  val postId: String,
  val threadId: String,
) : (Void?) -> Unit {
    override fun invoke(result: Void?) {
        Logger.v("postArchive($postId, $threadId) archive note")
    }
}
