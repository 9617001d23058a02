/*
 * Room entity for events whose defaults give a new Event a fresh Uuid, creation and modification
 * times of now, and a one-hour slot. The start and end are stored as Timestamps and converted
 * through LocalDateTime to compute defaults and the effective end.
 */
package org.valnoria.gliv.model.db.user.event

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.firebase.Timestamp
import java.time.temporal.ChronoUnit
import java.util.Date
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toKotlinLocalDateTime
import org.valnoria.gliv.model.data.ReminderDefaults
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.util.ext.now
import org.valnoria.gliv.util.ext.plus
import org.valnoria.gliv.util.ext.toLocalDate
import org.valnoria.gliv.util.ext.toLocalDateTime
import org.valnoria.gliv.util.ext.toTimestamp
import org.valnoria.mobile.ext.atEndOfDay

/**
 * Start example: at 14:20 truncation gives 14:00 and then 15:00, and at exactly 14:00 it also
 * gives 15:00. The endDateTime default uses the start actually passed, so a custom start still
 * gets one hour unless an end is given.
 */
@Entity(tableName = "events")
data class Event(
    @PrimaryKey
    val id: Uuid = Uuid(),
    val creationDate: Timestamp = Timestamp(Date()),
    val lastModified: Timestamp = Timestamp(Date()),
    val ownerId: Uuid? = null,
    val preferredName: String? = null,
    val title: String = "",
    val purpose: String? = null,
    val location: String? = null,
    val address: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    // Defaults to the next full hour, lasting one hour
    val startDateTime: Timestamp = LocalDateTime.now().toJavaLocalDateTime().truncatedTo(ChronoUnit.HOURS).plusHours(1).toKotlinLocalDateTime().toTimestamp(),
    val endDateTime: Timestamp? = startDateTime.toLocalDateTime().plus(1.toDuration(DurationUnit.HOURS)).toTimestamp(),
    val reminder: Int? = ReminderDefaults.DEFAULT.minutesBefore,
    val renditions: String? = null,
    val trashed: Boolean = false,
) {
    /**
     * With no end, the event runs until atEndOfDay of its start date, so a 14:00 start with a null
     * end lasts through that day.
     */
    val effectiveEnd: LocalDateTime
        get() = endDateTime?.toLocalDateTime() ?: startDateTime.toLocalDate().atEndOfDay()
}
