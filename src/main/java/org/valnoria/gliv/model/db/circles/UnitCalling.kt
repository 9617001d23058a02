/*
 * Room entity for unit_calling, with one row per user, circle and callingId, holding the calling's
 * name and an optional orgId.
 */
package org.valnoria.gliv.model.db.circles

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import org.valnoria.gliv.model.data.Uuid

/**
 * Indexes on userId and homeUnitCircleId serve the DAO's lookups and deletes.
 */
@Entity(
    tableName = "unit_calling",
    primaryKeys = ["userId", "homeUnitCircleId", "callingId"],
    indices = [Index("userId"), Index("homeUnitCircleId")]
)
data class UnitCalling(

    @ColumnInfo
    val homeUnitCircleId: Uuid,

    @ColumnInfo
    val userId: Uuid,

    @ColumnInfo
    val callingId: Int,

    @ColumnInfo
    val callingName: String,

    @ColumnInfo
    val orgId: Uuid? = null,
)
