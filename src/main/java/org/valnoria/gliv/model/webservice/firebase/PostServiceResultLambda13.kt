package org.valnoria.gliv.model.webservice.firebase

import co.touchlab.kermit.Logger
import kotlin.Unit

/**
 * Success callback for postArchive; logs only at verbose level.
 */
internal class PostServiceResultLambda13(
  val `$postId`: String,
  val `$threadId`: String,
) : (Void?) -> Unit {
    override fun invoke(result: Void?) {
        Logger.v("postArchive(${`$postId`}, ${`$threadId`}) archive note")
        return
    }
}
