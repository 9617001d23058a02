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
import org.valnoria.gliv.AppRun.settled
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
 * An RSVP, signed in, to an activity another member invited the account's circle to: it reaches the device, and the answer is stored in Firestore and shows on the RSVP list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class EventRsvpJobTest {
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
    fun rsvpToAnActivityACircleWasInvitedToIsStored() {
        val nav = AppRun.signedIn().nav.get()
        val userId = nav.userManager.accountUserIdFlow.value!!
        val service = nav.eventRepo.eventService
        // a circle the account joined, and an activity another member made and invited the circle to
        val circleId = Uuid()
        val samId = Uuid()
        service.laneRef.collection("circles").document(circleId.toString()).set(
            mapOf(
                "name" to "Ward Youth",
                "admins" to listOf(samId.toString()),
                "members" to listOf(
                    mapOf("userId" to userId.toString(), "status" to "JOINED", "preferredName" to "Pat Doe"),
                    mapOf("userId" to samId.toString(), "status" to "JOINED", "preferredName" to "Sam Roe"),
                ),
            ),
        ).result()
        val eventId = Uuid()
        val start = Timestamp(Date(System.currentTimeMillis() + 48 * 3600_000L))
        val end = Timestamp(Date(System.currentTimeMillis() + 50 * 3600_000L))
        service.laneRef.collection("events").document(eventId.toString()).set(
            mapOf(
                "ownerId" to samId.toString(),
                "preferredName" to "Sam Roe",
                "title" to "Youth campout",
                "startDateTime" to start,
                "endDateTime" to end,
                "effectiveEnd" to end,
                "modified" to Timestamp(Date()),
                "circleInvites" to mapOf(circleId.toString() to mapOf("circleName" to "Ward Youth", "endDateTime" to end)),
            ),
        ).result()
        // the account's user document names the circle
        nav.inject.circleApi.circleService.userService.userRef(userId).set(
            mapOf(
                "profile" to mapOf("preferredName" to "Pat Doe"),
                "circles" to mapOf(
                    "codeOfConduct" to "ACCEPTED",
                    "circles" to listOf(mapOf("circleId" to circleId.toString(), "name" to "Ward Youth", "status" to "JOINED", "roles" to listOf("MEMBER"))),
                ),
            ),
        ).result()
        // the invited activity reaches the device
        waitFor { nav.storedEvent(eventId) }

        // Activities tab, the activity's card (its detail as the home's panel), the invited circle: the RSVP list
        tap(nav.getString(R.string.activities))
        nav.waitOn(EventHomeRoute::class.java)
        nav.settled()
        tap("Youth campout")
        tap("Ward Youth")
        nav.waitOn(EventRsvpsRoute::class.java)
        val rsvps = nav.screenModel<EventRsvpsViewModel>()
        rsvps.onSetRsvpStatus(eventId, RsvpStatus.YES)

        val stored = waitFor {
            service.db.collectionGroup("rsvps").whereEqualTo("eventId", eventId.toString())
                .whereEqualTo("userId", userId.toString()).get().result().documents.firstOrNull()
        }
        assertEquals(RsvpStatus.YES.name, stored.getString("rsvp"))
        waitFor { rsvps.pageStateFlow.value.takeIf { it.myRsvp == RsvpStatus.YES } }
        val mine = rsvps.pageStateFlow.value.rsvps.single { it.type == RsvpItem.Type.MEMBER && it.member?.userId == userId }
        assertEquals(RsvpStatus.YES, mine.rsvp)
    }

}
