/*
 * Room entity for unit_member, keyed by user and circle, holding display names and renditions
 * text.
 */
package org.valnoria.gliv.model.db.circles

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import org.valnoria.gliv.model.data.Uuid

@Entity(
    tableName = "unit_member",
    primaryKeys = ["userId", "homeUnitCircleId"],
    indices = [Index("userId"), Index("homeUnitCircleId")]
)
data class UnitMember(
    @ColumnInfo
    val homeUnitCircleId: Uuid,

    @ColumnInfo
    val userId: Uuid,

    @ColumnInfo
    val listPreferredName: String,

    @ColumnInfo
    val localPreferredName: String,

    @ColumnInfo(defaultValue = "")
    val renditions: String? = "",
) {
    /**
     * Room skips this field, so it is empty on loaded rows until a caller assigns it.
     */
    @Ignore
    var callings: List<UnitCalling> = emptyList()

    /**
     * Sorts by callingId, drops blank names and joins the rest with ", ". Ids 3 "Clerk", 1
     * "Teacher" and 2 " " give "Teacher, Clerk".
     */
    fun delimitedCallings(): String = callings
        .sortedBy { it.callingId }
        .mapNotNullTo(mutableListOf()) { it.callingName.takeUnless(String::isBlank) }
        .joinToString()
}
