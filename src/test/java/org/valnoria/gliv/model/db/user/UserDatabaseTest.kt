/*
 * Checks NoteItem storage in an in-memory UserDatabase: saving the same item twice leaves one row
 * with the later title, and findByNote returns only the items of the asked note.
 */
package org.valnoria.gliv.model.db.user

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.note.NoteItem

@RunWith(RobolectricTestRunner::class)
class UserDatabaseTest {
    @Test
    fun noteItemIsSavedAndReadBackByNote() = runBlocking {
        // The in-memory database starts empty each run, and allowMainThreadQueries lets the DAO
        // calls run on the test thread.
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), UserDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        try {
            val noteId = Uuid()
            val item = NoteItem(
                noteId = noteId,
                creationDate = LocalDateTime(2026, 3, 1, 8, 30),
                type = NoteItem.Type.REMINDER,
                title = "Call home",
                reminderTime = LocalTime(19, 0),
                startDate = LocalDate(2026, 3, 2),
            )
            db.noteItemDao().save(item)
            // copy keeps the item's id, so this save replaces the first row; the check below
            // expects exactly one item.
            db.noteItemDao().save(item.copy(title = "Call home today"))
            assertEquals(listOf(item.copy(title = "Call home today")), db.noteItemDao().findByNote(noteId))
            // A fresh Uuid matches no note, so the result is an empty list.
            assertEquals(emptyList<NoteItem>(), db.noteItemDao().findByNote(Uuid()))
        } finally {
            // Closing in finally releases the database even when an assertion fails.
            db.close()
        }
    }
}
