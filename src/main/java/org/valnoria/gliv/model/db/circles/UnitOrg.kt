/*
 * Room entity for an org within a circle; id is unique only per homeUnitCircleId, and parentId
 * points to a parent org.
 */
package org.valnoria.gliv.model.db.circles

import androidx.room.ColumnInfo
import androidx.room.Entity
import org.valnoria.gliv.model.data.Uuid

@Entity(
    tableName = "unitOrgs",
    primaryKeys = ["homeUnitCircleId", "id"]
)
data class UnitOrg(
    @ColumnInfo(index = true)
    val homeUnitCircleId: Uuid,
    val id: Uuid,
    val parentId: Uuid?,
    val name: String,
)
