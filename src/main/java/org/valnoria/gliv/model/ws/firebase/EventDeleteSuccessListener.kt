/*
 * Handles a successful delete task by recording a Firestore delete labelled "rsvpDelete" through
 * the service's firebaseLog; the Void result is ignored.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.android.gms.tasks.OnSuccessListener
import org.valnoria.gliv.model.data.Uuid

internal class EventDeleteSuccessListener<TResult>(
    private val service: EventService,
    private val eventId: Uuid
) : OnSuccessListener<Void> {

    override fun onSuccess(v: Void?) {
        service.firebaseLog.logFirestoreDelete("rsvpDelete")
    }
}
