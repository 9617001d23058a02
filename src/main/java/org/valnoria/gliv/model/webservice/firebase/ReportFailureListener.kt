/*
 * Error-logs any failed report response under the fixed respondReport tag, and keeps no report
 * identity.
 */
package org.valnoria.gliv.model.webservice.firebase

import co.touchlab.kermit.Logger
import com.google.android.gms.tasks.OnFailureListener

internal class ReportFailureListener : OnFailureListener {
    override fun onFailure(exception: Exception) {
        Logger.e("respondReport", exception)
    }
}
