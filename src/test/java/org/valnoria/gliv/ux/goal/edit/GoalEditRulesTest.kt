package org.valnoria.gliv.ux.goal.edit

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.gliv.App
import org.valnoria.gliv.AppRun.tap
import org.valnoria.gliv.AppRun.screenModel
import org.valnoria.gliv.AppRun.explore
import org.valnoria.gliv.AppRun.waitFor
import org.valnoria.gliv.AppRun.waitForText
import org.valnoria.gliv.AppRun.waitOn
import org.valnoria.gliv.ux.goal.home.GoalHomeRoute
import org.valnoria.gliv.ux.goal.home.GoalHomeViewModel
import org.valnoria.liv.R
import org.valnoria.stubs.okta.OktaStandInServer
import org.valnoria.stubs.rest.RestStandInServer

/** What a new goal needs before it is saved: a title, and an area of growth unless the user goes on without one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w411dp-h891dp")
class GoalEditRulesTest {
    private val okta = OktaStandInServer(emptyList()).useForRun()
    private val rest = RestStandInServer()

    @After
    fun tearDown() {
        okta.close()
        rest.close()
    }

    @Test
    fun newGoalNeedsATitleAndIsHeldForAnAreaOfGrowth() {
        val nav = explore()
        tap(nav.getString(R.string.goals_page_title))
        nav.waitOn(GoalHomeRoute::class.java)
        val repo = nav.screenModel<GoalHomeViewModel>().noteApi
        tap(nav.getString(R.string.goals_create))
        nav.waitOn(GoalEditRoute::class.java)
        val edit = nav.screenModel<GoalEditViewModel>()

        edit.onChangeTitle("Run a 5k")
        waitFor { edit.canSaveFlow.value.takeIf { it } }
        edit.onChangeTitle("   ")
        waitFor { edit.canSaveFlow.value.takeIf { !it } }
        edit.onChangeTitle("Run a 5k")
        waitFor { edit.canSaveFlow.value.takeIf { it } }
        edit.onSave()
        waitForText(nav.getString(R.string.goal_alert_area_of_growth))
        assertTrue(nav.navController.currentDestination!!.route!!.startsWith(GoalEditRoute::class.java.name))
        assertTrue(runBlocking { repo.allGoalsFlow.first() }.isEmpty())

        tap(nav.getString(R.string.goal_dialog_okay))
        edit.onSave()
        nav.waitOn(GoalHomeRoute::class.java)
        assertEquals(listOf("Run a 5k"), waitFor { runBlocking { repo.allGoalsFlow.first() }.map { it.note.title }.takeIf { it.isNotEmpty() } })
    }
}
