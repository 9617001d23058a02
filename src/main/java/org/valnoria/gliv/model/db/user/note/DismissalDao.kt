/*
 * Room queries that read dismissals for one item and delete them by item or by every item of a
 * note.
 */
package org.valnoria.gliv.model.db.user.note

import androidx.room.Dao
import androidx.room.Query
import kotlinx.datetime.LocalDate

import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.util.BaseDao

@Dao
interface DismissalDao : BaseDao<Dismissal> {
    @Query("select * from dismissal where itemId = :itemId")
    suspend fun findByItem(itemId: Uuid): List<Dismissal>

    /**
     * Returns only the dates, oldest first.
     */
    @Query("select date from dismissal where itemId = :itemId order by date asc")
    suspend fun findDatesByItem(itemId: Uuid): List<LocalDate>

    /**
     * The subquery finds the note's items in the item table, so this removes dismissals for all of
     * that note's items.
     */
    @Query("delete from dismissal where itemId in (select id from item where noteId = :noteId)")
    suspend fun deleteByNote(noteId: Uuid)

    /**
     * This is not a suspend function, so callers must run it off the main thread themselves.
     */
    @Query("delete from dismissal where itemId = :itemId")
    fun deleteByItemId(itemId: Uuid)
}
