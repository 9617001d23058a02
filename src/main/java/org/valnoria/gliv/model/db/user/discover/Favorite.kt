/*
 * Room entity for favorites, keyed by id alone, with sortIndex for ordering and defaults that let
 * a favorite be built from only sortIndex and id.
 */
package org.valnoria.gliv.model.db.user.discover

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.valnoria.gliv.model.data.Content

@Entity(tableName = "favorites")
data class Favorite(
    val sortIndex: Int,
    @PrimaryKey
    override val id: String,
    override val type: String? = null,
    override val title: String = "",
    override val assetID: String? = null,
    override val renditions: String? = null,
    override val url: String? = null,
) : Content {
    override val description: String?
        get() = null
}
