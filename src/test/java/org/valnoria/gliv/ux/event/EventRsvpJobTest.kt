package org.valnoria.gliv.ux.event

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import com.google.firebase.Timestamp
import com.google.firebase.firestore.SetOptions
import java.util.Date
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.valnoria.gliv.App
import org.valnoria.gliv.AppRun
import org.valnoria.gliv.StandInRun
import org.valnoria.gliv.AppRun.background
import org.valnoria.gliv.AppRun.eventRepo
import org.valnoria.gliv.AppRun.inject
import org.valnoria.gliv.AppRun.newActivity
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
import org.valnoria.gliv.util.ext.now
import org.valnoria.gliv.util.ext.plus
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
 * editor finds the circle's members on the list, the organizer attending; a household member's "No" to two activities
 * due together leaves each activity's reminder posted.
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

    /**
     * Two activities the organizer made at the same time, to both of which a member of the household answered "No":
     * once their reminders (15 minutes before) are due, the reminder work posts each activity's notice.
     */
    @Test
    fun householdNoLeavesBothRemindersPosted() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val driver = AppRun.testWorkManager()
        val run = AppRun.circleRun()
        val nav = run.nav
        // a member of the account's household, in a circle of her own
        val kimId = Uuid()
        val users = run.circleService.userService
        users.userRef(kimId).set(
            mapOf("circles" to mapOf("circles" to listOf(mapOf("circleId" to Uuid().uuid, "name" to "Ward Youth", "status" to "JOINED")))),
        ).result()
        users.userRef(run.userId)
            .set(mapOf("circles" to mapOf("household" to listOf(mapOf("userId" to kimId.uuid, "preferredName" to "Kim Doe")))), SetOptions.merge()).result()

        // in whole seconds, far enough on that all below is stored before then
        val due = (LocalDateTime.now() + 30.seconds).let { LocalDateTime(it.date, LocalTime(it.hour, it.minute, it.second)) }
        val start = due + 15.minutes
        val ids = listOf("Youth campout", "Family picnic").mapIndexed { i, title ->
            nav.settled()
            val edit = nav.newActivity(title, fromTab = i == 0)
            edit.startDate = start.date; edit.startTime = start.time
            edit.endDate = (start + 1.hours).date; edit.endTime = (start + 1.hours).time
            waitFor { edit.canSaveFlow.value.takeIf { it } }
            tap(nav.getString(R.string.save))
            nav.waitOn(EventHomeRoute::class.java)
            edit.eventId
        }
        for (id in ids) {
            // the organizer's own copy of the stored activity has come back to the device (it keeps only the organizer's RSVP)
            val doc = waitFor { nav.eventRepo.eventService.laneRef.collection("events").document(id.uuid).get().result().takeIf { it.exists() } }
            waitFor { background { nav.eventRepo.eventGet(id) }?.takeIf { it.lastModified == doc.getTimestamp("modified") } }
            users.userDataRef(kimId).collection("rsvps").document(id.uuid)
                .set(mapOf("eventId" to id.uuid, "userId" to kimId.uuid, "rsvp" to "NO", "modified" to Timestamp(Date()))).result()
            waitFor { background { nav.eventRepo.rsvpsGetLocal(id) }.takeIf { rsvps -> rsvps.any { it.userId == kimId && it.status == RsvpStatus.NO } } }
        }

        val work = AppRun.runOccurrenceWork(driver, due)
        waitFor { WorkManager.getInstance(app).getWorkInfoById(work.id).get()?.takeIf { it.state.isFinished } }
        val notices = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(
            setOf("Youth campout", "Family picnic"),
            notices.mapNotNull { it.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() }.toSet(),
        )
    }
}
