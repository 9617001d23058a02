package org.valnoria.gliv.ux.reminder.edit

import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.gliv.App
import org.valnoria.gliv.model.data.ReminderEnd
import org.valnoria.gliv.model.data.ReminderRepeat
import org.valnoria.gliv.util.ext.now
import org.valnoria.gliv.AppRun.tap
import org.valnoria.gliv.AppRun.waitOn
import org.valnoria.gliv.AppRun.screenModel
import org.valnoria.gliv.AppRun.explore
import org.valnoria.gliv.AppRun.waitFor
import org.valnoria.gliv.ux.thought.edit.ThoughtEditRoute
import org.valnoria.liv.R
import org.valnoria.stubs.okta.OktaStandInServer
import org.valnoria.stubs.rest.RestStandInServer

/** How a repeating reminder's end is kept in range: counts capped at a year of its period and at least one, an end date not before the start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w411dp-h891dp")
class ReminderEditRulesTest {
    private val okta = OktaStandInServer(emptyList()).useForRun()
    private val rest = RestStandInServer()

    @After
    fun tearDown() {
        okta.close()
        rest.close()
    }

    @Test
    fun repeatEndsStayInRange() {
        val nav = explore()
        tap(nav.getString(R.string.thoughts_page_title))
        tap(nav.getString(R.string.thoughts_creation_create_new))
        nav.waitOn(ThoughtEditRoute::class.java)
        tap(nav.getString(R.string.entry_tool_reminder_acc))
        nav.waitOn(ReminderEditRoute::class.java)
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
}
