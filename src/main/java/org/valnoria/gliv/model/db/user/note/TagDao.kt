/*
 * A Room DAO for Tag rows, ordered by sort from highest to lowest.
 */
package org.valnoria.gliv.model.db.user.note

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.util.BaseDao

@Dao
interface TagDao : BaseDao<Tag> {

    /**
     * Returns the largest sort value, or null when the table is empty.
     */
    @Query("SELECT sort FROM Tag ORDER BY sort DESC LIMIT 1")
    suspend fun lastIndex(): Int?

    @Query("SELECT * FROM Tag ORDER BY sort DESC")
    suspend fun findAll(): List<Tag>

    /**
     * Emits a new list whenever the Tag table changes.
     */
    @Query("SELECT * FROM Tag ORDER BY sort DESC")
    fun findAllFlow(): Flow<List<Tag>>

    @Query("SELECT * FROM Tag WHERE id = :id")
    suspend fun find(id: Uuid): Tag?

    @Query("UPDATE Tag SET name = :name WHERE id = :id")
    suspend fun rename(id: Uuid, name: String)
}
