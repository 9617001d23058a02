package org.valnoria.gliv.ux.goal.upcoming

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.gliv.App
import org.valnoria.gliv.AppRun.explore
import org.valnoria.gliv.AppRun.screenModel
import org.valnoria.gliv.AppRun.tap
import org.valnoria.gliv.AppRun.type
import org.valnoria.gliv.AppRun.waitFor
import org.valnoria.gliv.AppRun.waitForText
import org.valnoria.gliv.AppRun.waitOn
import org.valnoria.gliv.model.data.ReminderRepeat
import org.valnoria.gliv.ux.goal.edit.GoalEditRoute
import org.valnoria.gliv.ux.goal.home.GoalHomeRoute
import org.valnoria.gliv.ux.reminder.detail.ReminderDetailRoute
import org.valnoria.gliv.ux.reminder.detail.ReminderDetailViewModel
import org.valnoria.gliv.ux.reminder.edit.ReminderEditRoute
import org.valnoria.gliv.ux.reminder.edit.ReminderEditViewModel
import org.valnoria.liv.R
import org.valnoria.stubs.okta.OktaStandInServer
import org.valnoria.stubs.rest.RestStandInServer

/**
 * A goal with a weekly reminder, three times, from the Goals tab: the Goals home lists the goal's reminder, and its
 * detail tells the same last reminder as the editor did.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class GoalReminderTest {
    private val okta = OktaStandInServer(emptyList()).useForRun()
    private val rest = RestStandInServer()

    @After
    fun tearDown() {
        okta.close()
        rest.close()
    }

    @Test
    fun goalReminderShowsOnGoalsHomeWithItsLastDate() {
        val nav = explore()
        tap(nav.getString(R.string.goals_page_title))
        nav.waitOn(GoalHomeRoute::class.java)
        tap(nav.getString(R.string.goals_create))
        nav.waitOn(GoalEditRoute::class.java)
        type(0, "Run weekly")
        tap(nav.getString(R.string.goal_action_add_reminder))
        nav.waitOn(ReminderEditRoute::class.java)
        val edit = nav.screenModel<ReminderEditViewModel>()
        edit.onChangeTitle("Long run")
        edit.onChangeRepeat(ReminderRepeat.WEEKLY)
        edit.onChangeEndAfter(3)
        val last = waitFor { edit.lastReminderFlow.value?.takeIf { edit.canSaveFlow.value } }
        tap(nav.getString(R.string.action_save))
        nav.waitOn(GoalEditRoute::class.java)
        tap(nav.getString(R.string.save))
        tap(nav.getString(R.string.goal_dialog_okay)) // no area of growth: go on without one
        tap(nav.getString(R.string.save))
        nav.waitOn(GoalHomeRoute::class.java)

        // the Upcoming card opens the goal's panel, which lists the reminder
        tap("Long run")
        waitForText(nav.getString(R.string.goal_detail_page_reflect_title))
        tap("Long run")
        nav.waitOn(ReminderDetailRoute::class.java)
        val detail = nav.screenModel<ReminderDetailViewModel>()
        assertEquals(last, waitFor { detail.lastReminderFlow.value })
    }
}
