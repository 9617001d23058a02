/*
 * Room DAO over Seen rows grouped by parentId: it observes one parent's rows or deletes them all,
 * and inherits further operations from BaseDao.
 */
package org.valnoria.gliv.model.db.user.pref

import androidx.room.Dao
import androidx.room.Query
import com.google.firebase.Timestamp
import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.model.db.util.BaseDao

@Dao
interface SeenDao : BaseDao<Seen> {
    /**
     * Reads only the row whose id is the literal 'all' for that parent; the Flow emits null while
     * no such row exists.
     */
    @Query("select timestamp from Seen where id = 'all' and parentId = :parentId")
    fun findTimestampFlow(parentId: String): Flow<Timestamp?>

    @Query("select * from Seen where parentId = :parentId")
    fun findByParentFlow(parentId: String): Flow<List<Seen>>

    @Query("delete from Seen where parentId = :parentId")
    suspend fun deleteByParent(parentId: String)
}
