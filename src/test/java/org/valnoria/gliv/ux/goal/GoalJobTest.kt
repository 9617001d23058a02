package org.valnoria.gliv.ux.goal

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.gliv.App
import org.valnoria.gliv.AppRun.waitFor
import org.valnoria.liv.R
import org.valnoria.gliv.AppRun.tap
import org.valnoria.gliv.AppRun.open
import org.valnoria.gliv.AppRun.screenModel
import org.valnoria.gliv.AppRun.explore
import org.valnoria.gliv.AppRun.waitForText
import org.valnoria.gliv.AppRun.waitOn
import org.valnoria.gliv.ux.goal.complete.GoalCompleteRoute
import org.valnoria.gliv.ux.goal.detail.GoalDetailRoute
import org.valnoria.gliv.ux.goal.edit.GoalEditRoute
import org.valnoria.gliv.ux.goal.edit.GoalEditViewModel
import org.valnoria.gliv.ux.goal.home.GoalHomeRoute
import org.valnoria.gliv.ux.goal.home.GoalHomeViewModel
import org.valnoria.gliv.ux.goal.reflection.edit.ReflectionEditRoute
import org.valnoria.gliv.ux.goal.reflection.edit.ReflectionEditViewModel
import org.valnoria.gliv.ux.goal.step.edit.StepEditRoute
import org.valnoria.gliv.ux.goal.step.edit.StepEditViewModel
import org.valnoria.stubs.okta.OktaStandInServer
import org.valnoria.stubs.rest.RestStandInServer
import org.valnoria.gliv.AppRun

/** The goals job, signed out: a new goal shows on the goals home, gets a step, is completed and reflected on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class GoalJobTest {
    private val okta = OktaStandInServer(emptyList()).useForRun()
    private val rest = RestStandInServer()

    @After
    fun tearDown() {
        okta.close()
        rest.close()
    }

    @Test
    fun createGoalAddStepCompleteAndReflect() {
        val nav = explore()
        nav.open(GoalHomeRoute())
        val repo = nav.screenModel<GoalHomeViewModel>().noteApi

        nav.open(GoalEditRoute(spiritual = true))
        val edit = nav.screenModel<GoalEditViewModel>()
        edit.onChangeTitle("Read every day")
        waitFor { edit.canSaveFlow.value.takeIf { it } }
        edit.onSave()
        nav.waitOn(GoalHomeRoute::class.java)
        waitForText("Read every day")
        val goalId = edit.noteIdFlow.value!!

        nav.open(StepEditRoute(goalId = goalId))
        val step = nav.screenModel<StepEditViewModel>()
        step.onChangeTitle("Read a chapter")
        waitFor { step.canSaveFlow.value.takeIf { it } }
        step.onSave()
        nav.waitOn(GoalHomeRoute::class.java)
        assertEquals(listOf("Read a chapter"), waitFor { runBlocking { repo.goalStepsGet(goalId) }.map { it.step.title }.takeIf { it.isNotEmpty() } })

        nav.open(GoalDetailRoute(goalId))
        waitForText("Read a chapter")
        tap(nav.getString(R.string.goal_detail_page_action_complete_acc))
        nav.waitOn(GoalCompleteRoute::class.java)
        waitForText(nav.getString(R.string.goal_completion_screen_title))
        assertNotNull(waitFor { runBlocking { repo.noteGet(goalId, null) }?.completed })

        // the celebration's Reflect leaves it for the goal, where the user reflects
        tap(nav.getString(R.string.stop_reflection_action))
        nav.waitOn(GoalDetailRoute::class.java)
        tap(nav.getString(R.string.goal_detail_page_reflect_button))
        nav.waitOn(ReflectionEditRoute::class.java)
        val reflection = nav.screenModel<ReflectionEditViewModel>()
        reflection.onChangeTitle("It helped me focus")
        waitFor { reflection.canSaveFlow.value.takeIf { it } }
        reflection.onSave()
        nav.waitOn(GoalDetailRoute::class.java)
        waitForText("It helped me focus")
    }
}
