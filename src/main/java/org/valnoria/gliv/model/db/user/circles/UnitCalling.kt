/*
 * Defines the Room table UnitCalling, which links a user to a calling id within a home circle.
 */
package org.valnoria.gliv.model.db.user.circles

import androidx.room.ColumnInfo
import androidx.room.Entity
import org.valnoria.gliv.model.data.Uuid

/**
 * A row is unique per circle, user and calling. NOCASE collation makes ids that differ only in
 * letter case count as the same key.
 */
@Entity(primaryKeys = ["homeUnitCircleId","userId", "callingId"])
data class UnitCalling(
	@ColumnInfo(defaultValue = "", collate = ColumnInfo.NOCASE) val homeUnitCircleId: Uuid,
	@ColumnInfo(collate = ColumnInfo.NOCASE) val userId: Uuid,
	val callingId: Int,
	val callingName: String,
	val orgId: Uuid?,
)
