package org.valnoria.gliv.model.db.user.event

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.google.firebase.Timestamp
import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.model.data.Uuid

@Dao
interface EventCircleDao {
    /**
     * An event counts as past when its end is before timestamp, or, with no end, its start;
     * newest first. findUpcomingEventsByCircle takes the rest, so each event lands in one list.
     */
    @Query(
        """
        select e.* from EventCircle ec left join Event e on e.id = ec.eventId 
        where ec.circleId = :circleId 
        and e.trashed = 0
        and (
            (e.endDateTime < :timestamp)
            or
            (e.endDateTime is null and e.startDateTime < :timestamp)
        )
        order by e.startDateTime desc
        """
    )
    fun findPastEventsByCircle(circleId: Uuid, timestamp: Timestamp?): Flow<List<Event>>

    @Query(
        """
        select e.* from EventCircle ec left join Event e on e.id = ec.eventId
        where ec.circleId = :circleId
        and e.trashed = 0
        and (
            (e.endDateTime >= :timestamp)
            or
            (e.endDateTime is null and e.startDateTime >= :timestamp)
        )
        order by e.startDateTime asc            
        """
    )
    fun findUpcomingEventsByCircle(circleId: Uuid, timestamp: Timestamp?): Flow<List<Event>>

    @Query("select * from EventCircle where eventId = :eventId order by circleName")
    suspend fun findByEvent(eventId: Uuid?): List<EventCircle>

    @Query("select * from EventCircle where circleId = :circleId")
    suspend fun findByCircle(circleId: Uuid?): List<EventCircle>

    /**
     * Removes every circle link of the event; the Event row itself stays.
     */
    @Query("delete from EventCircle where eventId = :eventId")
    suspend fun deleteByEvent(eventId: Uuid?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(circle: EventCircle)

    @Delete
    suspend fun delete(circle: EventCircle)
}
