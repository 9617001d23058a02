/*
 * Stores card lists keyed by a filters string: insertAll upserts by id, deleteFilter clears one
 * list, and findFirst, countFilter, pagingSource and filteredPageFlow read it in sort order.
 */
package org.valnoria.gliv.model.db.discover

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.model.db.util.BaseDao

@Dao
interface CardDao : BaseDao<Card> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(cards: Iterable<Card>)

    @Query("DELETE FROM cards WHERE filters = :filters")
    suspend fun deleteFilter(filters: String)

    @Query("SELECT * FROM cards WHERE filters = :filters ORDER BY sort ASC LIMIT 1")
    suspend fun findFirst(filters: String): Card?

    @Query("SELECT * FROM cards WHERE filters = :filters ORDER BY sort ASC")
    fun pagingSource(filters: String): PagingSource<Int, Card>

    @Query("SELECT count(*) FROM cards WHERE filters = :filters")
    suspend fun countFilter(filters: String): Int

    /**
     * SQLite reads LIMIT start, end as offset then count, so end is a row count: start 20, end 10
     * yields the 21st to 30th cards.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query("SELECT * FROM cards WHERE filters = :filters ORDER BY sort ASC LIMIT :start, :end")
    fun filteredPageFlow(filters: String, start: Int, end: Int): Flow<List<Card>?>
}
