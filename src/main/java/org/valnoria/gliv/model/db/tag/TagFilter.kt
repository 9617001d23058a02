/*
 * Room table holding unique tag names, with the name as primary key.
 */
package org.valnoria.gliv.model.db.tag

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class TagFilter(
    @PrimaryKey val name: String
)
