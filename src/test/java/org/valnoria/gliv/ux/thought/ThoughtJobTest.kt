package org.valnoria.gliv.ux.thought

import org.valnoria.gliv.StandInRun
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.gliv.App
import org.valnoria.gliv.AppRun.explore
import org.valnoria.gliv.AppRun.screenModel
import org.valnoria.gliv.AppRun.settled
import org.valnoria.gliv.AppRun.shows
import org.valnoria.gliv.AppRun.tap
import org.valnoria.gliv.AppRun.type
import org.valnoria.gliv.AppRun.waitFor
import org.valnoria.gliv.AppRun.waitForText
import org.valnoria.gliv.AppRun.waitOn
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toJavaLocalDateTime
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ux.goal.edit.GoalEditRoute
import org.valnoria.gliv.ux.goal.home.GoalHomeRoute
import org.valnoria.gliv.ux.nav.NavActivity
import org.valnoria.gliv.ux.thought.addtocollection.AddToCollectionRoute
import org.valnoria.gliv.ux.thought.edit.ThoughtEditRoute
import org.valnoria.gliv.ux.thought.edit.ThoughtEditViewModel
import org.valnoria.gliv.ux.thought.home.ThoughtHomeRoute
import org.valnoria.gliv.ux.thought.home.ThoughtHomeViewModel
import org.valnoria.gliv.ux.thought.linkgoal.LinkGoalRoute
import org.valnoria.gliv.ux.thought.linkgoal.LinkGoalViewModel
import org.valnoria.liv.R

/**
 * The thoughts job, signed out, from the Thoughts tab: a collection and two thoughts made, both listed under "View all",
 * one opened from its card (the list once drew no card: the host lays out Compose only when asked), added to the
 * collection from its detail panel (it keeps its title: the detail once saved the empty note it started from) and
 * deleted; a thought edited from its detail and linked to a goal made on the Goals tab, then edited again: no save
 * until changed, its date alone changed is saved, and the link screen saved unchanged keeps the goal.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w411dp-h891dp")
class ThoughtJobTest : StandInRun(emptyList()) {
    /** "Create new" on the thoughts home, the title typed; saved through the editor's view model (its check icon has no label). */
    private fun NavActivity.createThought(title: String): Uuid {
        tap("Create new")
        waitOn(ThoughtEditRoute::class.java)
        type(0, title)
        val edit = screenModel<ThoughtEditViewModel>()
        waitFor { edit.canSaveFlow.value.takeIf { it } }
        edit.onSave()
        waitOn(ThoughtHomeRoute::class.java)
        return edit.noteIdFlow.value!!
    }

    @Test
    fun createCollectAndDeleteThoughts() {
        val nav = explore()
        tap(nav.getString(R.string.thoughts_page_title))
        nav.waitOn(ThoughtHomeRoute::class.java)
        val repo = nav.screenModel<ThoughtHomeViewModel>().noteApi
        tap("New collection")
        type(0, "Nature notes")
        tap(nav.getString(R.string.action_save))
        waitForText("Nature notes")

        val thoughtId = nav.createThought("Grateful for the rain")
        nav.createThought("Walk by the river")
        tap("View all")
        waitForText("View all (2)")

        tap("Grateful for the rain")
        waitFor { shows(nav.getString(R.string.thoughts_collection_add_acc)).takeIf { it && !shows("Walk by the river") } }
        // The collection is picked from the home's detail panel, which is still open on return and shows it.
        tap(nav.getString(R.string.thoughts_collection_add_acc))
        nav.waitOn(AddToCollectionRoute::class.java)
        tap("Nature notes")
        tap(nav.getString(R.string.common_OK_acc))
        nav.waitOn(ThoughtHomeRoute::class.java)
        val stored = waitFor { runBlocking { repo.noteGet(thoughtId, null) }?.takeIf { it.tagId != null } }
        assertEquals("Grateful for the rain", stored.title)
        assertEquals("Nature notes", runBlocking { repo.tagGet(stored.tagId!!) }?.name)
        waitForText(" · Nature notes")
        waitForText("Grateful for the rain")

        tap(nav.getString(R.string.delete_icon_acc))
        tap(nav.getString(R.string.action_delete))
        assertEquals(true, waitFor { runBlocking { repo.noteGet(thoughtId, null) }?.trashed?.takeIf { it } })
    }

    @Test
    fun thoughtIsEditedAndLinkedToAGoal() {
        val nav = explore()
        tap(nav.getString(R.string.goals_page_title))
        tap(nav.getString(R.string.goals_create))
        nav.waitOn(GoalEditRoute::class.java)
        type(0, "Read every day")
        tap(nav.getString(R.string.save))
        tap(nav.getString(R.string.goal_dialog_okay)) // no area of growth: go on without one
        tap(nav.getString(R.string.save))
        nav.waitOn(GoalHomeRoute::class.java)

        tap(nav.getString(R.string.thoughts_page_title))
        nav.waitOn(ThoughtHomeRoute::class.java)
        val repo = nav.screenModel<ThoughtHomeViewModel>().noteApi
        val thoughtId = nav.createThought("Grateful for the rain")
        tap("View all")
        tap("Grateful for the rain")
        tap(nav.getString(R.string.goal_detail_page_action_edit_acc))
        nav.waitOn(ThoughtEditRoute::class.java)
        val edit = nav.screenModel<ThoughtEditViewModel>()
        waitFor { edit.titleFlow.value.takeIf { it == "Grateful for the rain" } }
        nav.settled()
        type(0, "Grateful for the spring rain")
        tap(nav.getString(R.string.goals_icon_accessibility))
        nav.waitOn(LinkGoalRoute::class.java)
        tap("Read every day")
        // the link screen's top bar saves with an icon that has no label
        nav.screenModel<LinkGoalViewModel>().uiState.onSave()
        nav.waitOn(ThoughtEditRoute::class.java)
        waitForText("Read every day")
        waitFor { edit.canSaveFlow.value.takeIf { it } }
        edit.onSave()
        nav.waitOn(ThoughtHomeRoute::class.java)
        val goalId = waitFor { runBlocking { repo.noteItemsGet(thoughtId, null) }.singleOrNull { it.refType == NoteItem.RefType.GOAL && it.title == "Read every day" } }.reference
        assertEquals("Grateful for the spring rain", runBlocking { repo.noteGet(thoughtId, null) }?.title)

        // edited again: no save until something changes, then the date alone changed (the picker's text input) can be
        // saved; the link screen saved with the earlier goal shown keeps it; the detail panel is still open on return
        nav.settled()
        tap(nav.getString(R.string.goal_detail_page_action_edit_acc))
        nav.waitOn(ThoughtEditRoute::class.java)
        val again = nav.screenModel<ThoughtEditViewModel>()
        val created = runBlocking { repo.noteGet(thoughtId, null) }!!.creationDate
        waitFor { again.dateCreatedFlow.value.takeIf { it == created } }
        waitFor { again.canSaveFlow.value.takeIf { !it } }
        nav.settled()
        tap(created.toJavaLocalDateTime().format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.LONG, FormatStyle.SHORT)))
        tap("Switch to text input mode")
        type(0, "01012020")
        tap(nav.getString(R.string.action_ok))
        waitFor { again.canSaveFlow.value.takeIf { it } }
        nav.settled()
        tap(nav.getString(R.string.goals_icon_accessibility))
        nav.waitOn(LinkGoalRoute::class.java)
        val linkGoal = nav.screenModel<LinkGoalViewModel>()
        waitFor { linkGoal.uiState.selectedGoalFlow.value?.takeIf { it.note.id.uuid == goalId } }
        linkGoal.uiState.onSave()
        nav.waitOn(ThoughtEditRoute::class.java)
        again.onSave()
        nav.waitOn(ThoughtHomeRoute::class.java)
        assertEquals(LocalDate(2020, 1, 1), waitFor { runBlocking { repo.noteGet(thoughtId, null) }?.creationDate?.date?.takeIf { it.year == 2020 } })
        assertEquals(goalId, runBlocking { repo.noteItemsGet(thoughtId, null) }.single { it.refType == NoteItem.RefType.GOAL }.reference)
    }
}
