/*
 * Room DAO for unit_calling, adding lookups by user or circle and a delete by circle to the
 * inherited BaseDao operations.
 */
package org.valnoria.gliv.model.db.circles

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.util.BaseDao

@Dao
interface UnitCallingDao : BaseDao<UnitCalling> {
    @Query("SELECT * FROM unit_calling WHERE userId = :userId")
    suspend fun find(userId: Uuid): List<UnitCalling>

    /**
     * Matches on userId alone, so a member's callings stored under other circles are returned too.
     * The Flow reads unit_member as well, so it can emit again when either table changes.
     */
    @Query("SELECT * FROM unit_calling WHERE userId IN (SELECT userId FROM unit_member WHERE homeUnitCircleId = :homeUnitCircleId)")
    fun findFlow(homeUnitCircleId: Uuid): Flow<List<UnitCalling>>

    /**
     * Rows are removed by circle only, so the same user's callings in other circles stay.
     */
    @Query("DELETE FROM unit_calling WHERE homeUnitCircleId = :homeUnitCircleId")
    suspend fun deleteByCircleId(homeUnitCircleId: Uuid)
}
