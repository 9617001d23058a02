package org.valnoria.gliv.ux.reminder

import kotlinx.coroutines.runBlocking
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.plus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.valnoria.gliv.App
import org.valnoria.gliv.AppRun.explore
import org.valnoria.gliv.AppRun.find
import org.valnoria.gliv.AppRun.screenModel
import org.valnoria.gliv.AppRun.settled
import org.valnoria.gliv.AppRun.tap
import org.valnoria.gliv.AppRun.type
import org.valnoria.gliv.AppRun.waitFor
import org.valnoria.gliv.AppRun.waitOn
import org.valnoria.gliv.StandInRun
import org.valnoria.gliv.model.data.ReminderEnd
import org.valnoria.gliv.model.data.ReminderRepeat
import org.valnoria.gliv.model.data.reminderRepeat
import org.valnoria.gliv.ui.compose.DateTimePickerDialogState
import org.valnoria.gliv.util.ext.formatShort
import org.valnoria.gliv.util.ext.now
import org.valnoria.gliv.ux.nav.NavActivity
import org.valnoria.gliv.ux.reminder.detail.ReminderDetailRoute
import org.valnoria.gliv.ux.reminder.edit.ReminderEditRoute
import org.valnoria.gliv.ux.reminder.edit.ReminderEditViewModel
import org.valnoria.gliv.ux.thought.edit.ThoughtEditRoute
import org.valnoria.gliv.ux.thought.edit.ThoughtEditViewModel
import org.valnoria.gliv.ux.thought.home.ThoughtHomeRoute
import org.valnoria.gliv.ux.thought.home.ThoughtHomeViewModel
import org.valnoria.liv.R
import org.valnoria.mobile.ui.compose.material3.dialog.TimePickerDialogUiState

/** The stand-ins every reminders job runs against (signed out). */
abstract class ReminderRun : StandInRun(emptyList())

/**
 * The reminders job, signed out, from the Thoughts tab: a new thought gets a reminder repeating daily, ending after
 * three days, saved with the thought; today's occurrence shows on the Thoughts home and opens the thought, whose reminder
 * row opens the reminder's detail, where today marked done on the progress calendar is stored as progress; edited
 * from there, its start date asks once before its picker, Back asks before that change is lost, and saving drops that
 * progress.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w411dp-h891dp")
class ReminderJobTest : ReminderRun() {
    @Test
    fun repeatingReminderOccursAndTakesProgress() {
        val nav = explore()
        // the reminder editor's dropdowns and dialogs animate without end: frames come at their time, not at once
        ShadowChoreographer.setPaused(true)
        tap(nav.getString(R.string.thoughts_page_title))
        nav.waitOn(ThoughtHomeRoute::class.java)
        val repo = nav.screenModel<ThoughtHomeViewModel>().noteApi
        tap(nav.getString(R.string.thoughts_creation_create_new))
        nav.waitOn(ThoughtEditRoute::class.java)
        val thought = nav.screenModel<ThoughtEditViewModel>()
        type(0, "Pray each morning")
        val thoughtId = waitFor { thought.noteIdFlow.value }

        tap(nav.getString(R.string.entry_tool_reminder_acc))
        nav.waitOn(ReminderEditRoute::class.java)
        // the thought's editor stays composed under this one, its text field first: the title is given to the editor
        nav.screenModel<ReminderEditViewModel>().onChangeTitle("Morning prayer")
        tap(nav.getString(ReminderRepeat.ONCE.titleId))
        tap(nav.getString(ReminderRepeat.DAILY.titleId))
        tap(nav.getString(R.string.reminder_repeat_ends_never))
        tap(nav.getString(ReminderEnd.AFTER.nameId))
        type(0, "3")
        tap(nav.getString(R.string.ok))
        tap(nav.getString(R.string.save))
        nav.waitOn(ThoughtEditRoute::class.java)
        waitFor { thought.remindersFlow.value.singleOrNull() }
        // the editor's top bar saves with a check icon that has no label
        waitFor { thought.canSaveFlow.value.takeIf { it } }
        thought.onSave()
        nav.waitOn(ThoughtHomeRoute::class.java)
        val stored = waitFor { runBlocking { repo.noteItemsGet(thoughtId, null) }.singleOrNull() }
        assertEquals(listOf(ReminderRepeat.DAILY, 3), listOf(stored.reminderRepeat, stored.instances))

        // today's occurrence on the Thoughts home opens its thought's detail, whose reminder row opens the reminder's
        nav.settled()
        tap("Morning prayer")
        nav.settled()
        tap("Morning prayer")
        nav.waitOn(ReminderDetailRoute::class.java)
        tap(nav.getString(R.string.step_edit_progress))
        tap(LocalDate.now().dayOfMonth.toString())
        nav.onBackPressedDispatcher.onBackPressed()
        val done = waitFor { runBlocking { repo.completionsGet(stored.id) }.takeIf { it.isNotEmpty() } }
        assertEquals(listOf(LocalDate.now()), done.map { it.date })

        // edited from its detail, the start date asks "Change schedule?" once before its picker; saving drops progress
        nav.settled()
        tap("Morning prayer")
        nav.waitOn(ReminderDetailRoute::class.java)
        tap(nav.getString(R.string.goal_reminder_edit_acc))
        nav.waitOn(ReminderEditRoute::class.java)
        val edit = nav.screenModel<ReminderEditViewModel>()
        waitFor { edit.promptBeforeEditFlow.value.takeIf { it } }
        tap(LocalDate.now().formatShort())
        tap(nav.getString(R.string.ok))
        assertEquals(DateTimePickerDialogState.ASK_START_DATE, edit.dateTimePickerDialogStateFlow.value)
        tap(nav.getString(R.string.action_ok))
        // Back with that change unsaved asks first; continuing stays to save it
        nav.onBackPressedDispatcher.onBackPressed()
        tap(nav.getString(R.string.cancel_dialog_action_continue))
        tap(nav.getString(R.string.save))
        nav.waitOn(ReminderDetailRoute::class.java)
        waitFor { runBlocking { repo.completionsGet(stored.id) }.takeIf { it.isEmpty() } }
    }
}

/** How a repeating reminder's end is kept in range: counts capped at a year of its period and at least one, an end date not before the start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w411dp-h891dp")
class ReminderEditRulesTest : ReminderRun() {
    /** A new thought's reminder tool opens the reminder editor. */
    private fun openEditor(): NavActivity {
        val nav = explore()
        tap(nav.getString(R.string.thoughts_page_title))
        tap(nav.getString(R.string.thoughts_creation_create_new))
        nav.waitOn(ThoughtEditRoute::class.java)
        tap(nav.getString(R.string.entry_tool_reminder_acc))
        nav.waitOn(ReminderEditRoute::class.java)
        return nav
    }

    @Test
    fun repeatEndsStayInRange() {
        val nav = openEditor()
        val edit = nav.screenModel<ReminderEditViewModel>()
        waitFor { edit.timeFlow.value.takeIf { it == edit.originalReminderFlow.value.reminderTime } }

        edit.onChangeRepeat(ReminderRepeat.WEEKLY)
        edit.onChangeEndAfter(100)
        assertEquals(52, edit.endAfterFlow.value)
        edit.onChangeRepeat(ReminderRepeat.MONTHLY)
        assertEquals(12, edit.endAfterFlow.value)
        edit.onChangeEndAfter(0)
        assertEquals(1, edit.build().instances)

        val tomorrow = LocalDate.now().plus(DatePeriod(days = 1))
        edit.onClickStartDate(tomorrow)
        edit.onChangeEnd(ReminderEnd.ON)
        edit.onClickEndDate(LocalDate.now())
        assertEquals(tomorrow, edit.build().endDate)
    }

    /** A time picker dialog state with a preset time opens its picker at that time, not at midnight. */
    @Test
    fun presetTimePickerOpensAtItsTime() {
        val nav = openEditor()
        nav.screenModel<ReminderEditViewModel>().helperDelegate.setDialogUiState(TimePickerDialogUiState(localTime = LocalTime(9, 47)))
        waitFor { find("47").firstOrNull() }
    }
}
