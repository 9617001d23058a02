package org.valnoria.gliv.ux.event

import com.google.firebase.Timestamp
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.gliv.App
import org.valnoria.gliv.AppRun
import org.valnoria.gliv.StandInRun
import org.valnoria.gliv.AppRun.background
import org.valnoria.gliv.AppRun.eventRepo
import org.valnoria.gliv.AppRun.inject
import org.valnoria.gliv.AppRun.result
import org.valnoria.gliv.AppRun.screenModel
import org.valnoria.gliv.AppRun.settled
import org.valnoria.gliv.AppRun.tap
import org.valnoria.gliv.AppRun.tapMenuItem
import org.valnoria.gliv.AppRun.waitFor
import org.valnoria.gliv.AppRun.waitForText
import org.valnoria.gliv.AppRun.waitOn
import org.valnoria.gliv.model.data.RsvpStatus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ux.event.edit.EventEditRoute
import org.valnoria.gliv.ux.event.edit.EventEditViewModel
import org.valnoria.gliv.ux.event.home.EventHomeRoute
import org.valnoria.gliv.ux.event.rsvp.EventRsvpsRoute
import org.valnoria.gliv.ux.event.rsvp.EventRsvpsViewModel
import org.valnoria.gliv.ux.event.rsvp.RsvpItem
import org.valnoria.gliv.ux.event.upcoming.EventsViewModel
import org.valnoria.gliv.ux.nav.NavActivity
import org.valnoria.liv.R

/**
 * RSVPs, signed in, reached by taps (Activities tab, the activity's card, its invited circle): an invited member answers
 * and changes the answer (stored in Firestore, shown on the RSVP list), and an organizer who invited a circle from the
 * editor finds the circle's members on the list, the organizer attending.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class EventRsvpJobTest : StandInRun() {
    /** Activities tab, the activity's card (its detail as the home's panel), the invited circle: the RSVP list. */
    private fun NavActivity.rsvpList(title: String, circle: String): EventRsvpsViewModel {
        tap(getString(R.string.activities))
        waitOn(EventHomeRoute::class.java)
        settled()
        tap(title)
        tap(circle)
        waitOn(EventRsvpsRoute::class.java)
        return screenModel<EventRsvpsViewModel>()
    }

    private fun NavActivity.storedRsvp(eventId: Uuid, userId: Uuid): String? = waitFor {
        eventRepo.eventService.db.collectionGroup("rsvps").whereEqualTo("eventId", eventId.toString())
            .whereEqualTo("userId", userId.toString()).get().result().documents.firstOrNull()
    }.getString("rsvp")

    @Test
    fun invitedMemberAnswersAndChangesTheAnswer() {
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
        nav.inject.circleApi.circleService.userService.userRef(userId).set(
            mapOf(
                "profile" to mapOf("preferredName" to "Pat Doe"),
                "circles" to mapOf(
                    "codeOfConduct" to "ACCEPTED",
                    "circles" to listOf(mapOf("circleId" to circleId.toString(), "name" to "Ward Youth", "status" to "JOINED", "roles" to listOf("MEMBER"))),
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
        // the invited activity reaches the device
        waitFor { background { nav.eventRepo.dbManager.database.eventDao().find(eventId) } }

        val rsvps = nav.rsvpList("Youth campout", "Ward Youth")
        // the answer bar's selector, then the menu's Yes (its items: Yes, Maybe, No)
        tap(nav.getString(R.string.circles_activity_rsvp))
        tapMenuItem(0)
        assertEquals(RsvpStatus.YES.name, nav.storedRsvp(eventId, userId))
        waitFor { rsvps.pageStateFlow.value.takeIf { it.myRsvp == RsvpStatus.YES } }

        tap(nav.getString(R.string.activity_rsvp_choice_yes), -1)
        tapMenuItem(2)
        waitFor { nav.storedRsvp(eventId, userId).takeIf { it == RsvpStatus.NO.name } }
        waitFor { rsvps.pageStateFlow.value.takeIf { it.myRsvp == RsvpStatus.NO } }
        val mine = rsvps.pageStateFlow.value.rsvps.single { it.type == RsvpItem.Type.MEMBER && it.member?.userId == userId }
        assertEquals(RsvpStatus.NO, mine.rsvp)
        waitForText("Sam Roe")
    }

    @Test
    fun organizerInvitesACircleAndSeesItsRsvps() {
        val run = AppRun.circleRun()
        val nav = run.nav
        run.joinedCircle("Ward Youth", listOf("OWNER"))

        tap(nav.getString(R.string.activities))
        nav.waitOn(EventHomeRoute::class.java)
        // the editor of a new activity, as the events panel's prompt opens it
        nav.screenModel<EventsViewModel>().onClickCreate()
        nav.waitOn(EventEditRoute::class.java)
        val edit = nav.screenModel<EventEditViewModel>()
        waitFor { edit.startDateTimeFlow.value }
        edit.setTitle("Ward picnic")
        tap(nav.getString(R.string.activity_invite_circles_acc))
        tap("Ward Youth")
        tap(nav.getString(R.string.action_back_acc))
        waitForText("Ward Youth")
        waitFor { edit.canSaveFlow.value.takeIf { it } }
        tap(nav.getString(R.string.save))
        nav.waitOn(EventHomeRoute::class.java)

        val rsvps = nav.rsvpList("Ward picnic", "Ward Youth")
        waitFor { rsvps.pageStateFlow.value.takeIf { it.myRsvp == RsvpStatus.YES } }
        assertEquals(RsvpStatus.YES, rsvps.pageStateFlow.value.rsvps.single { it.member?.userId == run.userId }.rsvp)
        waitForText("Pat Doe")
    }
}
