/*
 * Logs any failure of a report response task as an error, tagged respondReport.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.android.gms.tasks.OnFailureListener
import timber.log.Timber

/* ktlint-disable parameter-list-wrapping */
data object ReportFailureListener : OnFailureListener
{
    override fun onFailure(it: Exception) = Timber.e(it, "respondReport")
}
