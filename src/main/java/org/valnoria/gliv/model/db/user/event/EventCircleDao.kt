package org.valnoria.gliv.model.db.user.event

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.google.firebase.Timestamp
import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.util.BaseDao

@Dao
interface EventCircleDao : BaseDao<EventCircle> {
    /**
     * The inner query aliases eventId as event_id so the outer select can expose it as id without
     * clashing with events.id; upcoming includes events starting exactly at timestamp.
     */
    @Transaction
    @Query(
        """
SELECT event_id AS id, x.creationDate, x.lastModified, x.ownerId, x.preferredName, title, location, address, latitude, longitude, startDateTime, endDateTime, x.reminder, circleName, iconName, postId, x.purpose, x.renditions, x.trashed
FROM (
    SELECT event_circles.eventId AS event_id, *
    FROM event_circles
    JOIN events on event_circles.eventId = events.id
    WHERE events.trashed = 0 AND event_circles.circleId = :circleId AND events.startDateTime >= :timestamp
) AS x
ORDER BY startDateTime ASC
"""
    )
    fun findUpcomingEventsByCircle(circleId: Uuid, timestamp: Timestamp): Flow<List<EventWithCircles>>

    /**
     * Mirrors findUpcomingEventsByCircle with strict less-than, so each event lands in exactly one
     * of the two lists, newest first.
     */
    @Transaction
    @Query(
        """
SELECT event_id AS id, x.creationDate, x.lastModified, x.ownerId, x.preferredName, title, location, address, latitude, longitude, startDateTime, endDateTime, x.reminder, circleName, iconName, postId, x.purpose, x.renditions, x.trashed
FROM (
    SELECT event_circles.eventId AS event_id, *
    FROM event_circles 
    JOIN events on event_circles.eventId = events.id
    WHERE events.trashed = 0 AND event_circles.circleId = :circleId AND events.startDateTime < :timestamp
) AS x
ORDER BY startDateTime DESC
"""
    )
    fun findPastEventsByCircle(circleId: Uuid, timestamp: Timestamp): Flow<List<EventWithCircles>>

    /**
     * Aliasing eventId as id fills the id column that EventWithCircle expects.
     */
    @Transaction
    @Query("SELECT eventId as id, * FROM event_circles WHERE eventId = :eventId")
    suspend fun findByEvent(eventId: Uuid): List<EventWithCircle>

    @Query("SELECT * FROM event_circles WHERE circleId = :circleId")
    suspend fun findByCircle(circleId: Uuid): List<EventCircle>

    /**
     * Removes every circle link of the event; the events row itself stays.
     */
    @Query("DELETE FROM event_circles WHERE eventId = :eventId")
    suspend fun deleteByEvent(eventId: Uuid)
}
