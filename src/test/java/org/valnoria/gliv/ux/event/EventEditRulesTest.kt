package org.valnoria.gliv.ux.event

import androidx.compose.ui.semantics.SemanticsProperties
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.minus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.gliv.App
import org.valnoria.gliv.AppRun
import org.valnoria.gliv.AppRun.background
import org.valnoria.gliv.AppRun.eventRepo
import org.valnoria.gliv.AppRun.newActivity
import org.valnoria.gliv.AppRun.open
import org.valnoria.gliv.AppRun.screenModel
import org.valnoria.gliv.AppRun.tap
import org.valnoria.gliv.AppRun.type
import org.valnoria.gliv.AppRun.waitFor
import org.valnoria.gliv.AppRun.waitForText
import org.valnoria.gliv.AppRun.waitOn
import org.valnoria.gliv.StandInRun
import org.valnoria.gliv.ux.event.edit.EventEditRoute
import org.valnoria.gliv.ux.event.edit.EventEditViewModel
import org.valnoria.gliv.ux.event.link.EventLinkRoute
import org.valnoria.gliv.ux.event.link.EventLinkViewModel
import org.valnoria.gliv.ux.nav.NavActivity
import org.valnoria.liv.R

/**
 * The rules the activity editor keeps (signed out, from the app's start): an end before the start and a new activity
 * in the past are refused with the error dialog and nothing stored, an activity needs a title to be saved (leaving
 * asks before the edits are dropped), and a link needs a web address.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class EventEditRulesTest : StandInRun(emptyList()) {
    /** The editor of a new activity, opened from the Activities tab, loaded. */
    private fun newActivity(): Pair<NavActivity, EventEditViewModel> = AppRun.explore().let { nav -> nav to nav.newActivity("") }

    /** Save is refused: the error dialog shows, the editor stays, nothing is stored. */
    private fun assertSaveRefused(nav: NavActivity, edit: EventEditViewModel) {
        waitFor { edit.canSaveFlow.value.takeIf { it } }
        tap(nav.getString(R.string.save))
        waitForText(nav.getString(R.string.activity_page_error_dialog_title))
        nav.waitOn(EventEditRoute::class.java)
        assertEquals(0, background { nav.eventRepo.countEvents() })
    }

    @Test
    fun endBeforeStartIsRefused() {
        val (nav, edit) = newActivity()
        edit.setTitle("Family picnic")
        edit.endTime = edit.startTime
        edit.endDate = edit.startDate!!.minus(1, DateTimeUnit.DAY)

        assertSaveRefused(nav, edit)
    }

    @Test
    fun newActivityInThePastIsRefused() {
        val (nav, edit) = newActivity()
        edit.setTitle("Family picnic")
        edit.startDate = edit.startDate!!.minus(2, DateTimeUnit.DAY)

        assertSaveRefused(nav, edit)
    }

    @Test
    fun activityWithoutTitleCannotBeSavedAndLeavingAsks() {
        val (nav, edit) = newActivity()
        edit.setPurpose("Bring food")
        waitFor { edit.hasChangesFlow.value.takeIf { it } }

        assertFalse(edit.canSaveFlow.value)
        // the Save button is disabled
        waitFor {
            AppRun.find(nav.getString(R.string.save)).firstOrNull()
                ?.takeIf { generateSequence(it) { n -> n.parent }.any { n -> SemanticsProperties.Disabled in n.config } }
        }
        tap(nav.getString(R.string.action_back_acc))
        waitForText(nav.getString(R.string.cancel_dialog_title))
        nav.waitOn(EventEditRoute::class.java)
        assertEquals(0, background { nav.eventRepo.countEvents() })
    }

    @Test
    fun linkWithoutWebAddressCannotBeSaved() {
        val (nav, edit) = newActivity()
        nav.open(EventLinkRoute(edit.eventId, 0))
        val link = nav.screenModel<EventLinkViewModel>()
        type(0, "Packing list")
        type(1, "packing list")

        waitFor { link.pageStateFlow.value.takeIf { it.isChanged } }
        assertFalse(link.pageStateFlow.value.canSave)
        assertFalse(link.pageStateFlow.value.isValid)
        type(1, "example.org/packing")
        waitFor { link.pageStateFlow.value.takeIf { it.canSave } }
    }
}
