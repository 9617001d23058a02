/*
 * Room entity for one user's membership in a home unit circle, stored in org_unit_member. Callings
 * live elsewhere and are assigned to the mutable callings list after loading. delimitedCallings
 * then turns them into one display string: ids 3 Clerk, 1 Teacher and 2 blank give "Teacher,
 * Clerk".
 */
package org.valnoria.gliv.model.db.user.circles

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import org.valnoria.gliv.model.data.Uuid

/**
 * The two-column primary key allows one row per user per circle.
 */
@Entity(
    tableName = "org_unit_member",
    primaryKeys = ["home_unit_circle_id", "user_id"],
    indices = [Index("home_unit_circle_id", "user_id")]
)
data class UnitMember(
    @ColumnInfo(name = "home_unit_circle_id")
    val homeUnitCircleId: Uuid,
    @ColumnInfo(name = "user_id")
    val userId: Uuid,
    val listPreferredName: String,
    val localPreferredName: String,
    val renditions: String?,
    val profilePicturePrivacy: String?
) {
    // Not stored in this table; excluded from equality
    @Ignore
    var callings: List<UnitCalling> = emptyList()

    /** The calling names, ordered by calling id, blanks dropped, joined with ", ". */
    val delimitedCallings: String
        get() = callings
            .sortedBy { it.callingId }
            .mapNotNull { it.callingName.takeUnless(String::isBlank) }
            .joinToString()
}
