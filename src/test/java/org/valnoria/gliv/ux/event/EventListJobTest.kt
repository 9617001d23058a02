package org.valnoria.gliv.ux.event

import co.touchlab.kermit.LogWriter
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import org.valnoria.gliv.AppRun.newActivity
import org.valnoria.gliv.AppRun.open
import org.valnoria.gliv.AppRun.screenModel
import org.valnoria.gliv.AppRun.settled
import org.valnoria.gliv.AppRun.shows
import org.valnoria.gliv.AppRun.tap
import org.valnoria.gliv.AppRun.type
import org.valnoria.gliv.AppRun.waitFor
import org.valnoria.gliv.AppRun.waitForText
import org.valnoria.gliv.AppRun.waitOn
import org.valnoria.gliv.model.data.ActivityFilter
import org.valnoria.gliv.ux.event.edit.EventEditRoute
import org.valnoria.gliv.ux.event.filter.EventFilterRoute
import org.valnoria.gliv.ux.event.filter.EventFilterViewModel
import org.valnoria.gliv.ux.event.home.EventHomeRoute
import org.valnoria.gliv.ux.event.ideas.EventIdeasRoute
import org.valnoria.gliv.ux.event.link.EventLinkRoute
import org.valnoria.gliv.ux.event.location.EventLocationRoute
import org.valnoria.gliv.ux.event.location.EventLocationViewModel
import org.valnoria.gliv.ux.event.upcoming.EventListRoute
import org.valnoria.gliv.ux.event.upcoming.EventsViewModel
import org.valnoria.liv.R

/** Two new activities in the upcoming list, the list's filter (kept in DataStore) and the activity ideas from the REST service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class EventListJobTest : StandInRun(emptyList()) {
    @Test
    fun activityFilterIsSavedAndChangesTheList() {
        val nav = AppRun.explore()
        nav.createEvent("Family picnic")
        waitForText("Family picnic")

        // tasks are the children's activities; the own activity leaves the list
        tap(nav.getString(R.string.discover_filters_page_title))
        tap(nav.getString(R.string.activity_filter_tasks))
        tap(nav.getString(R.string.ok))
        waitFor { (!shows("Family picnic")).takeIf { it } }
        assertEquals(ActivityFilter.TASKS, background { nav.prefs.activityFilterFlow.first() })

        tap(nav.getString(R.string.discover_filters_page_title))
        tap(nav.getString(R.string.activity_filter_events))
        tap(nav.getString(R.string.ok))
        waitForText("Family picnic")
    }

    @Test
    fun twoNewActivitiesShowInTheUpcomingList() {
        val nav = AppRun.explore()
        val hike = nav.createEvent("Family hike")
        // the second from the home the first came back to
        nav.settled()
        val picnic = nav.newActivity("Family picnic", fromTab = false)
        waitFor { picnic.canSaveFlow.value.takeIf { it } }
        tap(nav.getString(R.string.save))
        nav.waitOn(EventHomeRoute::class.java)
        waitForText("Family hike")
        waitForText("Family picnic")
        assertEquals(listOf("Family hike", "Family picnic"), listOf(hike, picnic.eventId).map { background { nav.eventRepo.eventGet(it) }?.title })
    }

    @Test
    fun activityIdeasShowAndViewAllListsThem() {
        rest.seed(
            "mad/activityIdeaCards",
            (1..12).joinToString(",", "[", "]") { """{"metaProperties":{"id":"idea-$it"},"title":"Idea $it"}""" },
        )
        val nav = AppRun.explore()
        tap(nav.getString(R.string.activities))
        nav.waitOn(EventHomeRoute::class.java)
        val events = nav.screenModel<EventsViewModel>()

        waitFor { events.activityIdeasFlow.value.takeIf { it.size == 10 } }
        assertTrue(events.activityIdeasViewAllFlow.value)
        // the ideas come in the service's shuffled order; each card names its idea
        waitForText("[Idea ")
        tap(nav.getString(R.string.action_view_all), -1)
        nav.waitOn(EventIdeasRoute::class.java)
        waitForText("Idea ")
    }
}

/** A link and a location added to an activity in its editor, and the show-children filter of the list of all activities. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class EventEditorJobTest : StandInRun(emptyList()) {
    @Test
    fun linkAddedToAnActivityIsSaved() {
        val nav = AppRun.explore()
        val edit = nav.newActivity("Family picnic")

        tap(nav.getString(R.string.activity_add_link))
        nav.waitOn(EventLinkRoute::class.java)
        type(0, "Packing list")
        type(1, "example.org/packing")
        tap(nav.getString(R.string.action_save))
        nav.waitOn(EventEditRoute::class.java)
        waitForText("Packing list")

        waitFor { edit.canSaveFlow.value.takeIf { it } }
        tap(nav.getString(R.string.save))
        nav.waitOn(EventHomeRoute::class.java)
        val links = background { nav.eventRepo.linksGet(edit.eventId) }
        assertEquals(listOf("Packing list" to "http://example.org/packing"), links.map { it.title to it.url })
    }

    /**
     * The location search runs up to Places' request (its server can't be reached here: the search ends with no
     * places, and the typed text is offered); the typed location is saved on the activity and kept as a recent one.
     */
    @Test
    fun typedLocationIsSavedAndKeptAsRecent() {
        val nav = AppRun.explore()
        val edit = nav.newActivity("Family hike")

        tap(nav.getString(R.string.activity_field_location))
        nav.waitOn(EventLocationRoute::class.java)
        val location = nav.screenModel<EventLocationViewModel>()
        val failures = java.util.concurrent.CopyOnWriteArrayList<String>()
        Logger.addLogWriter(object : LogWriter() {
            override fun log(severity: Severity, message: String, tag: String, throwable: Throwable?) {
                if (message.startsWith("No places found")) failures += message
            }
        })
        type(0, "Riverside park")
        waitFor { failures.firstOrNull() }
        assertEquals(emptyList<Any>(), location.locationsFlow.value)
        tap(nav.getString(R.string.location_use, "Riverside park"))
        nav.waitOn(EventEditRoute::class.java)
        waitForText("Riverside park")

        // opened again, the location screen lists it under the recent ones
        tap("Riverside park")
        nav.waitOn(EventLocationRoute::class.java)
        // the screen opened again has a view model of its own
        val reopened = nav.screenModel<EventLocationViewModel>()
        assertEquals(listOf("Riverside park"), waitFor { reopened.recentLocationsFlow.value.map { it.locationName }.takeIf { it.isNotEmpty() } })
        tap(nav.getString(R.string.action_back_acc))
        nav.waitOn(EventEditRoute::class.java)

        waitFor { edit.canSaveFlow.value.takeIf { it } }
        tap(nav.getString(R.string.save))
        nav.waitOn(EventHomeRoute::class.java)
        assertEquals("Riverside park", background { nav.eventRepo.eventGet(edit.eventId) }?.location)
    }

    @Test
    fun showChildrenFilterIsSavedAndReadBack() {
        val nav = AppRun.explore()
        // the list of all activities (no screen opens it without a circle, and only then is its filter button shown)
        nav.open(EventListRoute())
        nav.settled()
        tap(nav.getString(R.string.discover_filters_page_title))
        nav.waitOn(EventFilterRoute::class.java)
        val filter = nav.screenModel<EventFilterViewModel>()
        waitFor { filter.showChildActivitiesFlow.value.takeIf { it } }
        tap(nav.getString(R.string.activity_filter_show_childrens))
        waitFor { background { filter.userPrefs.showChildActivitiesFlow.first() }.takeIf { !it } }
        tap(nav.getString(R.string.action_save))
        nav.waitOn(EventListRoute::class.java)

        // opened again, the filter shows the saved setting
        nav.settled()
        tap(nav.getString(R.string.discover_filters_page_title))
        nav.waitOn(EventFilterRoute::class.java)
        waitFor { nav.screenModel<EventFilterViewModel>().showChildActivitiesFlow.value.takeIf { !it } }
    }
}
