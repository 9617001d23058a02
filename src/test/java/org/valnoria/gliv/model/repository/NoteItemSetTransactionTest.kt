/*
 * Checks noteItemSetTransaction on an in-memory UserDatabase. The first call saves a reminder with
 * two completions. A second call, with null completions and a new title, replaces the item and
 * keeps the stored completions. Afterwards the parent note's lastModified is later than the value
 * it had when saved.
 */
package org.valnoria.gliv.model.repository

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.valnoria.gliv.model.data.Frequency
import org.valnoria.gliv.model.db.user.UserDatabase
import org.valnoria.gliv.model.db.user.note.Completion
import org.valnoria.gliv.model.db.user.note.Note
import org.valnoria.gliv.model.db.user.note.NoteItem

@RunWith(RobolectricTestRunner::class)
class NoteItemSetTransactionTest {
    @Test
    fun reminderWithCompletionsIsSavedAndNoteTouched() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), UserDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        try {
            val note = Note(creationDate = LocalDateTime(2026, 3, 1, 8, 0), title = "Evening walks")
            db.noteDao().save(note)
            val item = NoteItem(
                noteId = note.id,
                creationDate = LocalDateTime(2026, 3, 1, 8, 5),
                type = NoteItem.Type.REMINDER,
                title = "Walk",
                startDate = LocalDate(2026, 3, 2),
                frequency = Frequency.DAILY,
            )
            // Two completions on following days, both keyed by the item's id.
            val done = listOf(Completion(item.id, LocalDate(2026, 3, 2)), Completion(item.id, LocalDate(2026, 3, 3)))

            db.noteItemSetTransaction(done, item)
            // Null completions here, yet the check below still expects both earlier completions,
            // so null leaves the stored ones in place.
            db.noteItemSetTransaction(null, item.copy(title = "Walk after dinner"))

            assertEquals(listOf(item.copy(title = "Walk after dinner")), db.noteItemDao().findByNote(note.id))
            // Compared as sets, since the order findByNoteItem returns is not checked.
            assertEquals(done.toSet(), db.completionDao().findByNoteItem(item.id).toSet())
            // note is the object as built before saving, so its lastModified is the starting value
            // to compare against.
            assertTrue(db.noteDao().find(note.id)!!.lastModified > note.lastModified)
        } finally {
            db.close()
        }
    }
}
