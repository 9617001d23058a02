/*
 * Reads and clears the tag links of a single note, either once through a suspend call or as a Flow
 * that emits again whenever the table changes.
 */
package org.valnoria.gliv.model.db.tag

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.util.BaseDao

@Dao
interface NoteTagDao: BaseDao<NoteTag> {

    @Query("SELECT * FROM notetag WHERE noteId = :noteId")
    fun findByNoteFlow(noteId: Uuid): Flow<List<NoteTag>>

    @Query("SELECT * FROM notetag WHERE noteId = :noteId")
    suspend fun findByNote(noteId: Uuid): List<NoteTag>

    /**
     * Removes only the link rows, not the note or the Tag rows. It does nothing if the note has no
     * tags.
     */
    @Query("DELETE FROM NoteTag WHERE noteId = :noteId")
    suspend fun deleteByNote(noteId: Uuid)
}
