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
import org.valnoria.gliv.ux.event.filter.EventFilterRoute
import org.valnoria.gliv.ux.event.filter.EventFilterViewModel
import org.valnoria.gliv.ux.event.edit.EventEditViewModel
import org.valnoria.gliv.ux.event.home.EventHomeRoute
import org.valnoria.gliv.ux.event.ideas.EventIdeasRoute
import org.valnoria.gliv.ux.event.link.EventLinkRoute
import org.valnoria.gliv.ux.event.location.EventLocationRoute
import org.valnoria.gliv.ux.event.location.EventLocationViewModel
import org.valnoria.gliv.ux.event.rsvp.EventRsvpsRoute
import org.valnoria.gliv.ux.event.rsvp.EventRsvpsViewModel
import org.valnoria.gliv.ux.event.rsvp.RsvpItem
import org.valnoria.gliv.ux.event.upcoming.EventListRoute
import org.valnoria.gliv.ux.event.upcoming.EventsViewModel
import org.valnoria.gliv.ux.nav.NavActivity
import org.valnoria.liv.R
import org.valnoria.stubs.okta.OktaStandInServer
import org.valnoria.stubs.rest.RestStandInServer
import org.valnoria.gliv.AppRun

/** What each class here needs: the sign-in and REST stand-ins, closed after the test. */
abstract class EventListRun {
    protected val okta = OktaStandInServer(listOf(AppRun.pat)).useForRun()
    protected val rest = RestStandInServer()

    @After
    fun tearDown() {
        okta.close()
        rest.close()
    }
}

/**
 * The activities list and editor signed out: the list's filter (kept in DataStore), the activity ideas from the REST service, and a link added to an activity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ActivityFilterIsSavedAndChangesTheListTest : EventListRun() {
    @Test
    fun activityFilterIsSavedAndChangesTheList() {
        val nav = AppRun.explore()
        nav.createEvent("Family picnic")
        val events = nav.screenModel<EventsViewModel>()
        waitForText("Family picnic")

        // tasks are the children's activities; the own activity leaves the list
        events.onFilterChange(ActivityFilter.TASKS)
        waitFor { events.activityFilterFlow.value.takeIf { it == ActivityFilter.TASKS } }
        waitFor { (!shows("Family picnic")).takeIf { it } }
        assertEquals(ActivityFilter.TASKS, background { nav.prefs.activityFilterFlow.first() })

        events.onFilterChange(ActivityFilter.EVENTS)
        waitForText("Family picnic")
        assertTrue(events.someEventsFlow.value.any { it.event.title == "Family picnic" })
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ActivityIdeasShowAndViewAllListsThemTest : EventListRun() {
    @Test
    fun activityIdeasShowAndViewAllListsThem() {
        rest.seed(
            "mad/activityIdeaCards",
            (1..12).joinToString(",", "[", "]") { """{"metaProperties":{"id":"idea-$it"},"title":"Idea $it"}""" },
        )
        val nav = AppRun.explore()
        nav.open(EventHomeRoute())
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

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class LinkAddedToAnActivityIsSavedTest : EventListRun() {
    @Test
    fun linkAddedToAnActivityIsSaved() {
        val nav = AppRun.explore()
        nav.open(EventHomeRoute())
        nav.screenModel<EventsViewModel>().onClickCreate()
        nav.waitOn(EventEditRoute::class.java)
        val edit = nav.screenModel<EventEditViewModel>()
        waitFor { edit.startDateTimeFlow.value }
        edit.setTitle("Family picnic")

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
}

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ShowChildrenFilterIsSavedAndReadBackTest : EventListRun() {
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
