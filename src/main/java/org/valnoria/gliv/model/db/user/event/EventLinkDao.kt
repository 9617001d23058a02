/*
 * Queries EventLink rows by event id: one lists an event's links sorted by position, the other
 * removes them all at once.
 */
package org.valnoria.gliv.model.db.user.event

import androidx.room.Dao
import androidx.room.Query

import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.util.BaseDao

@Dao
interface EventLinkDao : BaseDao<EventLink> {

    /**
     * `index` is backquoted because INDEX is an SQL keyword.
     */
    @Query("select * from EventLink where eventId = :eventId order by `index`")
    suspend fun findByEvent(eventId: Uuid): List<EventLink>

    @Query("delete from EventLink where eventId = :eventId")
    suspend fun deleteByEvent(eventId: Uuid)
}
