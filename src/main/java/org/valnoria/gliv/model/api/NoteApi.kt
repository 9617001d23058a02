package org.valnoria.gliv.model.api

import android.content.res.Resources
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate
import org.valnoria.gliv.model.data.NotePlus
import org.valnoria.gliv.model.data.NoteType
import org.valnoria.gliv.model.data.StepPlus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.note.Completion
import org.valnoria.gliv.model.db.user.note.Note
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.model.db.user.note.Tag

interface NoteApi {

    val allGoalsFlow: Flow<List<NotePlus>>

    val allStepsFlow: Flow<List<StepPlus>>

    val allTagsFlow: Flow<List<Tag>>

    fun getGoalsSeenFlow(): Flow<Set<Uuid>>

    /**
     * A null noteId marks all goals seen.
     */
    suspend fun goalsBadgeClear(noteId: Uuid?)

    fun getThoughtsSeenFlow(): Flow<Set<Uuid>>

    suspend fun thoughtsBadgeClear(noteId: Uuid?)

    suspend fun notePlusGet(noteId: Uuid): NotePlus?

    /**
     * By default saving also sends the note; the items given replace the note's items.
     */
    suspend fun noteSet(note: Note, shouldFileSave: Boolean = true, items: List<NoteItem> = emptyList())

    /**
     * A null circleId reads the local note; otherwise the note shared in that circle.
     */
    suspend fun noteGet(noteId: Uuid, circleId: Uuid?): Note?

    fun noteFlow(noteId: Uuid, circleId: Uuid?): Flow<Note?>

    suspend fun noteDelete(noteId: Uuid, noteType: NoteType)

    suspend fun noteItemsGet(noteId: Uuid, circleId: Uuid?): List<NoteItem>

    fun noteItemsFlow(noteId: Uuid, circleId: Uuid?): Flow<List<NoteItem>>

    suspend fun noteItemCompletionToggle(itemId: Uuid, date: LocalDate)

    suspend fun noteItemDelete(item: NoteItem)

    /**
     * Null completions leave the item's stored completions as they are.
     */
    suspend fun noteItemSet(item: NoteItem, shouldFileSave: Boolean = true, completions: List<Completion>? = null)

    fun noteItemFlow(noteItemId: Uuid): Flow<NoteItem?>

    suspend fun goalStepsGet(goalId: Uuid): List<StepPlus>

    suspend fun tagGet(tagId: Uuid): Tag?

    suspend fun tagAdd(tagId: Uuid, name: String)

    suspend fun tagRename(tag: Tag)

    suspend fun tagDelete(tag: Tag)

    suspend fun tagsInit(resources: Resources)

}
