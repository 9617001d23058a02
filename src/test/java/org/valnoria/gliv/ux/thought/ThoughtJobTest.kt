package org.valnoria.gliv.ux.thought

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.gliv.App
import org.valnoria.gliv.AppRun.explore
import org.valnoria.gliv.AppRun.open
import org.valnoria.gliv.AppRun.screenModel
import org.valnoria.gliv.AppRun.shows
import org.valnoria.gliv.AppRun.tap
import org.valnoria.gliv.AppRun.type
import org.valnoria.gliv.AppRun.waitFor
import org.valnoria.gliv.AppRun.waitForText
import org.valnoria.gliv.AppRun.waitOn
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ux.nav.NavActivity
import org.valnoria.gliv.ux.thought.addtocollection.AddToCollectionRoute
import org.valnoria.gliv.ux.thought.detail.ThoughtDetailRoute
import org.valnoria.gliv.ux.thought.edit.ThoughtEditRoute
import org.valnoria.gliv.ux.thought.edit.ThoughtEditViewModel
import org.valnoria.gliv.ux.thought.home.ThoughtHomeRoute
import org.valnoria.gliv.ux.thought.home.ThoughtHomeViewModel
import org.valnoria.liv.R
import org.valnoria.stubs.okta.OktaStandInServer
import org.valnoria.stubs.rest.RestStandInServer

/**
 * The thoughts job, signed out, from the Thoughts tab: a collection and two thoughts made, both listed under "View all",
 * one opened from its card (the list once drew no card: the host lays out Compose only when asked), added to the
 * collection (it keeps its title: the detail once saved the empty note it started from) and deleted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w411dp-h891dp")
class ThoughtJobTest {
    private val okta = OktaStandInServer(emptyList()).useForRun()
    private val rest = RestStandInServer()

    @After
    fun tearDown() {
        okta.close()
        rest.close()
    }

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
        // The home's detail panel closes when the home leaves the screen, so a collection picked from it comes back to
        // no detail (not mended yet): the collection is added on the detail route, as the panel's own "open" does.
        nav.open(ThoughtDetailRoute(thoughtId))
        tap(nav.getString(R.string.thoughts_collection_add_acc))
        nav.waitOn(AddToCollectionRoute::class.java)
        tap("Nature notes")
        tap(nav.getString(R.string.common_OK_acc))
        nav.waitOn(ThoughtDetailRoute::class.java)
        val stored = waitFor { runBlocking { repo.noteGet(thoughtId, null) }?.takeIf { it.tagId != null } }
        assertEquals("Grateful for the rain", stored.title)
        assertEquals("Nature notes", runBlocking { repo.tagGet(stored.tagId!!) }?.name)
        waitForText("Grateful for the rain")

        tap(nav.getString(R.string.delete_icon_acc))
        tap(nav.getString(R.string.action_delete))
        assertEquals(true, waitFor { runBlocking { repo.noteGet(thoughtId, null) }?.trashed?.takeIf { it } })
    }
}
