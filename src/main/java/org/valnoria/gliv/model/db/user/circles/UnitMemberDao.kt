package org.valnoria.gliv.model.db.user.circles

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.util.BaseDao

@Dao
interface UnitMemberDao : BaseDao<UnitMember> {

    /**
     * Both key columns are matched, so at most one row can come back; the trailing parameter is
     * not used by the query.
     */
    @Transaction
    @Query("SELECT * FROM org_unit_member WHERE home_unit_circle_id = :circleId AND user_id = :userId LIMIT 1")
    suspend fun find(circleId: Uuid, userId: String, unused: Int = 0): UnitMember?

    @Transaction
    @Query("SELECT * FROM org_unit_member WHERE home_unit_circle_id = :circleId")
    fun findFlow(circleId: Uuid): Flow<List<UnitMember>>

    /**
     * Returns an arbitrary member of the circle, or null when the circle has none.
     */
    @Transaction
    @Query("SELECT * FROM org_unit_member WHERE home_unit_circle_id = :circleId LIMIT 1")
    suspend fun findAny(circleId: Uuid): UnitMember?

    @Transaction
    @Query("DELETE FROM org_unit_member WHERE home_unit_circle_id = :circleId")
    suspend fun deleteByCircleId(circleId: Uuid)
}
