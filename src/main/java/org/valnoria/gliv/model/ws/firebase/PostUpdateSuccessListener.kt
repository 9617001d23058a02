/*
 * On a successful post update, records a Firestore write named postUpdate in the service's log,
 * then writes the sent map to the debug log.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.android.gms.tasks.OnSuccessListener
import kotlin.coroutines.Continuation
import timber.log.Timber

class PostUpdateSuccessListener(
    private val map: Map<*, *>,
    private val service: CircleService,
    private val continuation: Continuation<*>,
    private val modify: Function2<*, *, *>
) : OnSuccessListener<Void?> {
    override fun onSuccess(t: Void?) {
        service.firebaseLog.logFirestoreWrite("postUpdate")
        Timber.d("Sent $map")
    }
}
