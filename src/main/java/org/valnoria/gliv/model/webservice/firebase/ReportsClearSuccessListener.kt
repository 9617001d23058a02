/*
 * A success callback for clearing a post's reports: it logs the post id and records one Firestore
 * write.
 */
package org.valnoria.gliv.model.webservice.firebase

import co.touchlab.kermit.Logger

internal class ReportsClearSuccessListener(
  val service: PostService,
  val postId: String,
) : (Void?) -> Unit {
    override fun invoke(result: Void?) {
        Logger.d("Cleared reports on $postId")
        service.firebaseLog.logFirestoreWrite("respondReportsClear")
    }
}
