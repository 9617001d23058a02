package org.valnoria.gliv.ux.goal

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.valnoria.gliv.App
import org.valnoria.gliv.AppRun.explore
import org.valnoria.gliv.AppRun.screenModel
import org.valnoria.gliv.AppRun.shows
import org.valnoria.gliv.AppRun.tap
import org.valnoria.gliv.AppRun.type
import org.valnoria.gliv.AppRun.waitFor
import org.valnoria.gliv.AppRun.waitForText
import org.valnoria.gliv.AppRun.waitOn
import org.valnoria.gliv.ux.goal.complete.GoalCompleteRoute
import org.valnoria.gliv.ux.goal.edit.GoalEditRoute
import org.valnoria.gliv.ux.goal.home.GoalHomeRoute
import org.valnoria.gliv.ux.goal.home.GoalHomeViewModel
import org.valnoria.gliv.ux.goal.reflection.edit.ReflectionEditRoute
import org.valnoria.gliv.ux.goal.reflection.edit.ReflectionEditViewModel
import org.valnoria.gliv.ux.goal.step.edit.StepEditRoute
import org.valnoria.liv.R
import org.valnoria.stubs.okta.OktaStandInServer
import org.valnoria.stubs.rest.RestStandInServer

/**
 * The goals job, signed out, from the Goals tab: a goal with two steps made in the goal editor (the steps show there
 * and are stored with the goal), a step completed on its detail (stored once the user goes back), the goal completed
 * and reflected on from the celebration.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w411dp-h891dp")
class GoalJobTest {
    private val okta = OktaStandInServer(emptyList()).useForRun()
    private val rest = RestStandInServer()

    @After
    fun tearDown() {
        okta.close()
        rest.close()
    }

    @Test
    fun createGoalWithStepsCompleteAndReflect() {
        val nav = explore()
        tap(nav.getString(R.string.goals_page_title))
        nav.waitOn(GoalHomeRoute::class.java)
        val repo = nav.screenModel<GoalHomeViewModel>().noteApi

        tap(nav.getString(R.string.goals_create))
        nav.waitOn(GoalEditRoute::class.java)
        type(0, "Read every day")
        for ((add, step) in listOf(R.string.goal_step_add_action_first to "Read a chapter", R.string.goal_step_add_action_more to "Pray after")) {
            tap(nav.getString(add))
            nav.waitOn(StepEditRoute::class.java)
            // the goal's editor slides away first: until then its title field is the first text field
            waitFor { (!shows("Read every day")).takeIf { it } }
            type(0, step)
            tap(nav.getString(R.string.save))
            nav.waitOn(GoalEditRoute::class.java)
            waitForText(step)
        }
        tap(nav.getString(R.string.save))
        tap(nav.getString(R.string.goal_dialog_okay)) // no area of growth: go on without one
        tap(nav.getString(R.string.save))
        nav.waitOn(GoalHomeRoute::class.java)
        val goal = waitFor { runBlocking { repo.allGoalsFlow.first() }.singleOrNull()?.note }
        val steps = waitFor { runBlocking { repo.goalStepsGet(goal.id) }.takeIf { steps -> steps.any { it.step.title == "Read a chapter" } } }

        // the goal's and the step's details are panels of the Goals home
        tap("Read every day")
        waitForText(nav.getString(R.string.goal_detail_page_reflect_title))
        tap("Read a chapter")
        waitFor { (!shows(nav.getString(R.string.goal_detail_page_reflect_title))).takeIf { it } }
        tap(nav.getString(R.string.goal_detail_page_action_complete_acc))
        tap(nav.getString(R.string.action_ok))
        nav.onBackPressedDispatcher.onBackPressed()
        waitForText(nav.getString(R.string.goal_detail_page_reflect_title))
        val stepId = steps.single { it.step.title == "Read a chapter" }.step.id
        assertNotNull(waitFor { runBlocking { repo.noteGet(stepId, null) }?.completed })

        // the celebration's animation runs without end: frames come at their time, not at once
        ShadowChoreographer.setPaused(true)
        tap(nav.getString(R.string.goal_detail_page_action_complete_acc))
        nav.waitOn(GoalCompleteRoute::class.java)
        assertNotNull(waitFor { runBlocking { repo.noteGet(goal.id, null) }?.completed })
        tap(nav.getString(R.string.stop_reflection_action))
        nav.waitOn(ReflectionEditRoute::class.java)
        type(0, "It helped me focus")
        // the editor's top bar saves with an icon that has no label
        val reflection = nav.screenModel<ReflectionEditViewModel>()
        waitFor { reflection.canSaveFlow.value.takeIf { it } }
        reflection.onSave()
        waitForText("It helped me focus")
        // the reflection is the goal's, not the goal rewritten: its detail panel refers to the goal
        assertEquals("Read every day", runBlocking { repo.noteGet(goal.id, null) }?.title)
        tap("It helped me focus")
        waitFor { (!shows(nav.getString(R.string.goal_detail_page_reflect_title)) && shows("Read every day")).takeIf { it } }
    }
}
