/*
 * Success callback that records an rsvpDelete entry in the service's Firestore log.
 */
package org.valnoria.gliv.model.webservice.firebase

internal class RsvpDeleteSuccessLogger(private val service: EventService) : (Void?) -> Unit {
    override operator fun invoke(void: Void?) = service.firebaseLog.logFirestoreDelete("rsvpDelete")
}
