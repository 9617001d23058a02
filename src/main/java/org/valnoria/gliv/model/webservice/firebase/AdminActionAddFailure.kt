/*
 * Logs a failed admin action add as an error, with the exception and a fixed tag.
 */
package org.valnoria.gliv.model.webservice.firebase

import co.touchlab.kermit.Logger
import com.google.android.gms.tasks.OnFailureListener

internal class AdminActionAddFailure : OnFailureListener {
    override fun onFailure(exception: Exception) {
        Logger.e(exception) { "adminActionAdd" }
    }
}
