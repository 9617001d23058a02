/*
 * Room entity for an event with an optional owner and Firebase Timestamps; its defaults make a
 * bare Event() a fresh untitled event.
 */
package org.valnoria.gliv.model.db.event

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.firebase.Timestamp
import java.time.LocalDateTime
import org.valnoria.gliv.model.data.OccurrenceOwner
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.ext.roundUpToHour
import org.valnoria.gliv.model.data.ext.toLocalDateTime
import org.valnoria.gliv.model.data.ext.toTimestamp

/**
 * Defaults give a new id and stamp creation and modification with the current time. The
 * endDateTime default is derived from the startDateTime argument, so passing only a start still
 * gives a one-hour event.
 */
@Entity(tableName = "events")
data class Event(
    @PrimaryKey val id: Uuid = Uuid(),
    val creationDate: Timestamp = Timestamp.now(),
    val lastModified: Timestamp = Timestamp.now(),
    @ColumnInfo(index = true)
    val ownerId: Uuid? = null,
    val preferredName: String? = null,
    val title: String = "",
    val purpose: String? = null,
    val location: String? = null,
    val address: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val startDateTime: Timestamp = defaultStartDateTime,
    val endDateTime: Timestamp? = startDateTime.toLocalDateTime().plusHours(1).toTimestamp(),
    val reminder: Int? = null,
    val renditions: String? = null,
    val trashed: Boolean = false,
) : OccurrenceOwner {
    companion object {
        /**
         * A getter, so each access reads the clock again and passes it through roundUpToHour.
         */
        val defaultStartDateTime: Timestamp
            get() {
                val time = LocalDateTime.now()
                return time.roundUpToHour().toTimestamp()
            }
    }
}
