package org.valnoria.gliv.ux.event

import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import java.util.Date
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.gliv.App
import org.valnoria.gliv.model.data.ActivityFilter
import org.valnoria.gliv.model.data.RsvpStatus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.AppRun.background
import org.valnoria.gliv.AppRun.tap
import org.valnoria.gliv.AppRun.createEvent
import org.valnoria.gliv.AppRun.eventRepo
import org.valnoria.gliv.AppRun.inject
import org.valnoria.gliv.AppRun.open
import org.valnoria.gliv.AppRun.result
import org.valnoria.gliv.AppRun.screenModel
import org.valnoria.gliv.AppRun.shows
import org.valnoria.gliv.AppRun.type
import org.valnoria.gliv.AppRun.waitFor
import org.valnoria.gliv.AppRun.waitForText
import org.valnoria.gliv.AppRun.waitOn
import org.valnoria.gliv.ux.event.detail.EventDetailRoute
import org.valnoria.gliv.ux.event.detail.EventDetailViewModel
import org.valnoria.gliv.ux.event.edit.EventEditRoute
import org.valnoria.gliv.ux.event.edit.EventEditViewModel
import org.valnoria.gliv.ux.event.home.EventHomeRoute
import org.valnoria.gliv.ux.event.ideas.EventIdeasRoute
import org.valnoria.gliv.ux.event.link.EventLinkRoute
import org.valnoria.gliv.ux.event.location.EventLocationRoute
import org.valnoria.gliv.ux.event.location.EventLocationViewModel
import org.valnoria.gliv.ux.event.rsvp.EventRsvpsRoute
import org.valnoria.gliv.ux.event.rsvp.EventRsvpsViewModel
import org.valnoria.gliv.ux.event.rsvp.RsvpItem
import org.valnoria.gliv.ux.event.upcoming.EventsViewModel
import org.valnoria.gliv.ux.nav.NavActivity
import org.valnoria.liv.R
import org.valnoria.stubs.okta.OktaStandInServer
import org.valnoria.stubs.rest.RestStandInServer
import org.valnoria.gliv.AppRun

/**
 * An activity's detail, signed in: edited (the device and Firestore get the new title) and deleted (gone from the device's lists and from Firestore).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class EventDetailJobTest {
    private val okta = OktaStandInServer(listOf(AppRun.pat)).useForRun()
    private val rest = RestStandInServer()

    @After
    fun tearDown() {
        okta.close()
        rest.close()
    }

    private fun NavActivity.eventDoc(eventId: Uuid): DocumentSnapshot =
        eventRepo.eventService.laneRef.collection("events").document(eventId.toString()).get().result()

    private fun NavActivity.storedEvent(eventId: Uuid) = background { eventRepo.dbManager.database.eventDao().find(eventId) }

    @Test
    fun activityDetailIsEditedAndDeleted() {
        val nav = AppRun.signedIn().nav.get()
        val eventId = nav.createEvent("Family picnic")

        nav.open(EventDetailRoute(eventId))
        waitForText("Family picnic")
        val detail = nav.screenModel<EventDetailViewModel>()
        // the app bar menu's Edit (its drop-down popup polls its place on every frame, which Robolectric's looper
        // never finishes, so the menu item's navigation is taken here)
        nav.open(EventEditRoute(eventId))
        val edit = nav.screenModel<EventEditViewModel>()
        waitFor { edit.titleFlow.value.takeIf { it == "Family picnic" } }
        edit.setTitle("Picnic at the lake")
        waitFor { edit.canSaveFlow.value.takeIf { it } }
        tap(nav.getString(R.string.save))
        nav.waitOn(EventDetailRoute::class.java)
        waitForText("Picnic at the lake")
        assertEquals("Picnic at the lake", nav.storedEvent(eventId)?.title)
        waitFor { nav.eventDoc(eventId).takeIf { it.getString("title") == "Picnic at the lake" } }

        // the menu's Delete asks first; its confirmation deletes
        val state = detail.uiState(EventDetailRoute(eventId), nav, onBack = {})
        state.onShowDeleteDialog(state.onEventDelete)
        tap(nav.getString(R.string.action_delete))
        waitFor { nav.eventDoc(eventId).takeIf { !it.exists() } }
        assertEquals(0, background { nav.eventRepo.countEvents() })
    }

}
