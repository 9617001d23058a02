/*
 * Room queries over an event's links, returned in index order, plus a bulk delete per event.
 */
package org.valnoria.gliv.model.db.event

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.util.BaseDao

@Dao
interface EventLinkDao : BaseDao<EventLink> {

    /**
     * index is a SQL keyword, so it is quoted in backticks.
     */
    @Query("select * from EventLink where eventId = :eventId order by `index`")
    suspend fun findByEvent(eventId: Uuid): List<EventLink>

    @Query("select * from EventLink where eventId = :eventId order by `index`")
    fun findByEventFlow(eventId: Uuid): Flow<List<EventLink>>

    @Query("delete from EventLink where eventId = :eventId")
    suspend fun deleteByEvent(eventId: Uuid)
}
