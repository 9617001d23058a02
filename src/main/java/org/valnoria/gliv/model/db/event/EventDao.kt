/*
 * Room queries over the Event table. Several of them share SQL fragments from the companion
 * object. EVENT_PLUS attaches the given user's RSVP status to each event, and IS_UPCOMING filters
 * against the device's current local time. Queries that use EVENT_PLUS must bind a userId
 * parameter.
 */
package org.valnoria.gliv.model.db.event

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.google.firebase.Timestamp
import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.model.data.EventPlus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.util.BaseDao

@Dao
interface EventDao : BaseDao<Event> {

    /**
     * A null userId matches no rows, since SQL equality with null is never true.
     */
    @Query("select * from Event where ownerId = :userId")
    suspend fun findAll(userId: Uuid?): List<Event>

    @Query("select * from Event where id = :eventId")
    suspend fun find(eventId: Uuid): Event?

    @Query("select * from Event where id = :eventId")
    fun findFlow(eventId: Uuid): Flow<Event?>

    @Query("delete from Event where id = :eventId")
    suspend fun deleteById(eventId: Uuid)

    /**
     * Returns the newest lastModified among the user's events, or null when the user has none.
     */
    @Query("select lastModified from Event where ownerId = :userId order by lastModified desc limit 1")
    fun findLastModified(userId: Uuid?): Timestamp?

    @Query("select count(1) from Event")
    suspend fun countEvents(): Int

    /**
     * Moves every event from one owner id to another in a single statement.
     */
    @Query("update Event set ownerId = :currentUserId where ownerId = :previousUserId")
    suspend fun updateOwnerId(previousUserId: Uuid, currentUserId: Uuid)

    companion object {

        // The current local time as text, to the minute, in year-month-dayThour:minute form.
        private const val localDateTime = "strftime('%Y-%m-%dT%H:%M', 'now', 'localtime')"

        // An event counts as upcoming if it starts or ends now or later, or has no end; an event
        // that started yesterday with no end still qualifies.
        private const val IS_UPCOMING =
            "(startDateTime >= $localDateTime or endDateTime >= $localDateTime or endDateTime is null)"

        // The left join keeps events that have no RSVP from this user and reports 'NONE' for them.
        // A null userId therefore yields 'NONE' for every event.
        private const val EVENT_PLUS = """
            select e.*, ifnull(er.status, 'NONE') rsvpStatus
                from Event e left join EventRsvp er on er.eventId = e.id and er.userId = :userId"""
    }

    /**
     * The range is half-open: events starting exactly at endTime are excluded.
     */
    @Query(
        """
        $EVENT_PLUS
        where e.startDateTime >= :startTime and e.startDateTime < :endTime
        group by e.id
        order by e.startDateTime desc
        """
    )
    suspend fun findNotifications(
        userId: Uuid?,
        startTime: Timestamp?,
        endTime: Timestamp?,
    ): List<EventPlus>

    @Query(
        """
            $EVENT_PLUS
            where e.startDateTime >= :startTime and e.startDateTime < :endTime
            group by e.id
            order by e.startDateTime desc
        """
    )
    /**
     * Runs the same SQL as findNotifications.
     */
    suspend fun findScheduled(
        userId: Uuid?,
        startTime: Timestamp?,
        endTime: Timestamp?,
    ): List<EventPlus>

    /**
     * Returns plain events without RSVP status. The Flow re-emits whenever Event changes.
     */
    @Transaction
    @Query(
        """
            select * from Event
            where startDateTime >= :startTime and startDateTime < :endTime
            order by startDateTime desc
        """
    )
    fun findScheduledFlow(
        startTime: Timestamp?,
        endTime: Timestamp?,
    ): Flow<List<Event>>

    @Transaction
    @Query(
        """
        $EVENT_PLUS
        where $IS_UPCOMING
        group by e.id
        order by e.startDateTime desc
        """
    )
    fun findEventsFlow(
        userId: Uuid?,
    ): Flow<List<EventPlus>>

    @Query(
        """
        $EVENT_PLUS
        where e.id = :eventId
        """
    )
    /**
     * Returns null when no event has this id.
     */
    suspend fun findPlus(eventId: Uuid, userId: Uuid?): EventPlus?

    @Query(
        """
        $EVENT_PLUS
        where (e.ownerId != :userId or e.ownerIsPublic = 1)
        and e.startDateTime > :timestamp
        and $IS_UPCOMING
        group by e.id
        order by e.startDateTime asc
        """
    )
    /**
     * Room maps only the first row, so the result is the earliest-starting upcoming event after
     * timestamp that is not the user's own or is public.
     */
    suspend fun findNextNotification(userId: Uuid?, timestamp: Timestamp?): Event?
}
