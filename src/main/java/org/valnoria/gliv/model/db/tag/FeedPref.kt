/*
 * Room entity for one named row keyed by Uuid, ordered by sortOrder, with an optional color.
 */
package org.valnoria.gliv.model.db.tag

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.valnoria.gliv.model.data.Uuid

@Entity
data class FeedPref(
    @PrimaryKey var id: Uuid,
    var name: String,
    var sortOrder: Int,
    var color: String? = null
)
