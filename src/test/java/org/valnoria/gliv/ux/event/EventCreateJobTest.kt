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
 * Creating an activity from the app's start, signed in: it shows in the upcoming list and is stored on the device and in Firestore, with the creator attending. (One signed-in test a class: each class runs in a JVM of its own, and the app's background work after a sign-in outlives its test.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class EventCreateJobTest {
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
    fun createdActivityShowsInTheUpcomingListAndIsStored() {
        val nav = AppRun.signedIn().nav.get()
        val userId = nav.userManager.accountUserIdFlow.value!!

        val eventId = nav.createEvent("Family picnic")

        waitForText("Family picnic")
        assertEquals(userId, nav.storedEvent(eventId)?.ownerId)
        val doc = waitFor { nav.eventDoc(eventId).takeIf { it.exists() } }
        assertEquals("Family picnic", doc.getString("title"))
        assertEquals(userId.toString(), doc.getString("ownerId"))
        // the creator attends
        val rsvp = waitFor {
            nav.eventRepo.eventService.db.collectionGroup("rsvps").whereEqualTo("eventId", eventId.toString())
                .get().result().documents.firstOrNull()
        }
        assertEquals(RsvpStatus.YES.name, rsvp.getString("rsvp"))
        assertEquals(userId.toString(), rsvp.getString("userId"))
    }

}
