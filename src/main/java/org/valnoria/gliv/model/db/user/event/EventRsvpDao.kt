/*
 * Room queries that read, observe and delete RSVP rows by event or by user, on top of the shared
 * BaseDao operations.
 */
package org.valnoria.gliv.model.db.user.event

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.util.BaseDao

@Dao
interface EventRsvpDao : BaseDao<EventRsvp> {
    @Query("SELECT * FROM EventRsvp where eventId = :eventId")
    suspend fun findByEvent(eventId: Uuid): List<EventRsvp>

    @Query("DELETE FROM EventRsvp where eventId = :eventId")
    suspend fun deleteByEvent(eventId: Uuid)

    /**
     * Runs the same query as findByEvent, but as a Flow that Room emits again whenever the
     * EventRsvp table changes.
     */
    @Query("SELECT * FROM EventRsvp where eventId = :eventId")
    fun flowByEvent(eventId: Uuid): Flow<List<EventRsvp>>

    @Query("SELECT * FROM EventRsvp where userId = :userId")
    fun findByUserFlow(userId: Uuid): Flow<List<EventRsvp>>
}
