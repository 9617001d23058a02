/*
 * Room queries for NoteItem rows, built on BaseDao. The scheduling queries splice shared SQL
 * fragment constants into their WHERE clauses, and every list comes back sorted by date. The
 * lookup methods exist in pairs, a Flow that follows table changes and a suspend one-shot read.
 */
package org.valnoria.gliv.model.db.note

import androidx.room.Dao
import androidx.room.Query
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.model.data.EndType
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.util.BaseDao

@Dao
interface NoteItemDao : BaseDao<NoteItem> {
    @Query("SELECT * FROM NoteItem WHERE id = :noteItemId")
    suspend fun find(noteItemId: Uuid): NoteItem?

    @Query("SELECT * FROM NoteItem WHERE id = :noteItemId")
    fun findFlow(noteItemId: Uuid): Flow<NoteItem?>

    /**
     * Leaves out items whose itemType starts with PLATFORM and items already marked done. The date
     * window comes from the shared fragment.
     */
    @Query("SELECT * FROM NoteItem WHERE itemType NOT LIKE 'PLATFORM%' AND done = 0 AND $WHERE_NOTE_ITEM_IS_SCHEDULED_BETWEEN ORDER BY date")
    fun findScheduledFlow(startDate: LocalDate, endDate: LocalDate): Flow<List<NoteItem>>

    /**
     * type is passed to the query with a default of EndType.ON, so callers that omit it get that
     * value.
     */
    @Query("SELECT * FROM NoteItem WHERE $WHERE_NOTE_ITEM_IS_SCHEDULED_BETWEEN AND (($WHERE_NOTE_ITEM_IS_TODO) OR ($WHERE_NOTE_ITEM_IS_POLL)) ORDER BY date")
    suspend fun findScheduled(startDate: LocalDate, endDate: LocalDate, type: EndType = EndType.ON): List<NoteItem>

    @Query("SELECT * FROM NoteItem WHERE $WHERE_NOTE_ITEM_IS_SCHEDULED_TODAY AND (($WHERE_NOTE_ITEM_IS_TODO) OR ($WHERE_NOTE_ITEM_IS_POLL)) ORDER BY date")
    suspend fun findScheduledByDate(date: LocalDate): List<NoteItem>

    /**
     * A null itemType turns the second test into true, so a call such as findByNoteFlow(id, null)
     * returns every item of the note.
     */
    @Query("SELECT * FROM NoteItem WHERE noteId = :noteId AND (:itemType IS NULL OR itemType = :itemType) ORDER BY date")
    fun findByNoteFlow(noteId: Uuid, itemType: String?): Flow<List<NoteItem>>

    @Query("SELECT * FROM NoteItem WHERE noteId = :noteId ORDER BY date")
    fun findByNoteFlow(noteId: Uuid): Flow<List<NoteItem>>

    @Query("SELECT * FROM NoteItem WHERE noteId = :noteId AND (:itemType IS NULL OR itemType = :itemType) ORDER BY date")
    suspend fun findByNote(noteId: Uuid, itemType: String?): List<NoteItem>

    @Query("SELECT * FROM NoteItem WHERE noteId = :noteId ORDER BY date")
    suspend fun findByNote(noteId: Uuid): List<NoteItem>

    /**
     * Removes all items of one note; the Note row itself is left in place.
     */
    @Query("DELETE FROM NoteItem WHERE noteId = :noteId")
    suspend fun deleteByNote(noteId: Uuid)
}
