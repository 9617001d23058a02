/*
 * On a successful post update, reports a postUpdate write through the service's firebaseLog, then
 * debug-logs the map that was sent.
 */
package org.valnoria.gliv.model.webservice.firebase

import co.touchlab.kermit.Logger

internal class PostUpdateSuccessListener(
  val service: PostService,
  val map: Map<*, Any?>,
) : (Void?) -> Unit {
    override fun invoke(result: Void?) {
        service.firebaseLog.logFirestoreWrite("postUpdate")
        Logger.d("Sent $map")
    }
}
