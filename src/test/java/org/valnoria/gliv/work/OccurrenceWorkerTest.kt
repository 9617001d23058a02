package org.valnoria.gliv.work

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import java.util.UUID
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.valnoria.gliv.App
import org.valnoria.gliv.model.data.NoteType
import org.valnoria.gliv.model.data.Pattern
import org.valnoria.gliv.model.db.user.note.Note
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.util.ext.now
import org.valnoria.gliv.util.ext.plus
import org.valnoria.gliv.AppRun.open
import org.valnoria.gliv.AppRun.screenModel
import org.valnoria.gliv.AppRun.explore
import org.valnoria.gliv.AppRun.waitFor
import org.valnoria.gliv.ux.thought.home.ThoughtHomeRoute
import org.valnoria.gliv.ux.thought.home.ThoughtHomeViewModel
import org.valnoria.stubs.okta.OktaStandInServer
import org.valnoria.stubs.rest.RestStandInServer
import org.valnoria.gliv.AppRun

/**
 * The reminder work: a thought's one-time reminder due this minute is stored, and the occurrence worker,
 * built by the worker factory the app configured WorkManager with at startup (Hilt's) and run from a window
 * starting before it, posts a notification with the reminder's title.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w411dp-h891dp")
class OccurrenceWorkerTest {
    private val okta = OktaStandInServer(emptyList()).useForRun()
    private val rest = RestStandInServer()

    @After
    fun tearDown() {
        okta.close()
        rest.close()
    }

    @Test
    fun dueReminderIsNotified() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val nav = explore()
        nav.open(ThoughtHomeRoute())
        val repo = nav.screenModel<ThoughtHomeViewModel>().noteApi

        val now = LocalDateTime.now()
        val due = LocalDateTime(now.date, LocalTime(now.hour, now.minute))
        val thought = Note(type = NoteType.THOUGHT, title = "Pray each morning")
        val reminder = NoteItem(
            noteId = thought.id,
            type = NoteItem.Type.REMINDER,
            title = "Morning prayer",
            reminderTime = due.time,
            startDate = due.date,
            pattern = Pattern.ONCE,
        )
        runBlocking { repo.noteSet(thought, false, listOf(reminder)) }
        waitFor { runBlocking { repo.noteItemsGet(thought.id, null) }.singleOrNull() }

        // the work as WorkManager builds it: through the worker factory the app's WorkManagerInitializer configured
        val workManager = WorkManager.getInstance(app) as WorkManagerImpl
        val config = workManager.configuration
        val params = WorkerParameters(
            UUID.randomUUID(), Data.Builder().putString("time", (due + (-5).minutes).toString()).build(), emptyList(),
            WorkerParameters.RuntimeExtras(), 0, 0, config.executor, config.workerCoroutineContext,
            workManager.workTaskExecutor, config.workerFactory,
            { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") },
        )
        val worker = config.workerFactory.createWorker(app, OccurrenceWorker::class.java.name, params) as OccurrenceWorker
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })

        val notices = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(
            listOf("Morning prayer"),
            notices.mapNotNull { it.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() },
        )
    }
}
