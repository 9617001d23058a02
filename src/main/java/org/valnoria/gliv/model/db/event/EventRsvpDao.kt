/*
 * Room queries over RSVP rows by event or user, an in-place status change, and the newest
 * modification time.
 */
package org.valnoria.gliv.model.db.event

import androidx.room.Dao
import androidx.room.Query
import com.google.firebase.Timestamp
import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.model.data.RsvpStatus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.util.BaseDao

@Dao
interface EventRsvpDao : BaseDao<EventRsvp> {

    @Query("select * from EventRsvp where eventId = :eventId and userId = :userId")
    suspend fun findByEventAndUser(eventId: Uuid, userId: Uuid): EventRsvp?

    @Query(
        """
        update EventRsvp set status = :status
        where eventId = :eventId and userId = :userId
        and status != :status
        """
    )
    /**
     * Changes only an existing row whose status differs. It inserts nothing when no row exists and
     * leaves lastModified unchanged.
     */
    suspend fun update(eventId: Uuid, userId: Uuid, status: RsvpStatus)

    @Query("select * from EventRsvp where eventId = :eventId")
    suspend fun findByEvent(eventId: Uuid): List<EventRsvp>

    @Query("select * from EventRsvp where eventId = :eventId")
    fun findByEventFlow(eventId: Uuid): Flow<List<EventRsvp>>

    /**
     * A null userId matches no rows, so the Flow emits empty lists.
     */
    @Query("select * from EventRsvp where userId = :userId")
    fun findByUserFlow(userId: Uuid?): Flow<List<EventRsvp>>

    /**
     * Sorted newest first; Room takes the first row, giving the latest timestamp, or null for an
     * empty table.
     */
    @Query("select lastModified from EventRsvp order by lastModified desc")
    suspend fun findLastModified(): Timestamp?

    @Query("delete from EventRsvp where eventId = :eventId")
    suspend fun deleteByEvent(eventId: Uuid)
}
