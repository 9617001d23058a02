/*
 * Converts a snapshot to an event RSVP through EventService's companion helper.
 */
package org.valnoria.gliv.model.webservice.firebase

import com.google.firebase.firestore.DocumentSnapshot

internal fun EventService.rsvpOf(snapshot: DocumentSnapshot) =
    EventService.getAsEventRsvp(snapshot)
