/*
 * Stateless singleton success callback that logs a debug line when a memberLeaveAll task succeeds;
 * the Void result is ignored.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.android.gms.tasks.OnSuccessListener
import timber.log.Timber

internal object MemberLeaveAllSuccessListener : OnSuccessListener<Void> {
    override fun onSuccess(result: Void?) {
        Timber.d("memberLeaveAll")
    }
}
