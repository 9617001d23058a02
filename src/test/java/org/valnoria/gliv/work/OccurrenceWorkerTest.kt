package org.valnoria.gliv.work

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.valnoria.gliv.App
import org.valnoria.gliv.AppRun
import org.valnoria.gliv.StandInRun
import org.valnoria.gliv.AppRun.screenModel
import org.valnoria.gliv.AppRun.waitFor
import org.valnoria.gliv.model.data.NoteType
import org.valnoria.gliv.model.data.Pattern
import org.valnoria.gliv.model.db.user.note.Note
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.util.ext.now
import org.valnoria.gliv.util.ext.plus
import org.valnoria.gliv.ux.thought.home.ThoughtHomeViewModel

/**
 * The reminder work: thoughts' one-time reminders are stored (two due a few seconds on by the clock the app reads,
 * one tomorrow, one an hour before); the change of the reminders enqueues the occurrence work with a delay to the next
 * one, and once that time has come WorkManager runs it through the app's worker factory: the two due reminders are
 * notified, and the work is enqueued again for tomorrow's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w411dp-h891dp")
class OccurrenceWorkerTest : StandInRun(emptyList()) {
    @Test
    fun dueRemindersAreNotified() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val driver = AppRun.testWorkManager()
        val nav = AppRun.explore()
        AppRun.tap("Thoughts")
        val repo = nav.screenModel<ThoughtHomeViewModel>().noteApi

        // In whole seconds, far enough on that the reminders' change has enqueued the work before then
        val due = (LocalDateTime.now() + 20.seconds).let { LocalDateTime(it.date, LocalTime(it.hour, it.minute, it.second)) }
        listOf("Morning prayer" to due, "Evening prayer" to due, "Tomorrow's prayer" to due + 1.days, "Past prayer" to due + (-1).hours)
            .forEach { (title, time) ->
                val thought = Note(type = NoteType.THOUGHT, title = "Pray")
                val reminder = NoteItem(
                    noteId = thought.id, type = NoteItem.Type.REMINDER, title = title,
                    reminderTime = time.time, startDate = time.date, pattern = Pattern.ONCE,
                )
                runBlocking { repo.noteSet(thought, false, listOf(reminder)) }
            }

        val work = AppRun.runOccurrenceWork(driver, due)
        // once it has run, it is enqueued again (for tomorrow's)
        waitFor { AppRun.enqueuedOccurrenceWork()?.takeIf { it.id != work.id } }
        val notices = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(
            setOf("Morning prayer", "Evening prayer"),
            notices.mapNotNull { it.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() }.toSet(),
        )
    }
}
