/*
 * Room queries for the Note table, built on the shared BaseDao. Flow methods re-emit whenever Room
 * sees the queried tables change, while suspend methods return a single snapshot. touchNote and
 * findLastModified together track when notes were last edited.
 */
package org.valnoria.gliv.model.db.note

import androidx.room.Dao
import androidx.room.Query
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.model.data.NotePlus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.util.BaseDao

@Dao
interface NoteDao : BaseDao<Note> {
    /**
     * isNew is 1 unless every NoteItem of the note has new = 0; a note with no items gives MAX
     * NULL, the CASE test fails, and isNew is 1 as well. Newest notes come first.
     */
    @Query("SELECT n.*, (SELECT CASE WHEN MAX(ni.new) = 0 THEN 0 ELSE 1 end FROM NoteItem AS ni WHERE ni.noteId = n.id) isNew FROM Note AS n ORDER BY creationDate DESC")
    fun findAllFlow(): Flow<List<NotePlus>>

    @Query("SELECT * FROM Note ORDER BY creationDate DESC")
    suspend fun findAll(): List<Note>

    @Query("SELECT * FROM Note WHERE id = :noteId")
    fun findFlow(noteId: Uuid): Flow<Note?>

    @Query("SELECT * FROM Note WHERE id = :noteId")
    suspend fun find(noteId: Uuid): Note?

    @Query("SELECT count(*) FROM Note")
    suspend fun countNotes(): Int

    @Query("DELETE FROM Note WHERE id = :noteId")
    suspend fun deleteById(noteId: Uuid)

    /**
     * Only lastModified is changed; when no time is passed, the default is computed on the Kotlin
     * side at call time.
     */
    @Query("UPDATE Note SET lastModified = :time WHERE id = :noteId")
    suspend fun touchNote(noteId: Uuid, time: LocalDateTime = LocalDateTime.now())

    /**
     * Returns null when the table is empty, since MAX over no rows is NULL.
     */
    @Query("SELECT max(lastModified) FROM Note")
    suspend fun findLastModified(): LocalDateTime?

    companion object {
        private const val NOTE_PLUS = "n.*, 0 isNew"
    }
}
