package org.valnoria.gliv.ux.event

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.gliv.App
import org.valnoria.gliv.AppRun
import org.valnoria.gliv.StandInRun
import org.valnoria.gliv.AppRun.background
import org.valnoria.gliv.AppRun.createEvent
import org.valnoria.gliv.AppRun.eventRepo
import org.valnoria.gliv.AppRun.result
import org.valnoria.gliv.AppRun.settled
import org.valnoria.gliv.AppRun.shows
import org.valnoria.gliv.AppRun.tap
import org.valnoria.gliv.AppRun.type
import org.valnoria.gliv.AppRun.waitFor
import org.valnoria.gliv.AppRun.waitForText
import org.valnoria.gliv.AppRun.waitOn
import org.valnoria.gliv.model.data.RsvpStatus
import org.valnoria.gliv.ux.event.edit.EventEditRoute
import org.valnoria.gliv.ux.event.home.EventHomeRoute
import org.valnoria.liv.R

/**
 * An activity, signed in, from the Activities tab: created (it shows in the upcoming list and is stored on the device and
 * in Firestore, with the creator attending); its detail edited through its menu (the device and Firestore get the new
 * title, the detail shows it) and deleted (gone from the device and from Firestore).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class EventDetailJobTest : StandInRun() {
    @Test
    fun createdActivityShowsInTheUpcomingListAndIsStored() {
        val nav = AppRun.signedIn().nav.get()
        val userId = nav.userManager.accountUserIdFlow.value!!

        val eventId = nav.createEvent("Family picnic")

        waitForText("Family picnic")
        assertEquals(userId, background { nav.eventRepo.dbManager.database.eventDao().find(eventId) }?.ownerId)
        val doc = waitFor { nav.eventRepo.eventService.laneRef.collection("events").document(eventId.toString()).get().result().takeIf { it.exists() } }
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

    @Test
    fun activityDetailIsEditedAndDeleted() {
        val nav = AppRun.signedIn().nav.get()
        val eventId = nav.createEvent("Family picnic")
        val doc = nav.eventRepo.eventService.laneRef.collection("events").document(eventId.toString())

        // the card opens the detail as the home's panel
        nav.settled()
        tap("Family picnic")
        waitForText(nav.getString(R.string.activity_field_name))
        tap(nav.getString(R.string.action_more))
        tap(nav.getString(R.string.action_edit))
        nav.waitOn(EventEditRoute::class.java)
        nav.settled()
        type(0, "Picnic at the lake")
        tap(nav.getString(R.string.save))
        // back on the home, whose panels start again from the list
        nav.waitOn(EventHomeRoute::class.java)
        nav.settled()
        tap("Picnic at the lake")
        waitForText(nav.getString(R.string.activity_field_name))
        assertEquals("Picnic at the lake", background { nav.eventRepo.eventGet(eventId) }?.title)
        waitFor { doc.get().result().takeIf { it.getString("title") == "Picnic at the lake" } }

        tap(nav.getString(R.string.action_more))
        tap(nav.getString(R.string.action_delete))
        // the menu has gone (its popup closes as the clock moves); the dialog asks first
        waitFor { (!shows(nav.getString(R.string.action_duplicate))).takeIf { it } }
        tap(nav.getString(R.string.action_delete))
        waitFor { doc.get().result().takeIf { !it.exists() } }
        assertEquals(0, background { nav.eventRepo.countEvents() })
    }
}
