/*
 * Records that an item was dismissed on a date, unique per itemId and date.
 */
package org.valnoria.gliv.model.db.note

import androidx.room.Entity
import java.time.LocalDate
import org.valnoria.gliv.model.data.Uuid

@Entity(primaryKeys = ["itemId", "date"])
data class Dismissal(
    var itemId: Uuid,
    var date: LocalDate,
)
