package org.valnoria.gliv.ux.event

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.valnoria.gliv.App
import org.valnoria.gliv.ux.event.edit.EventEditRoute
import org.valnoria.gliv.ux.event.edit.EventEditViewModel
import org.valnoria.gliv.ux.event.upcoming.EventListRoute
import org.valnoria.gliv.AppRun.tap
import org.valnoria.gliv.AppRun.open
import org.valnoria.gliv.AppRun.screenModel
import org.valnoria.gliv.AppRun.explore
import org.valnoria.gliv.AppRun.waitFor
import org.valnoria.gliv.AppRun.waitForText
import org.valnoria.gliv.AppRun.waitOn
import org.valnoria.liv.R
import org.valnoria.stubs.okta.OktaStandInServer
import org.valnoria.stubs.rest.RestStandInServer
import org.valnoria.gliv.AppRun

/** The activities job, signed out: a new activity (starting at the next full hour) shows in the upcoming list and is deleted again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class EventJobTest {
    private val okta = OktaStandInServer(emptyList()).useForRun()
    private val rest = RestStandInServer()

    @After
    fun tearDown() {
        okta.close()
        rest.close()
    }

    @Test
    fun createListAndDeleteActivity() {
        // the user has allowed notifications, so saving asks nothing more
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val nav = explore()
        nav.open(EventListRoute())
        nav.open(EventEditRoute())
        val edit = nav.screenModel<EventEditViewModel>()
        waitFor { edit.startDateTime }
        edit.setTitle("Family hike")
        waitFor { edit.canSaveFlow.value.takeIf { it } }
        tap(nav.getString(R.string.save))
        nav.waitOn(EventListRoute::class.java)
        waitForText("Family hike")
        val events = edit.inject.eventApi
        val eventId = edit.eventIdFlow.value
        assertEquals("Family hike", runBlocking { events.eventFlow(eventId).first() }?.title)

        nav.open(EventEditRoute(eventId = eventId))
        val again = nav.screenModel<EventEditViewModel>()
        waitFor { again.titleFlow.value.takeIf { it == "Family hike" } }
        again.onShowDeleteDialog()
        tap(nav.getString(R.string.activity_action_delete))
        waitFor { runBlocking { events.eventFlow(eventId).first() }.let { if (it == null) true else null } }
    }
}
