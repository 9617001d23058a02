package org.valnoria.gliv.ux.auth.mrn

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.gliv.App
import org.valnoria.gliv.AppRun
import org.valnoria.gliv.StandInRun
import org.valnoria.gliv.AppRun.waitFor
import org.valnoria.gliv.AppRun.waitOn
import org.valnoria.liv.R

/**
 * An account without a membership record: account → ⋮ → "add profile image" tells the record is missing; "Add" opens
 * the MRN form. A malformed MRN offers no Save; a valid one with a birth date (picked by touching the field) is sent,
 * and its success told.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MrnAddJobTest : StandInRun() {
    @Test
    fun validMrnWithBirthDateIsSent() {
        val nav = AppRun.signedIn().nav.get()
        AppRun.tap(nav.getString(R.string.add_pin_dialog_action_decline)) // the PIN offer after sign-in comes first
        AppRun.manageAccount(nav)
        AppRun.tap(nav.getString(R.string.action_more))
        AppRun.tap(nav.getString(R.string.account_action_add_profile_image))
        AppRun.waitForText(nav.getString(R.string.settings_missing_mrn_dialog_title))
        AppRun.tap(nav.getString(R.string.settings_missing_mrn_dialog_action))
        nav.waitOn(MrnAddRoute::class.java)

        val save = nav.getString(R.string.mrn_add_button_save)
        val birthDate = nav.getString(R.string.mrn_add_field_birth_date)
        AppRun.touch(birthDate)
        val firstOfMonth = LocalDate.now().withDayOfMonth(1)
        AppRun.tap(firstOfMonth.format(DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy")))
        AppRun.tap(nav.getString(R.string.action_ok))
        waitFor { AppRun.shows(birthDate).takeIf { !it } }
        AppRun.type(0, "123-45")
        assertFalse(AppRun.shows(save))
        AppRun.type(0, "123-4567-890a")
        AppRun.tap(save)

        val sent = waitFor { rest.read("gliv/mrn") }
        assertTrue(sent, "123-4567-890a" in sent && firstOfMonth.toString() in sent)
        AppRun.waitForText(nav.getString(R.string.mrn_successfully_added_title)) // told, and OK leaves the form
        AppRun.tap(nav.getString(R.string.action_ok))
        nav.waitOn(org.valnoria.gliv.ux.auth.account.ManageAccountRoute::class.java)
    }
}
