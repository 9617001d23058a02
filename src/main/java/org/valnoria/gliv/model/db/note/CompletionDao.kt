/*
 * Room queries on Completion rows, several of which choose items through subqueries on NoteItem.
 * Reads return either a Flow that tracks changes or a suspend snapshot capped to the newest dates.
 */
package org.valnoria.gliv.model.db.note

import androidx.room.Dao
import androidx.room.Query
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.util.BaseDao

@Dao
interface CompletionDao : BaseDao<Completion> {
    @Query("SELECT * FROM Completion WHERE itemId = :itemId ORDER BY date")
    fun findByItemFlow(itemId: Uuid): Flow<List<Completion>>

    @Query("SELECT * FROM Completion WHERE itemId = :itemId ORDER BY date DESC LIMIT 5")
    suspend fun findByItem(itemId: Uuid): List<Completion>

    /**
     * Follows the note item to the itemId it stores and returns that item's ten newest
     * completions.
     */
    @Query("SELECT * FROM Completion WHERE itemId in (SELECT itemId FROM NoteItem WHERE id = :noteItemId) ORDER BY date DESC LIMIT 10")
    suspend fun findByNoteItem(noteItemId: Uuid): List<Completion>

    @Query("SELECT date FROM Completion WHERE itemId = :itemId ORDER BY date DESC LIMIT 5")
    suspend fun findDatesByItem(itemId: Uuid): List<LocalDate>

    /**
     * Returns completions of any STEP item on any date, plus completions of other items dated on
     * or before startDate or on or after endDate.
     */
    @Query("SELECT * FROM Completion WHERE (itemId in (select id from NoteItem WHERE itemType = 'STEP') OR date <= :startDate OR date >= :endDate)")
    fun findActivePeriodFlow(startDate: LocalDate, endDate: LocalDate): Flow<List<Completion>>

    /**
     * Targets note items whose refNoteItemId points at the given note item, not the note item
     * itself.
     */
    @Query("DELETE FROM Completion WHERE itemId IN (SELECT id FROM NoteItem WHERE refNoteItemId = :noteItemId)")
    suspend fun deleteByNoteItem(noteItemId: Uuid)

    @Query("DELETE FROM Completion WHERE itemId in (SELECT id FROM NoteItem WHERE noteId = :noteId)")
    suspend fun deleteByNote(noteId: Uuid)

    @Query("DELETE FROM Completion WHERE itemId in (SELECT id FROM NoteItem WHERE parentId = :stepId)")
    suspend fun removeByStepId(stepId: Uuid)
}
