/*
 * Room entity counting the units done for an item on one date, one row per item and date.
 */
package org.valnoria.gliv.model.db.note

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.time.LocalDate
import org.valnoria.gliv.model.data.Uuid

@Entity(primaryKeys = ["itemId", "date"])
data class Completion(
    var itemId: Uuid,
    var date: LocalDate,
    @ColumnInfo(defaultValue = "1") var units: Int = 1,
)
