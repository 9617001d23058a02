/*
 * Room queries on Dismissal rows, several of them choosing items through subqueries on NoteItem.
 */
package org.valnoria.gliv.model.db.note

import androidx.room.Dao
import androidx.room.Query
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.util.BaseDao

@Dao
interface DismissalDao : BaseDao<Dismissal> {
    /**
     * Matches dismissals of the NoteItems whose parentId or refNoteItemId equals itemId, not
     * dismissals stored under itemId itself.
     */
    @Query("SELECT * FROM Dismissal WHERE itemId in (SELECT id FROM NoteItem WHERE parentId = :itemId OR refNoteItemId = :itemId)")
    suspend fun findByItem(itemId: Uuid): List<Dismissal>

    @Query("SELECT date FROM Dismissal WHERE itemId = :itemId")
    suspend fun findDatesByItem(itemId: Uuid): List<LocalDate>

    /**
     * Returns dismissals of any STEP item on any date, plus those of other items dated on or
     * before startDate or on or after endDate.
     */
    @Query("SELECT * FROM Dismissal WHERE itemId in (select id from NoteItem WHERE itemType = 'STEP') OR date <= :startDate OR date >= :endDate")
    fun findActivePeriodFlow(startDate: LocalDate, endDate: LocalDate): Flow<List<Dismissal>>

    @Query("DELETE FROM Dismissal WHERE itemId in (SELECT id FROM NoteItem WHERE noteId = :noteId)")
    suspend fun deleteByNote(noteId: Uuid)

    @Query("DELETE FROM Dismissal WHERE itemId = :itemId")
    fun deleteByItemId(itemId: Uuid)
}
