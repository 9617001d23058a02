/*
 * Stores a thought with a one-time reminder one day ahead and waits until the unique "occurrence"
 * work is enqueued and has settled. It then sends the time-zone broadcast and the clock broadcast.
 * After each broadcast it waits for an enqueued work whose id differs from the one before, which
 * proves the work was enqueued anew.
 */
package org.valnoria.gliv.receiver

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
 * With a reminder tomorrow the occurrence work waits for it; the system's time-zone and clock broadcasts reach the
 * manifest's receiver, and each enqueues the occurrence work anew (replacing the pending run).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w411dp-h891dp")
class NotifyBroadcastReceiverTest : StandInRun(emptyList()) {
    @Test
    fun timeChangesReenqueueTheOccurrenceWork() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppRun.testWorkManager()
        val nav = AppRun.explore()
        AppRun.tap("Thoughts")
        // Now plus one day, split into its time (reminderTime) and its date (startDate).
        val tomorrow = LocalDateTime.now() + 1.days
        val thought = Note(type = NoteType.THOUGHT, title = "Pray")
        val reminder = NoteItem(
            noteId = thought.id, type = NoteItem.Type.REMINDER, title = "Prayer",
            reminderTime = tomorrow.time, startDate = tomorrow.date, pattern = Pattern.ONCE,
        )
        runBlocking { nav.screenModel<ThoughtHomeViewModel>().noteApi.noteSet(thought, false, listOf(reminder)) }

        val workManager = WorkManager.getInstance(app)
        fun works() = workManager.getWorkInfosForUniqueWork("occurrence").get()
        // singleOrNull yields null when no work is enqueued or when more than one is, so the
        // callers keep waiting while an old and a new run overlap.
        fun enqueued() = works().singleOrNull { it.state == WorkInfo.State.ENQUEUED }
        waitFor { enqueued() }
        // the start's schedule and the stored reminder's (each a quarter second after its cause) have settled
        val settled = System.currentTimeMillis() + 2_000
        // takeIf turns false into null, so this wait lasts until the two-second mark has passed.
        waitFor { (System.currentTimeMillis() > settled).takeIf { it } }
        var pending = enqueued()!!
        for (action in listOf(Intent.ACTION_TIMEZONE_CHANGED, Intent.ACTION_TIME_CHANGED)) {
            app.sendBroadcast(Intent(action))
            // pending is replaced each round, so the second broadcast must produce an id differing
            // from the first broadcast's work, not only from the original.
            pending = waitFor { enqueued()?.takeIf { it.id != pending.id } }
        }
    }
}
