/*
 * One user's RSVP to one event; the composite key allows a single row per event-user pair.
 */
package org.valnoria.gliv.model.db.event

import androidx.room.Entity
import com.google.firebase.Timestamp
import org.valnoria.gliv.model.data.RsvpStatus
import org.valnoria.gliv.model.data.Uuid

@Entity(
    tableName = "EventRsvp",
    primaryKeys = ["eventId", "userId"]
)
data class EventRsvp(
    val eventId: Uuid,
    val userId: Uuid,
    val status: RsvpStatus,
    val lastModified: Timestamp? = Timestamp.now(),
    val trashed: Boolean = false,
)
