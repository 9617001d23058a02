/*
 * Success callback that passes the tag rsvpSet to the service's logFirestoreDelete.
 */
package org.valnoria.gliv.model.webservice.firebase

internal class RsvpSetSuccessLogger(private val service: EventService) : (Void?) -> Unit {
    override operator fun invoke(void: Void?) = service.firebaseLog.logFirestoreDelete("rsvpSet")
}
