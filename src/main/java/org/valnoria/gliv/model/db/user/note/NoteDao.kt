package org.valnoria.gliv.model.db.user.note

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDateTime

import org.valnoria.gliv.model.data.StepPlus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.util.BaseDao

@Dao
interface NoteDao : BaseDao<Note> {
    /**
     * The Flow emits again whenever the Note table changes. It does not filter out deleted notes.
     */
    @Query("Select * from Note where id = :id")
    fun findFlow(id: Uuid): Flow<Note>

    /**
     * Declared non-null: if no row matches, Room cannot return a Note, so a missing id will not
     * give null.
     */
    @Query("Select * from Note where id = :id")
    suspend fun find(id: Uuid?): Note

    @Query("update Note set lastAccessed = :lastAccessed where id = :id")
    suspend fun touchNote(id: Uuid, lastAccessed: LocalDateTime)

    @Query("delete from Note where id = :id")
    suspend fun deleteById(id: Uuid?): Int

    /**
     * Finds the note that owns NoteItem :id, giving zero or one rows.
     */
    @Query("select Note.* from (select * from NoteItem where id = :id) item inner join Note on item.noteId = Note.id")
    suspend fun findReflections(id: Uuid?): List<Note>

    /**
     * Gives all sibling steps of the NoteItem :id, including the item itself. In SQLite nulls sort
     * first, so open steps come before completed ones.
     */
    @Query("select * from NoteItem where noteId in (select Note.id from (select * from NoteItem where id = :id) item inner join Note on item.noteId = Note.id) order by completedDate, sequence")
    suspend fun findSteps(id: Uuid?): List<NoteItem>

    /**
     * Notes in the current Setting language come first. The "is not null" term is false (0) for
     * rows with both path and title null, so ascending order puts those rows first, then the rest
     * by path or title.
     */
    @Query("select * from Note where type in ('PRAYER','REFLECTION','EXCITING_EXPERIENCE','GRATITUDE','RELATIONSHIPS','SERVICE') and deletedDate is null and completedDate is null order by lang = (select languageTag from Setting limit 1) desc, coalesce(path, title) is not null, coalesce(path, title), title")
    suspend fun findMine(): List<Note>

    @Query("select * from Note where type = 'GOAL' and deletedDate is null order by completedDate, title")
    fun allGoalsFlow(): Flow<List<Note>>

    @Query("select * from Note where type in ('PRAYER','REFLECTION','EXCITING_EXPERIENCE','GRATITUDE','RELATIONSHIPS','SERVICE') and deletedDate is null and completedDate is null order by lang = (select languageTag from Setting limit 1) desc, coalesce(path, title) is not null, coalesce(path, title), title")
    fun allThoughtsFlow(): Flow<List<Note>>

    /**
     * Counts nothing while Setting.parWord is null. parWord is used as a LIKE pattern, so any % or
     * _ in it act as wildcards.
     */
    @Query("select count(*) from Note where (select parWord from Setting limit 1) is not null and type in ('PRAYER','REFLECTION','EXCITING_EXPERIENCE','GRATITUDE','RELATIONSHIPS','SERVICE') and deletedDate is null and completedDate is null and (title like (select parWord from Setting limit 1) or body like (select parWord from Setting limit 1) or search like (select parWord from Setting limit 1))")
    fun countAllThoughtsFlow(): Flow<Int>

    /**
     * Ordering is the same as findMine, but completed notes and the PRAYER and SERVICE types are
     * included, and ties are broken by most recent access.
     */
    @Query("select * from Note where type in ('REFLECTION','EXCITING_EXPERIENCE','GRATITUDE','RELATIONSHIPS') and deletedDate is null order by coalesce(path, title) is not null, coalesce(path, title), lastAccessed desc")
    suspend fun findLastModified(): List<Note>

    /**
     * Goals come first, because true (1) sorts before false in descending order. Deleted and
     * completed notes are not filtered out.
     */
    @Query("select Note.* from UserTag tag inner join NoteTag on NoteTag.tagId = tag.id inner join Note on Note.id = NoteTag.noteId where tag.id = :tagId order by Note.type = 'GOAL' desc, tag.name, Note.completedDate, Note.title")
    suspend fun findByTag(tagId: Uuid?): List<Note>

    /**
     * Counts only notes that are neither deleted nor completed; a tag with no such notes is
     * missing rather than given zero.
     */
    @Query("select tagId, count(*) as count from NoteTag inner join Note on Note.id = NoteTag.noteId where Note.deletedDate is null and Note.completedDate is null group by tagId")
    fun countTagsFlow(): Flow<List<TagCount>>

    @Transaction
    @Query("select * from NoteItem where noteId in (select id from Note where type = 'GOAL') order by noteId, completedDate, sequence")
    fun findAllStepsFlow(): Flow<List<StepPlus>>

    /**
     * Empties Note_Share completely, with no filter.
     */
    @Query("delete from Note_Share")
    suspend fun deleteShares()

    data class TagCount(val tagId: Uuid?, val count: Int)

    @Query("select * from NoteItem where noteId = :noteId order by completedDate, sequence")
    suspend fun goalStepsGet(noteId: Uuid?): List<NoteItem>

    @Query("select * from NoteItem where noteId = :noteId order by completedDate, sequence")
    fun goalStepsFlow(noteId: Uuid): Flow<List<NoteItem>>

    @Query("select * from NoteItem where noteId = :noteId and completedDate is not null order by completedDate, sequence")
    fun goalReflectionsFlow(noteId: Uuid): Flow<List<NoteItem>>
}
