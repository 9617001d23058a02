/*
 * Room DAO for circle members, scoped by home unit circle: one query matches members to a calling,
 * and the others watch, probe or clear every member row of a circle.
 */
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
     * Members of the circle who hold the calling in the organization.
     */
    @Query("select m.* from UnitCalling c left join UnitMember m on c.userId = m.UserId where m.homeUnitCircleId = :homeUnitCircleId and c.orgId = :orgId and c.callingId = :callingId")
    suspend fun find(homeUnitCircleId: Uuid?, orgId: Uuid?, callingId: Int): List<UnitMember>

    /**
     * Emits the circle's full member list again whenever Room sees the table change; callings stay
     * empty because that field is ignored by Room.
     */
    @Transaction
    @Query("SELECT * FROM org_unit_member WHERE home_unit_circle_id = :circleId")
    fun findFlow(circleId: Uuid): Flow<List<UnitMember>>

    /**
     * LIMIT 1 with no ORDER BY returns any one row; null means the circle has no stored members.
     */
    @Transaction
    @Query("SELECT * FROM org_unit_member WHERE home_unit_circle_id = :circleId LIMIT 1")
    suspend fun findAny(circleId: Uuid): UnitMember?

    @Transaction
    @Query("DELETE FROM org_unit_member WHERE home_unit_circle_id = :circleId")
    suspend fun deleteByCircleId(circleId: Uuid)
}
