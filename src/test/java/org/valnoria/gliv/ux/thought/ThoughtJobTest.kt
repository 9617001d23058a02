package org.valnoria.gliv.ux.thought

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.gliv.App
import org.valnoria.gliv.AppRun
import org.valnoria.gliv.AppRun.tap
import org.valnoria.gliv.AppRun.open
import org.valnoria.gliv.AppRun.screenModel
import org.valnoria.gliv.AppRun.explore
import org.valnoria.gliv.AppRun.waitFor
import org.valnoria.gliv.AppRun.waitForText
import org.valnoria.gliv.AppRun.waitOn
import org.valnoria.gliv.ux.thought.addtocollection.AddToCollectionRoute
import org.valnoria.gliv.ux.thought.addtocollection.AddToCollectionViewModel
import org.valnoria.gliv.ux.thought.detail.ThoughtDetailRoute
import org.valnoria.gliv.ux.thought.edit.ThoughtEditRoute
import org.valnoria.gliv.ux.thought.edit.ThoughtEditViewModel
import org.valnoria.gliv.ux.thought.home.ThoughtHomeRoute
import org.valnoria.gliv.ux.thought.home.ThoughtHomeViewModel
import org.valnoria.gliv.ux.thought.list.ThoughtListMode
import org.valnoria.gliv.ux.thought.list.ThoughtListRoute
import org.valnoria.gliv.ux.thought.list.ThoughtListViewModel
import org.valnoria.liv.R
import org.valnoria.stubs.okta.OktaStandInServer
import org.valnoria.stubs.rest.RestStandInServer

/** The thoughts job, signed out: a new thought shows on the thoughts home, is found by search, goes into a collection and is deleted. */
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

    @Test
    fun createFindCollectAndDeleteThought() {
        val nav = explore()
        nav.open(ThoughtHomeRoute())
        val repo = nav.screenModel<ThoughtHomeViewModel>().noteApi

        nav.open(ThoughtEditRoute())
        val edit = nav.screenModel<ThoughtEditViewModel>()
        edit.onChangeTitle("Grateful for the rain")
        waitFor { edit.canSaveFlow.value.takeIf { it } }
        edit.onSave()
        nav.waitOn(ThoughtHomeRoute::class.java)
        val thoughtId = edit.noteIdFlow.value!!
        nav.open(ThoughtListRoute())
        waitForText("Grateful for the rain")

        nav.open(ThoughtListRoute(mode = ThoughtListMode.Search))
        val search = nav.screenModel<ThoughtListViewModel>()
        search.searchTextFlow.value = "rain"
        assertEquals(listOf(thoughtId), waitFor { search.thoughtsFlow.value.map { it.thought.note.id }.takeIf { it.isNotEmpty() } })

        nav.open(ThoughtDetailRoute(thoughtId))
        tap(nav.getString(R.string.thoughts_collection_add_acc))
        nav.waitOn(AddToCollectionRoute::class.java)
        val collections = nav.screenModel<AddToCollectionViewModel>()
        val collection = waitFor { collections.allTagsFlow.value.firstOrNull() }
        collections.addToCollectionState.onToggle(collection)
        waitFor { collections.addToCollectionState.canSaveFlow.value.takeIf { it } }
        collections.addToCollectionState.onSave()
        nav.waitOn(ThoughtDetailRoute::class.java)
        assertEquals(collection.tag.id, waitFor { runBlocking { repo.noteGet(thoughtId, null) }?.tagId })

        tap(nav.getString(R.string.delete_icon_acc))
        tap(nav.getString(R.string.action_delete))
        nav.waitOn(ThoughtListRoute::class.java) // the detail closes once the thought is deleted
        waitFor { search.thoughtsFlow.value.takeIf { it.isEmpty() } }
        assertEquals(true, runBlocking { repo.noteGet(thoughtId, null) }?.trashed)
        assertFalse(AppRun.screenTexts().any { it.contains("Grateful for the rain") })
    }
}
