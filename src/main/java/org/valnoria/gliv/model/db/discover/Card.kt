/*
 * Room entity for a cached card, grouped by its filters string and ordered within that group by
 * sort; it also serves as Content.
 */
package org.valnoria.gliv.model.db.discover

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.valnoria.gliv.model.data.CardType
import org.valnoria.gliv.model.data.Content

@Entity(
    tableName = "cards"
)
data class Card(
    val filters: String,
    val sort: Int,
    @PrimaryKey override val id: String,
    override val type: CardType,
    override val title: String,
    override val renditions: String?,
    override val url: String?,
    val timestamp: Long,
) : Content {
    /**
     * Not a constructor field, so it is always null.
     */
    override val description: String?
        get() = null
}
