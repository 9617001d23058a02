/*
 * Function object that, given a circle id, returns a flow over the rsvps collection filtered by
 * its fixed event id, with each result handed to an RsvpsFlowCollector built from the service.
 */
package org.valnoria.gliv.model.webservice.firebase

import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.webservice.firebase.util.queryCollectionFlow

class EventServiceRsvpsFlowLambda(
    private val service: EventService,
    private val eventId: String,
) : (Uuid) -> Flow<*> {

    override fun invoke(circleId: Uuid) =
        service.db.collection("rsvps")
            .whereEqualTo("eventId", eventId)
            .queryCollectionFlow(callerTag = "rsvpsGetFlow", callback = RsvpsFlowCollector(service))
}
