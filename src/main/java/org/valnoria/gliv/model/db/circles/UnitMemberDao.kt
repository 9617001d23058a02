/*
 * Room queries for unit_member rows, each scoped by homeUnitCircleId: findFlow re-emits a circle's
 * members when the table changes, and find matches one individualNumber in a circle, returning an
 * empty list when nothing matches.
 */
package org.valnoria.gliv.model.db.circles

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.util.BaseDao

@Dao
interface UnitMemberDao : BaseDao<UnitMember> {

    @Query("SELECT * FROM unit_member WHERE homeUnitCircleId = :homeUnitCircleId")
    fun findFlow(homeUnitCircleId: Uuid): Flow<List<UnitMember>>

    @Query("DELETE FROM unit_member WHERE homeUnitCircleId = :homeUnitCircleId")
    suspend fun deleteByCircleId(homeUnitCircleId: Uuid)

    @Query("SELECT * FROM unit_member WHERE homeUnitCircleId = :homeUnitCircleId AND individualNumber = :callingId")
    suspend fun find(homeUnitCircleId: Uuid, callingId: Int): List<UnitMember>
}
