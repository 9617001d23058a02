/*
 * Room entity for the cards table, which keeps Content items per filters string, so one id may
 * appear under several filters and is ordered inside each by sort.
 */
package org.valnoria.gliv.model.db.user.discover

import androidx.room.Entity
import androidx.room.Index
import org.valnoria.gliv.model.data.Content

@Entity(
    tableName = "cards",
    primaryKeys = ["id", "filters"],
    indices = [Index(value = ["filters", "sort", "id"], name = "index_cards_order_id")],
)
data class Card(
    val filters: String,
    val sort: Int,
    override val id: String,
    override val type: String,
    override val title: String,
    override val assetID: String?,
    override val renditions: String?,
    override val url: String?,
    val timestamp: Long,
) : Content {
    /**
     * Cards store no description, so this Content property is always null.
     */
    override val description: String?
        get() = null
}
