package org.valnoria.gliv.model.db.user.note

import androidx.room.Entity
import androidx.room.Index
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.Uuid

/**
 * Keeps track of which items were dismissed for which date.
 */
@Entity(
    primaryKeys = ["itemId", "date"],
    indices = [
        Index(value = ["itemId"]),
        Index(value = ["date"]),
    ],
)
/**
 * Composite key allows at most one dismissal per item per date; repeating the same pair hits the
 * same key.
 */
@Serializable
data class Dismissal(
    val itemId: Uuid,
    val date: LocalDate,
)
