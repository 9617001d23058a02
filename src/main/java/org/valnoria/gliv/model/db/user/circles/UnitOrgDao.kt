/*
 * Room DAO for a circle's organizations: it lists the children of one parent, streams all orgs of
 * a circle, or deletes them.
 */
package org.valnoria.gliv.model.db.user.circles

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.util.BaseDao

@Dao
interface UnitOrgDao : BaseDao<UnitOrg> {

    /**
     * In SQL, parentId = NULL is never true, so the extra clause lets a null argument match
     * top-level rows; find(c, null) returns the roots of circle c.
     */
    @Query("select * from org_unit_organization where home_unit_circle_id = :circleId and (parentId = :parentId or (parentId is null and :parentId is null))")
    suspend fun find(circleId: Uuid?, parentId: Uuid?): List<UnitOrg>

    @Transaction
    @Query("SELECT * FROM org_unit_organization WHERE home_unit_circle_id = :circleId")
    fun findFlow(circleId: Uuid): Flow<List<UnitOrg>>

    @Transaction
    @Query("DELETE FROM org_unit_organization WHERE home_unit_circle_id = :circleId")
    suspend fun deleteByCircleId(circleId: Uuid)
}
