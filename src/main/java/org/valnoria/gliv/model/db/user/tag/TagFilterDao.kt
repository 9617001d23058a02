/*
 * Empty Room DAO for TagFilter; separate generated adapters insert, update and delete rows keyed
 * by name.
 */
package org.valnoria.gliv.model.db.user.tag

import androidx.room.Dao
import org.valnoria.gliv.model.db.tag.TagFilter

@Dao
interface TagFilterDao
