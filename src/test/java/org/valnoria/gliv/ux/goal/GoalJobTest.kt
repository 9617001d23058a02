package org.valnoria.gliv.ux.goal

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.valnoria.gliv.App
import org.valnoria.gliv.AppRun
import org.valnoria.gliv.AppRun.explore
import org.valnoria.gliv.AppRun.find
import org.valnoria.gliv.AppRun.screenModel
import org.valnoria.gliv.AppRun.settled
import org.valnoria.gliv.AppRun.shows
import org.valnoria.gliv.AppRun.tap
import org.valnoria.gliv.AppRun.type
import org.valnoria.gliv.AppRun.waitFor
import org.valnoria.gliv.AppRun.waitForText
import org.valnoria.gliv.AppRun.waitOn
import org.valnoria.gliv.StandInRun
import org.valnoria.gliv.model.data.NoteType
import org.valnoria.gliv.model.data.ReminderRepeat
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.model.repository.NoteRepo
import org.valnoria.gliv.ux.discover.content.DiscoverContentRoute
import org.valnoria.gliv.ux.goal.complete.GoalCompleteRoute
import org.valnoria.gliv.ux.goal.detail.GoalDetailRoute
import org.valnoria.gliv.ux.goal.edit.GoalEditRoute
import org.valnoria.gliv.ux.goal.edit.GoalEditViewModel
import org.valnoria.gliv.ux.goal.home.GoalHomeRoute
import org.valnoria.gliv.ux.goal.home.GoalHomeViewModel
import org.valnoria.gliv.ux.goal.reflection.edit.ReflectionEditRoute
import org.valnoria.gliv.ux.goal.reflection.edit.ReflectionEditViewModel
import org.valnoria.gliv.ux.goal.step.detail.StepDetailRoute
import org.valnoria.gliv.ux.goal.step.edit.StepEditRoute
import org.valnoria.gliv.ux.goal.step.edit.StepEditViewModel
import org.valnoria.gliv.ux.media.image.view.MediaImageViewModel
import org.valnoria.gliv.ux.media.image.view.MediaImageViewRoute
import org.valnoria.gliv.ux.nav.NavActivity
import org.valnoria.gliv.ux.reminder.detail.ReminderDetailRoute
import org.valnoria.gliv.ux.reminder.detail.ReminderDetailViewModel
import org.valnoria.gliv.ux.reminder.edit.ReminderEditRoute
import org.valnoria.gliv.ux.reminder.edit.ReminderEditViewModel
import org.valnoria.liv.R

/** The stand-ins every goals job runs against (signed out), and a goal with a step made through the editors. */
abstract class GoalRun : StandInRun(emptyList()) {
    /** From the Discover home: the Goals tab, then its create button; gives the notes the Goals home reads. */
    protected fun openGoalEditor(nav: NavActivity): NoteRepo {
        tap(nav.getString(R.string.goals_page_title))
        nav.waitOn(GoalHomeRoute::class.java)
        val repo = nav.screenModel<GoalHomeViewModel>().noteApi
        tap(nav.getString(R.string.goals_create))
        nav.waitOn(GoalEditRoute::class.java)
        return repo
    }

    /** From the Goals tab: a new goal titled [goal] with [steps], saved through the editors; gives the notes. */
    protected fun goalWithSteps(nav: NavActivity, goal: String, vararg steps: String): NoteRepo {
        val repo = openGoalEditor(nav)
        type(0, goal)
        for ((i, step) in steps.withIndex()) {
            tap(nav.getString(if (i == 0) R.string.goal_step_add_action_first else R.string.goal_step_add_action_more))
            nav.waitOn(StepEditRoute::class.java)
            nav.settled() // until the goal's editor has slid away its title field is the first text field
            // the editor makes its new step (with the reference to its goal) after a read from the database; a step
            // saved before that has no reference and is stored apart from its goal
            waitFor { nav.screenModel<StepEditViewModel>().noteIdFlow.value }
            type(0, step)
            tap(nav.getString(R.string.save))
            nav.waitOn(GoalEditRoute::class.java)
            waitForText(step)
        }
        tap(nav.getString(R.string.save))
        tap(nav.getString(R.string.goal_dialog_okay)) // no area of growth: go on without one
        tap(nav.getString(R.string.save))
        nav.waitOn(GoalHomeRoute::class.java)
        return repo
    }
}

/**
 * The goals job, signed out, from the Goals tab: a goal with two steps made in the goal editor (the steps show there
 * and are stored with the goal), a step completed on its detail (stored once the user goes back), the goal completed
 * and reflected on from the celebration.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w411dp-h891dp")
class GoalJobTest : GoalRun() {
    @Test
    fun createGoalWithStepsCompleteAndReflect() {
        val nav = explore()
        val repo = goalWithSteps(nav, "Read every day", "Read a chapter", "Pray after")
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

/**
 * A step edited from its detail (Edit on the step's panel): the new title is stored and shown; completing it offers a
 * reflection on its goal; the reflection edited from its detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w411dp-h891dp")
class GoalStepReflectionEditTest : GoalRun() {
    @Test
    fun stepAndReflectionEditedFromTheirDetails() {
        val nav = explore()
        val repo = goalWithSteps(nav, "Walk daily", "Walk a mile")
        val goal = waitFor { runBlocking { repo.allGoalsFlow.first() }.singleOrNull()?.note }
        val stepId = waitFor { runBlocking { repo.goalStepsGet(goal.id) }.singleOrNull()?.step?.id }

        // the step's detail panel: Edit opens the step's editor, the new title is stored and shown
        tap("Walk daily")
        waitForText(nav.getString(R.string.goal_detail_page_reflect_title))
        tap("Walk a mile")
        waitFor { (!shows(nav.getString(R.string.goal_detail_page_reflect_title))).takeIf { it } }
        tap(nav.getString(R.string.goal_detail_page_action_edit_acc))
        nav.waitOn(StepEditRoute::class.java)
        nav.settled()
        // the editor reads the step from the database; a title typed before that is lost
        waitFor { nav.screenModel<StepEditViewModel>().titleFlow.value.takeIf { it == "Walk a mile" } }
        type(0, "Walk two miles")
        tap(nav.getString(R.string.action_save))
        nav.waitOn(GoalHomeRoute::class.java)
        waitForText("Walk two miles")
        assertEquals("Walk two miles", waitFor { runBlocking { repo.noteGet(stepId, null) }?.title?.takeIf { it != "Walk a mile" } })

        // completing the step offers a reflection on the goal its panel names
        waitForText(nav.getString(R.string.step_complete_goal_reference))
        tap(nav.getString(R.string.goal_detail_page_action_complete_acc))
        tap(nav.getString(R.string.reflect_on_step))
        nav.waitOn(ReflectionEditRoute::class.java)
        nav.settled()
        type(0, "Walking clears my mind")
        val add = nav.screenModel<ReflectionEditViewModel>()
        waitFor { add.canSaveFlow.value.takeIf { it } }
        add.onSave() // the editor's top bar saves with an icon that has no label
        nav.waitOn(GoalHomeRoute::class.java)
        val reflectionId = waitFor { add.noteIdFlow.value }
        val reflectionItems = runBlocking { repo.noteItemsGet(reflectionId, null) }
        assertEquals(listOf(goal.id.uuid), reflectionItems.filter { it.refType == NoteItem.RefType.GOAL }.map { it.reference })

        // the goal's panel lists the reflection; its detail's Edit opens the reflection's editor
        nav.onBackPressedDispatcher.onBackPressed()
        tap("Walking clears my mind")
        waitFor { (!shows(nav.getString(R.string.goal_detail_page_reflect_title))).takeIf { it } }
        tap(nav.getString(R.string.goal_detail_page_action_edit_acc))
        nav.waitOn(ReflectionEditRoute::class.java)
        nav.settled()
        type(0, "Walking calms me")
        val edit = nav.screenModel<ReflectionEditViewModel>()
        waitFor { edit.canSaveFlow.value.takeIf { it } }
        edit.onSave()
        nav.waitOn(GoalHomeRoute::class.java)
        waitForText("Walking calms me")
        val stored = runBlocking { repo.noteGet(reflectionId, null) }!!
        assertEquals(listOf(NoteType.REFLECTION, "Walking calms me"), listOf(stored.type, stored.title ?: stored.text))
    }
}

/** A goal idea on the Goals home opens its article, whose goal action starts the goal editor with the idea's goal. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w411dp-h891dp")
class GoalIdeaTest : GoalRun() {
    @Test
    fun goalIdeaMakesAGoal() {
        rest.seed("mad/goalIdeaCards", """[{"metaProperties":{"id":"idea-read"},"title":"Read Daily","contentType":"ARTICLE"}]""")
        rest.seed(
            "mad/articles",
            """[{"metaProperties":{"id":"idea-read"},"title":"Read Daily","kicker":"A habit of reading",
                 "body":[{"metaProperties":{"model":"callToAction"},"heading":"Make it a goal","instructions":"To learn",
                   "featureButton":"Adopt this goal","action":{"metaProperties":{"model":"goalAction"},"title":"Read twenty minutes a day"}}]}]""",
        )
        val nav = explore()
        tap(nav.getString(R.string.goals_page_title))
        nav.waitOn(GoalHomeRoute::class.java)
        val repo = nav.screenModel<GoalHomeViewModel>().noteApi
        waitForText(nav.getString(R.string.goal_ideas_section))
        tap("Read Daily")
        nav.waitOn(DiscoverContentRoute::class.java)
        tap("Adopt this goal")
        nav.waitOn(GoalEditRoute::class.java)
        tap(nav.getString(R.string.save)) // enabled once the idea's title is in the editor
        tap(nav.getString(R.string.goal_dialog_okay)) // no area of growth: go on without one
        tap(nav.getString(R.string.save))
        val goal = waitFor { runBlocking { repo.allGoalsFlow.first() }.singleOrNull()?.note }
        assertEquals(listOf("Read twenty minutes a day", "To learn"), listOf(goal.title, goal.text))
        val items = runBlocking { repo.noteItemsGet(goal.id, null) }
        assertEquals(listOf("idea-read"), items.filter { it.type == NoteItem.Type.REFERENCE }.map { it.reference })
    }
}

/**
 * Links to a goal and a step this device doesn't have (deleted, or not synced yet) open their details as not found,
 * with no error about the missing note's target date.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w411dp-h891dp")
class GoalLinkTest : GoalRun() {
    @Test
    fun linksToMissingGoalAndStepShowNoDateError() {
        val start = AppRun.start()
        tap("Start Exploring")
        val main = AppRun.follow(start, NavActivity::class.java)
        val nav = main.get()
        for ((link, route) in listOf(GoalDetailRoute(Uuid()).deepLink to GoalDetailRoute::class.java, StepDetailRoute(Uuid()).deepLink to StepDetailRoute::class.java)) {
            main.newIntent(Intent(Intent.ACTION_VIEW, link))
            nav.waitOn(route)
            waitForText(nav.getString(R.string.thought_missing_title))
            assertFalse(shows(nav.getString(R.string.goal_detail_page_date_error)))
        }
    }
}

/** What a new goal needs before it is saved: a title, and an area of growth unless the user goes on without one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w411dp-h891dp")
class GoalEditRulesTest : GoalRun() {
    @Test
    fun newGoalNeedsATitleAndIsHeldForAnAreaOfGrowth() {
        val nav = explore()
        val repo = openGoalEditor(nav)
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

/**
 * A goal with a weekly reminder, three times, from the Goals tab: the Goals home lists the goal's reminder, and its
 * detail tells the same last reminder as the editor did.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class GoalReminderTest : GoalRun() {
    @Test
    fun goalReminderShowsOnGoalsHomeWithItsLastDate() {
        val nav = explore()
        openGoalEditor(nav)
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

/**
 * Two photos picked from the gallery, one after the other, in a new goal's editor (the newer shows first): the second
 * one shown, tapped, opens in the image view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w411dp-h891dp")
class GoalEditPhotoTest : GoalRun() {
    @Test
    fun tappedPhotoOpensInTheImageView() {
        val nav = explore()
        openGoalEditor(nav)
        val photos = listOf(Color.GREEN, Color.BLUE).map { color ->
            File.createTempFile("photo", ".png").apply {
                deleteOnExit()
                outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        val image = nav.getString(R.string.entry_item_image)
        for ((i, photo) in photos.withIndex()) {
            tap(nav.getString(R.string.goal_photo_add))
            tap(nav.getString(R.string.photo_dialog_action_gallery))
            if (i == 0) tap(nav.getString(R.string.action_ok)) // the gallery's limit, told once before it opens
            val picker = waitFor { shadowOf(nav).nextStartedActivityForResult?.takeIf { it.intent.action == Intent.ACTION_GET_CONTENT } }
            shadowOf(nav).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
            waitFor { find(image).size.takeIf { it == i + 1 } }
        }
        tap(image, 1)
        nav.waitOn(MediaImageViewRoute::class.java)
        val shown = waitFor { nav.screenModel<MediaImageViewModel>().imageFlow.value as? File }
        assertArrayEquals("the view shows the photo tapped", photos[0].readBytes(), shown.readBytes())
    }
}
