package org.valnoria.gliv.model.db.user.event

import androidx.room.Dao
import androidx.room.Query
import com.google.firebase.Timestamp
import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.util.BaseDao

@Dao
interface EventDao : BaseDao<Event> {

    @Query("SELECT COUNT(*) FROM events")
    suspend fun countEvents(): Int

    /**
     * Unlike findFlow, this is a one-shot read and returns null when the id is absent.
     */
    @Query("SELECT * FROM events WHERE id = :id")
    suspend fun find(id: Uuid): Event?

    @Query("SELECT lastModified FROM events WHERE id = :id")
    fun findLastModified(id: Uuid): Timestamp?

    @Query("SELECT * FROM events WHERE id = :id")
    fun findFlow(id: Uuid): Flow<Event?>

    /**
     * Events starting exactly at since still count; LIMIT 1 after the ascending sort yields the
     * earliest, or null when none remain.
     */
    @Query("SELECT * FROM events WHERE ownerId = :ownerId AND trashed = 0 AND startDateTime >= :since ORDER BY startDateTime ASC LIMIT 1")
    suspend fun findNextNotification(ownerId: Uuid, since: Timestamp): EventNotification?

    @Query("SELECT * FROM events WHERE ownerId = :ownerId AND trashed = 0 AND startDateTime >= :start AND startDateTime < :end ORDER BY startDateTime ASC")
    suspend fun findNotifications(ownerId: Uuid, start: Timestamp, end: Timestamp): List<EventNotification>

    /**
     * Half-open window: start is included and end excluded, so adjacent windows never show an
     * event twice; trashed events are left out.
     */
    @Query("SELECT * FROM events WHERE trashed = 0 AND startDateTime >= :start AND startDateTime < :end ORDER BY startDateTime ASC")
    fun findScheduledFlow(start: Timestamp, end: Timestamp): Flow<List<Event>>

    @Query("SELECT * FROM events ORDER BY startDateTime ASC")
    fun findAllSortByStartDate(): Flow<List<Event>>

    @Query("DELETE FROM events WHERE id = :id")
    suspend fun deleteById(id: Uuid)

    /**
     * Trashed and untrashed events alike are removed; circle links are not touched here.
     */
    @Query("DELETE FROM events WHERE startDateTime < :date")
    suspend fun deleteByDate(date: Timestamp)

    @Query("SELECT * FROM events WHERE ownerId = :ownerId")
    suspend fun findByOwner(ownerId: Uuid): List<Event>

    /**
     * Returns the number of rows changed, so zero means no event has that id; a null ownerId
     * clears the owner.
     */
    @Query("UPDATE events SET ownerId = :ownerId WHERE id = :id")
    suspend fun updateOwnerId(id: Uuid, ownerId: Uuid?): Int
}
