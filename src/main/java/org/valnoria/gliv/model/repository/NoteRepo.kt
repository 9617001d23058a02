package org.valnoria.gliv.model.repository

import com.google.firebase.Timestamp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.datetime.LocalDate

import org.valnoria.gliv.model.data.NoteType
import org.valnoria.gliv.model.db.user.UserDatabase
import org.valnoria.gliv.model.db.user.note.Note
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.model.db.user.note.Tag
import org.valnoria.gliv.util.ext.MINIMUM
import org.valnoria.gliv.util.ext.toLocalDate
import org.valnoria.mobile.date.DateRange

/**
 * A null timestamp maps to LocalDate.MINIMUM, so downstream always gets a non-null date.
 */
private fun Flow<Timestamp?>.toNoteDates() = map { timestamp ->
    timestamp?.toLocalDate() ?: LocalDate.MINIMUM
}

context(occurrenceRepo: OccurrenceRepo)
/**
 * transformLatest cancels the previous day's occurrence flow whenever a new date arrives, so only
 * the latest date emits.
 */
private fun Flow<LocalDate>.toNoteOccurrences() = transformLatest { noteForDate ->
    val dateRange = DateRange.createDaysRange(noteForDate, 1)!!
    emitAll(occurrenceRepo.noteOccurrencesFlow(dateRange))
}

context(repo: NoteRepo)
private suspend fun UserDatabase.saveNoteInTransaction(
    noteItems: List<NoteItem>?,
    note: Note,
    sync: Boolean
) = with(repo) {

    noteItems?.also { saveNoteItems(note.id, it) }

    noteDao().save(note)

    // Non-trashed notes stop here with their items kept; only trashed notes get their items
    // removed below.
    if (!note.trashed) return

    // only synced notes archive their circle share posts
    if (sync) {
        noteItemDao().findByNote(note.id, "CIRCLES")
            .forEach { it.circleSharePostsArchive() }
    }

    // Runs after the circle share posts are archived, since findByNote would find nothing once the
    // items are deleted.
    noteItemDao().deleteByNote(note.id)
}

context(repo: NoteRepo)
private suspend fun UserDatabase.deleteTagInTransaction(
    tag: Tag,
) {

    // delete all notes associated with the tag
    noteDao().findByTag(tag.id).forEach { note ->
        val type = note.type ?: NoteType.THOUGHT
        repo.noteDelete(note.id, type)
    }

    // delete the tag
    tagDao().delete(tag)
}
