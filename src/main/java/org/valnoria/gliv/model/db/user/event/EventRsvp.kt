/*
 * Stores one user's RSVP to one event as a Room row, with a status, a modification time and a
 * trashed flag.
 */
package org.valnoria.gliv.model.db.user.event

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import com.google.firebase.Timestamp
import java.util.Date
import org.valnoria.gliv.model.data.RsvpStatus
import org.valnoria.gliv.model.data.Uuid

/**
 * The composite key allows only one row per event and user pair. If no lastModified is passed, it
 * takes the time the object is built.
 */
@Entity(primaryKeys = ["eventId", "userId"])
@Keep
data class EventRsvp(
    val eventId: Uuid,
    val userId: Uuid,
    @ColumnInfo(index = true) val status: RsvpStatus,
    @ColumnInfo(index = true) val lastModified: Timestamp? = Timestamp(Date()),
    @ColumnInfo(index = true) val trashed: Boolean = false,
)
