/*
 * Room entity for the FeedPref table: a Uuid primary key, a name, an integer sortOrder and an
 * optional color.
 */
package org.valnoria.gliv.model.db.user.tag

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.valnoria.gliv.model.data.Uuid

/**
 * The color defaults to null, which the generated adapters bind as SQL NULL.
 */
@Entity
data class FeedPref(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Uuid,
    @ColumnInfo(name = "name")
    val name: String,
    @ColumnInfo(name = "sortOrder")
    val sortOrder: Int,
    @ColumnInfo(name = "color")
    val color: String? = null,
)
