/*
 * Room entity for an organization inside a home unit circle, keyed by circle id plus org id.
 * parentId points to another org, or is null at the top.
 */
package org.valnoria.gliv.model.db.user.circles

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import org.valnoria.gliv.model.data.Uuid

@Entity(
    tableName = "org_unit_organization",
    primaryKeys = ["home_unit_circle_id", "id"],
    indices = [Index("home_unit_circle_id", "id")]
)
data class UnitOrg(
    @ColumnInfo(name = "home_unit_circle_id")
    val homeUnitCircleId: Uuid,
    val id: Uuid,
    val parentId: Uuid?,
    val name: String
)
