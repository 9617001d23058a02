package org.valnoria.gliv.model.webservice.firebase

import co.touchlab.kermit.Logger
import kotlin.Unit

/**
 * On success, records one Firestore write under "postUpdate" and logs the map.
 */
internal class PostServiceResultLambda8(
  val `$service`: PostService,
  val `$map`: Map<*, Any?>,
) : (Void?) -> Unit {
    override fun invoke(result: Void?) {
        `$service`.firebaseLog.logFirestoreWrite("postUpdate")
        Logger.d("Sent ${`$map`}")
        return
    }
}
