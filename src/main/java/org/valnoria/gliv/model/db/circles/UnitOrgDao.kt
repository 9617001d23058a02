/*
 * Room queries over unitOrgs for one circle: findFlow lists the children of parentId, or top-level
 * orgs by default, and re-emits when the table changes.
 */
package org.valnoria.gliv.model.db.circles

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.util.BaseDao

@Dao
interface UnitOrgDao : BaseDao<UnitOrg> {

    // IS also matches a null parentId (top-level orgs)
    @Query("SELECT * FROM unitOrgs WHERE homeUnitCircleId = :homeUnitCircleId AND parentId IS :parentId")
    fun findFlow(homeUnitCircleId: Uuid, parentId: Uuid? = null): Flow<List<UnitOrg>>

    /**
     * Removes every org of the circle, whatever its parent.
     */
    @Query("DELETE FROM unitOrgs WHERE homeUnitCircleId = :homeUnitCircleId")
    suspend fun deleteByCircleId(homeUnitCircleId: Uuid)
}
