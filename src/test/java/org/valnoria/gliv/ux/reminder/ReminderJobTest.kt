package org.valnoria.gliv.ux.reminder

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.valnoria.gliv.App
import org.valnoria.gliv.model.data.ReminderRepeat
import org.valnoria.gliv.model.data.reminderRepeat
import org.valnoria.gliv.util.ext.now
import org.valnoria.gliv.AppRun.tap
import org.valnoria.gliv.AppRun.open
import org.valnoria.gliv.AppRun.screenModel
import org.valnoria.gliv.AppRun.explore
import org.valnoria.gliv.AppRun.waitFor
import org.valnoria.gliv.AppRun.waitOn
import org.valnoria.gliv.ux.reminder.detail.ReminderDetailRoute
import org.valnoria.gliv.ux.reminder.detail.ReminderDetailViewModel
import org.valnoria.gliv.ux.reminder.edit.ReminderEditRoute
import org.valnoria.gliv.ux.reminder.edit.ReminderEditViewModel
import org.valnoria.gliv.ux.thought.edit.ThoughtEditRoute
import org.valnoria.gliv.ux.thought.edit.ThoughtEditViewModel
import org.valnoria.gliv.ux.thought.home.ThoughtHomeRoute
import org.valnoria.gliv.ux.thought.home.ThoughtHomeViewModel
import org.valnoria.gliv.ux.thought.reminder.ReminderListViewModel
import org.valnoria.gliv.ux.thought.reminder.RemindersListRoute
import kotlinx.datetime.LocalDate
import org.valnoria.liv.R
import org.valnoria.stubs.okta.OktaStandInServer
import org.valnoria.stubs.rest.RestStandInServer
import org.valnoria.gliv.AppRun

/**
 * The reminders job, signed out: a thought gets a reminder repeating daily for three days, saved with the thought;
 * today's occurrence shows in the reminders list, and marking today done records the progress.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w411dp-h891dp")
class ReminderJobTest {
    private val okta = OktaStandInServer(emptyList()).useForRun()
    private val rest = RestStandInServer()

    @After
    fun tearDown() {
        okta.close()
        rest.close()
    }

    @Test
    fun repeatingReminderOccursAndTakesProgress() {
        // the user has allowed notifications, so saving a reminder asks nothing more
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val nav = explore()
        nav.open(ThoughtHomeRoute())
        val repo = nav.screenModel<ThoughtHomeViewModel>().noteApi
        nav.open(ThoughtEditRoute())
        val thought = nav.screenModel<ThoughtEditViewModel>()
        thought.onChangeTitle("Pray each morning")
        val thoughtId = waitFor { thought.noteIdFlow.value }

        nav.open(ReminderEditRoute(noteId = thoughtId))
        val edit = nav.screenModel<ReminderEditViewModel>()
        edit.onChangeTitle("Morning prayer")
        edit.onChangeRepeat(ReminderRepeat.DAILY)
        edit.onChangeEndAfter(3)
        waitFor { edit.canSaveFlow.value.takeIf { it } }
        tap(nav.getString(R.string.action_save))
        nav.waitOn(ThoughtEditRoute::class.java)
        waitFor { thought.remindersFlow.value.singleOrNull() }
        waitFor { thought.canSaveFlow.value.takeIf { it } }
        thought.onSave()
        nav.waitOn(ThoughtHomeRoute::class.java)
        val stored = waitFor { runBlocking { repo.noteItemsGet(thoughtId, null) }.singleOrNull() }
        assertEquals(listOf(ReminderRepeat.DAILY, 3), listOf(stored.reminderRepeat, stored.instances))

        nav.open(RemindersListRoute)
        val today = waitFor { nav.screenModel<ReminderListViewModel>().remindersItemsFlow.value.singleOrNull()?.occurrence }
        assertEquals(stored.id, today.itemId)

        nav.open(ReminderDetailRoute(today.itemId))
        val detail = nav.screenModel<ReminderDetailViewModel>()
        waitFor { detail.originalReminderFlow.value.id.takeIf { it == stored.id } }
        detail.onProgressToggleDate(LocalDate.now())
        detail.onLeave {}
        val done = waitFor { runBlocking { repo.completionsGet(stored.id) }.takeIf { it.isNotEmpty() } }
        assertEquals(listOf(LocalDate.now()), done.map { it.date })
    }
}
