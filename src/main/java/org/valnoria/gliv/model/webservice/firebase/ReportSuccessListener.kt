/*
 * On success, debug-logs that reports were updated, then reports a respondReport write through the
 * service's firebaseLog.
 */
package org.valnoria.gliv.model.webservice.firebase

import co.touchlab.kermit.Logger

internal class ReportSuccessListener(
  val service: PostService,
) : (Void?) -> Unit {
    override fun invoke(result: Void?) {
        Logger.d("Updated reports")
        service.firebaseLog.logFirestoreWrite("respondReport")
    }
}
