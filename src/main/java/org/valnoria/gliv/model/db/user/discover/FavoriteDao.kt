/*
 * Room DAO for Favorite rows, offering only what BaseDao declares.
 */
package org.valnoria.gliv.model.db.user.discover

import androidx.room.Dao
import org.valnoria.gliv.model.db.util.BaseDao

@Dao
interface FavoriteDao : BaseDao<Favorite>
