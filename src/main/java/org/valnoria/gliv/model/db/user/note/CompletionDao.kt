/*
 * Room queries for completion rows. Note-level queries reach completions through noteItem,
 * matching itemId against the ids of that note's items. Item-level queries filter on itemId
 * directly.
 */
package org.valnoria.gliv.model.db.user.note

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.util.BaseDao

@Dao
interface CompletionDao : BaseDao<Completion> {
    /**
     * Newest dates come first. The Flow re-emits when the queried tables change.
     */
    @Query("SELECT * FROM completion WHERE itemId IN (SELECT id FROM noteItem WHERE noteId = :noteId) ORDER BY date DESC")
    fun findByNoteFlow(noteId: Uuid): Flow<List<Completion>>

    @Query("SELECT * FROM completion")
    fun findAllFlow(): Flow<List<Completion>>

    @Query("SELECT * FROM completion WHERE itemId = :noteItemId")
    suspend fun findByNoteItem(noteItemId: Uuid): List<Completion>

    /**
     * Only completion rows are removed. The noteItem rows stay.
     */
    @Query("DELETE FROM completion WHERE itemId IN (SELECT id FROM noteItem WHERE noteId = :noteId)")
    suspend fun deleteByNote(noteId: Uuid)

    @Query("DELETE FROM completion WHERE itemId = :noteItemId")
    suspend fun deleteByNoteItem(noteItemId: Uuid)
}
