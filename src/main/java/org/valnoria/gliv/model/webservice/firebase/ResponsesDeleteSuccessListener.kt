/*
 * Success callback for response deletion that only debug-logs the post and thread ids and ignores
 * the Void result.
 */
package org.valnoria.gliv.model.webservice.firebase

import co.touchlab.kermit.Logger

internal class ResponsesDeleteSuccessListener(
  val postId: String,
  val threadId: String,
) : (Void?) -> Unit {
    override fun invoke(result: Void?) {
        Logger.d("responsesDelete($postId, $threadId)")
    }
}
