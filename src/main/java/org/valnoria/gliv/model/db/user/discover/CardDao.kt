/*
 * Room queries over cards, grouped by the filters string. They read one filter's cards in sort
 * order or split them at a sort value, count them, bulk-insert them, and delete one filter or
 * every card.
 */
package org.valnoria.gliv.model.db.user.discover

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface CardDao {

    /**
     * The key is id plus filters, so several rows can match; with a single Card result Room
     * returns only the first row.
     */
    @Query("SELECT * FROM cards WHERE id = :id")
    suspend fun getCardById(id: String): Card?

    @Query("SELECT * FROM cards WHERE filters = :filters ORDER BY sort")
    suspend fun findAllCards(filters: String): List<Card>

    /**
     * Older takes sort below the value and newer takes the value and above, so the two lists split
     * a filter with no overlap.
     */
    @Query("SELECT * FROM cards WHERE filters = :filters AND sort < :sort ORDER BY sort")
    suspend fun findCardsOlder(filters: String, sort: Int): List<Card>

    @Query("SELECT * FROM cards WHERE filters = :filters AND sort >= :sort ORDER BY sort")
    suspend fun findCardsNewer(filters: String, sort: Int): List<Card>

    @Query("SELECT COUNT(*) FROM cards WHERE filters = :filters")
    suspend fun countFilter(filters: String): Int

    /**
     * Uses Room's default ABORT strategy, so a card with an existing id and filters pair makes the
     * insert fail.
     */
    @Insert
    suspend fun insertAll(list: ArrayList<Card>)

    @Query("DELETE FROM cards WHERE filters = :filters")
    suspend fun deleteFilter(filters: String)

    @Query("DELETE FROM cards")
    suspend fun clearAll()
}
