/*
 * Declares the queries Room runs against Note. Where needed they join NoteItem for goal links and
 * new-item flags, and a second Note for the goal's own fields. Suspend methods return a one-time
 * result, while Flow methods emit again whenever the tables they read change. Reads filter out
 * trashed notes, except find, findFlow, findLastModified and findMine.
 */
package org.valnoria.gliv.model.db.user.note

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

import org.valnoria.gliv.model.data.NotePlus
import org.valnoria.gliv.model.data.NoteType
import org.valnoria.gliv.model.data.StepPlus
import org.valnoria.gliv.model.data.Uuid

/**
 * Data access for Note rows. The methods are those the NoteDao_Impl of this schema implements; a
 * step or reflection note points at its goal through a REFERENCE NoteItem with refType GOAL, and
 * isNew is true when any of a note's items is new.
 */
@Dao
interface NoteDao {
    /**
     * Uses Room's default ABORT conflict rule, so inserting an id that already exists throws
     * instead of replacing the row.
     */
    @Insert
    suspend fun insert(note: Note)

    /**
     * With REPLACE, an existing row with the same key is removed and the new one written, so this
     * works both as an insert and as an overwrite.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(note: Note)

    /**
     * Matches by primary key; if no row has that key, nothing is changed and no error is raised.
     */
    @Update
    suspend fun update(note: Note)

    @Delete
    suspend fun delete(note: Note)

    @Query("delete from Note where id = :id")
    suspend fun deleteById(id: Uuid)

    /**
     * Returns how many shared notes were deleted; zero means none existed.
     */
    @Query("delete from Note where shared = 1")
    suspend fun deleteShares(): Int?

    @Query("update Note set lastModified = :modified where id = :noteId")
    suspend fun touchNote(modified: LocalDateTime, noteId: Uuid)

    /**
     * Returns null when no note has this id, including trashed notes, which this query does not
     * filter.
     */
    @Query("select * from Note where id = :id")
    suspend fun find(id: Uuid): Note?

    @Query("select * from Note where id = :id")
    fun findFlow(id: Uuid): Flow<Note?>

    /**
     * Newest modification first, so the last-edited note of the type leads the list.
     */
    @Query("select * from Note where type = :type and trashed = 0 order by lastModified desc")
    fun findAllFlow(type: NoteType): Flow<List<Note>>

    /**
     * Notes of the type whose target date is after the given day (the day they were last seen).
     */
    @Query("select * from Note where type = :type and trashed = 0 and targetDate > :date")
    fun findSeenFlow(type: NoteType, date: LocalDate): Flow<List<Note>>

    /**
     * Only notes tagged exactly with this id; untagged notes, whose tagId is null, never match.
     */
    @Query("select * from Note where tagId = :tagId and trashed = 0 order by lastModified desc")
    suspend fun findByTag(tagId: Uuid): List<Note>

    /**
     * The result is null when the table has no rows, since max over nothing yields NULL.
     */
    @Query("select max(lastModified) from Note")
    suspend fun findLastModified(): LocalDateTime?

    @Query("select * from Note where shared = 0")
    suspend fun findMine(): List<Note>

    /**
     * The inner join yields one row per matching reference item, so a reflection without a
     * matching GOAL reference is left out, and results are sorted oldest created first.
     */
    @Query("select Note.* from Note inner join NoteItem ref on ref.noteId = Note.id where ref.type = 'REFERENCE' and ref.refType = 'GOAL' and ref.reference = :goalId and Note.type = 'REFLECTION' and Note.trashed = 0 order by Note.creationDate")
    suspend fun findReflections(goalId: Uuid): List<Note>

    @Query("select Note.* from Note inner join NoteItem ref on ref.noteId = Note.id where ref.type = 'REFERENCE' and ref.refType = 'GOAL' and ref.reference = :goalId and Note.type = 'STEP' and Note.trashed = 0 order by Note.creationDate")
    suspend fun findSteps(goalId: Uuid): List<Note>

    /**
     * Joins Note a second time as the goal and renames its columns with a goal prefix, so they
     * fill StepPlus's goal fields instead of clashing with the step's own columns.
     */
    @Query("select step.*, goal.id as goalId, goal.title as goalTitle, goal.spiritual as goalSpiritual, goal.social as goalSocial, goal.physical as goalPhysical, goal.intellectual as goalIntellectual from Note step inner join NoteItem ref on ref.noteId = step.id and ref.type = 'REFERENCE' and ref.refType = 'GOAL' inner join Note goal on goal.id = ref.reference where ref.reference = :goalId and step.type = 'STEP' and step.trashed = 0 order by step.creationDate")
    suspend fun goalStepsGet(goalId: Uuid): List<StepPlus>

    /**
     * The exists subquery gives each returned note a 0 or 1 flag; a note with no items gets 0.
     */
    @Query("select Note.*, exists(select 1 from NoteItem item where item.noteId = Note.id and item.isNew) as isNew from Note inner join NoteItem ref on ref.noteId = Note.id where ref.type = 'REFERENCE' and ref.refType = 'GOAL' and ref.reference = :goalId and Note.type = 'STEP' and Note.trashed = 0 order by Note.creationDate")
    fun goalStepsFlow(goalId: Uuid): Flow<List<NotePlus>>

    @Query("select Note.*, exists(select 1 from NoteItem item where item.noteId = Note.id and item.isNew) as isNew from Note inner join NoteItem ref on ref.noteId = Note.id where ref.type = 'REFERENCE' and ref.refType = 'GOAL' and ref.reference = :goalId and Note.type = 'REFLECTION' and Note.trashed = 0 order by Note.creationDate")
    fun goalReflectionsFlow(goalId: Uuid): Flow<List<NotePlus>>

    /**
     * Unlike the step and reflection flows, this is ordered by lastModified descending rather than
     * by creation date.
     */
    @Query("select Note.*, exists(select 1 from NoteItem item where item.noteId = Note.id and item.isNew) as isNew from Note where type = 'GOAL' and trashed = 0 order by lastModified desc")
    fun allGoalsFlow(): Flow<List<NotePlus>>

    @Query("select Note.*, exists(select 1 from NoteItem item where item.noteId = Note.id and item.isNew) as isNew from Note where type = 'IMPRESSION' and trashed = 0 order by lastModified desc")
    fun allThoughtsFlow(): Flow<List<NotePlus>>

    /**
     * Counts only IMPRESSION notes that are not trashed, the same set allThoughtsFlow lists.
     */
    @Query("select count(*) from Note where type = 'IMPRESSION' and trashed = 0")
    fun countAllThoughtsFlow(): Flow<Int>

    /**
     * Each non-trashed note counts once under its tagId; untagged notes are grouped together under
     * a null tagId.
     */
    @Query("select tagId, count(*) as count from Note where trashed = 0 group by tagId")
    fun countTagsFlow(): Flow<List<TagCount>>

    /**
     * Unlike goalStepsGet, this covers every goal and also drops steps whose goal note is trashed;
     * steps whose referenced goal row is absent drop out through the inner join.
     */
    @Query("select step.*, goal.id as goalId, goal.title as goalTitle, goal.spiritual as goalSpiritual, goal.social as goalSocial, goal.physical as goalPhysical, goal.intellectual as goalIntellectual from Note step inner join NoteItem ref on ref.noteId = step.id and ref.type = 'REFERENCE' and ref.refType = 'GOAL' inner join Note goal on goal.id = ref.reference where step.type = 'STEP' and step.trashed = 0 and goal.trashed = 0 order by step.creationDate")
    fun findAllStepsFlow(): Flow<List<StepPlus>>

    /**
     * Column names tagId and count map to these fields; tagId is nullable to carry the untagged
     * group.
     */
    data class TagCount(val tagId: Uuid?, val count: Int)
}
