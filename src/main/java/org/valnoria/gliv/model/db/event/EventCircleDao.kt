/*
 * Room queries over event-circle links, looked up by circle or by event, with one bulk delete per
 * event.
 */
package org.valnoria.gliv.model.db.event

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.util.BaseDao

@Dao
interface EventCircleDao : BaseDao<EventCircle> {

    @Query("select * from EventCircle where circleId = :circleId")
    suspend fun findByCircle(circleId: Uuid): List<EventCircle>

    @Query("select * from EventCircle where eventId = :eventId")
    suspend fun findByEvent(eventId: Uuid): List<EventCircle>

    /**
     * The Flow emits again whenever the EventCircle table changes, so observers see links added or
     * removed for this event.
     */
    @Query("select * from EventCircle where eventId = :eventId")
    fun findByEventFlow(eventId: Uuid): Flow<List<EventCircle>>

    /**
     * Not suspend and not a Flow, so the query runs synchronously on the calling thread and
     * returns each circle id once.
     */
    @Query("select distinct(circleId) from EventCircle")
    fun findAllCircles(): List<Uuid>

    @Query("delete from EventCircle where eventId = :eventId")
    suspend fun deleteByEvent(eventId: Uuid)
}
