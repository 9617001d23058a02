/*
 * Room queries on the FeedPref table: a row count, a lookup by id, and lists ordered by sortOrder.
 * Each list is available either once through a suspend call or as a Flow that emits again whenever
 * the table changes.
 */
package org.valnoria.gliv.model.db.tag

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.model.data.EmphasisId
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.util.BaseDao

@Dao
interface FeedPrefDao: BaseDao<FeedPref> {

    @Query("SELECT COUNT() FROM FeedPref")
    suspend fun count(): Int

    @Query("SELECT * FROM FeedPref ORDER BY sortOrder")
    suspend fun findAll(): List<FeedPref>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM FeedPref WHERE id = :tagId")
    suspend fun find(tagId: Uuid): FeedPref?

    @Query("SELECT * FROM FeedPref ORDER BY sortOrder")
    fun findAllTagsFlow(): Flow<List<FeedPref>>

    /**
     * Selects only the id column, in the same sortOrder as the full-row queries.
     */
    @Query("SELECT id FROM FeedPref ORDER BY sortOrder")
    fun findAllTagIdsFlow(): Flow<List<EmphasisId>>
}
