package org.valnoria.gliv.model.webservice.firebase

import co.touchlab.kermit.Logger
import kotlin.Unit

/**
 * On success, records one Firestore write under "respondReport".
 */
internal class PostServiceResultLambda5(
  val `$service`: PostService,
) : (Void?) -> Unit {
    override fun invoke(result: Void?) {
        Logger.d("Updated reports")
        `$service`.firebaseLog.logFirestoreWrite("respondReport")
        return
    }
}
