/*
 * Room queries over UnitCalling, each filtered by home circle id, for bulk delete and lookup.
 */
package org.valnoria.gliv.model.db.user.circles

import androidx.room.Dao
import androidx.room.Query
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.util.BaseDao

@Dao
interface UnitCallingDao : BaseDao<UnitCalling> {

    /**
     * Removes every row for the circle and leaves other circles untouched.
     */
    @Query("DELETE FROM UnitCalling WHERE homeUnitCircleId = :circleId")
    suspend fun deleteByCircleId(circleId: Uuid)

    @Query("SELECT * FROM UnitCalling WHERE homeUnitCircleId = :circleId")
    suspend fun find(circleId: Uuid): List<UnitCalling>

    /**
     * SQL "=" never matches NULL, so rows whose orgId is null are never returned here.
     */
    @Query("SELECT * FROM UnitCalling WHERE homeUnitCircleId = :circleId AND orgId = :orgId")
    suspend fun findByOrg(circleId: Uuid, orgId: Uuid): List<UnitCalling>
}
