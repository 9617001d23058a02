/*
 * Reads the tag names stored in the filter table, either as a Flow or as a one-shot list, and can
 * clear the whole table.
 */
package org.valnoria.gliv.model.db.tag

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.model.db.util.BaseDao

@Dao
interface TagFilterDao: BaseDao<TagFilter> {

    /**
     * The table has a single name column, so each row maps directly to a String.
     */
    @Query("SELECT * FROM tagfilter")
    fun tagFiltersFlow(): Flow<List<String>>

    @Query("SELECT * FROM tagfilter")
    suspend fun tagFilters(): List<String>

    @Query("DELETE FROM tagfilter")
    suspend fun deleteTagFilters()
}
