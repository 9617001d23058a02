/*
 * Stateless singleton failure callback that logs the exception of a memberLeaveAll task as an
 * error.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.android.gms.tasks.OnFailureListener
import timber.log.Timber

internal object MemberLeaveAllFailureListener : OnFailureListener {
    override fun onFailure(exception: Exception) {
        Timber.e(exception, "memberLeaveAll")
    }
}
