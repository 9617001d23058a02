package org.valnoria.gliv.model.webservice.firebase

import co.touchlab.kermit.Logger
import kotlin.Unit

/**
 * Success callback for responsesDelete; it only logs the ids at debug level.
 */
internal class PostServiceResultLambda19(
  val `$postId`: String,
  val `$threadId`: String,
) : (Void?) -> Unit {
    override fun invoke(result: Void?) {
        Logger.d("responsesDelete(${`$postId`}, ${`$threadId`})")
        return
    }
}
